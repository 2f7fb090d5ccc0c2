/*
 * Lists MachineModel entries in a load-more list, one row per machine, and marks the row that
 * matches the IMEI given to the constructor as the current device. Each row takes its label from
 * the item's device name, or from its IMEI, and shows a logout text whose tap reports the item and
 * its position to the OnClickListener. The base adapter's paging requests, loadMoreItems and
 * retryItems, go to the same listener, so one listener object handles both row taps and paging.
 */
package com.welmetia.android.modules.auth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.auth.model.MachineModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class LoginlistAdapter extends VerticalLoadMoreRecyclerViewAdapter<MachineModel> {

    private final OnClickListener onClickListener;
    private final String deviceName;
    /**
     * IMEI of this device. A row whose IMEI or shown label equals it, ignoring case, is shown as
     * the current user.
     */
    private final String imei;

    public LoginlistAdapter(Context context, OnClickListener onClickListener, String deviceName, String imei) {
        super(context);
        this.onClickListener = onClickListener;
        this.deviceName = deviceName;
        this.imei = imei;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to parent itself rather than the
        // inflater doing it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_login_list_item,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final MachineModel item, final int position) {
        // A row bound to an empty item is left exactly as it was.
        if (!ValidUtil.isEmpty(item)) {
            ViewHolder viewHolder = (ViewHolder) holder;

            String deviceNameString = item.getDeviceName();
            String imeiString = item.getImei();
            // The label falls back to the IMEI when the device name is empty, so a machine with no
            // name is listed by its IMEI text.
            if (!ValidUtil.isEmpty(deviceNameString)) {
                deviceNameString = item.getDeviceName();
            } else {
                deviceNameString = item.getImei();
            }
            if (ValidUtil.isEmpty(imeiString)) {
                imeiString = item.getImei();
            }
            viewHolder.textViewDeviceName.setText(deviceNameString);
            // Either the row's IMEI or its shown label may match, so a machine listed only by its
            // IMEI is still recognized as the current one.
            if (imeiString.equalsIgnoreCase(imei) || deviceNameString.equalsIgnoreCase(imei)) {
                viewHolder.textViewLogout.setText(context.getString(R.string.__t_device_current_user));
                viewHolder.textViewLogout.setTextColor(ContextCompat.getColor(context, R.color.color_app_green));
            } else {
                viewHolder.textViewLogout.setText(context.getString(R.string.__t_device_force_logout));
                viewHolder.textViewLogout.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray_dark));
            }

            // The listener is set on every row, the current device's row included, so onClickItem
            // receives taps from both kinds of row and must tell them apart. With a null listener,
            // taps do nothing.
            viewHolder.textViewLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onClickItem(item, position);
                    }
                }
            });
        }
    }

    @Override
    public void loadMoreItems() {
        if (onClickListener != null) {
            onClickListener.loadMoreItems();
        }
    }

    @Override
    public void retryItems() {
        if (onClickListener != null) {
            onClickListener.retryItems();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_device_name)
        RegularFontTextView textViewDeviceName;
        @BindView(R.id.text_view_logout)
        RegularFontTextView textViewLogout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the two fields from itemView through
            // LoginlistAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {

        void onClickItem(MachineModel machineModel, int position);

        void loadMoreItems();

        void retryItems();
    }
}
