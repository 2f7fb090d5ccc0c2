/*
 * Shows a list of countries, each row holding an icon, a name and a nested list of that country's
 * servers that opens under the row. Tapping a row opens it and closes every other row by setting
 * the models' show flags and redrawing the whole list. bindView then builds a new nested adapter
 * from the model. Server clicks and requests to refresh server load go to the host through
 * OnClickListener, and the host sends load figures back through updateBusy.
 */
package com.welmetia.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.model.BusyModel;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.AnimationUtil;
import com.lib.utils.LogUtil;
import com.lib.utils.MediaUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;
import com.lib.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NationalVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalVPNModel> {


    private OnClickListener onClickListener;
    private boolean isCMCCConnect = false;
    private BaseManager baseManager;

    /**
     * Callbacks to the host: position is the row in this list and subPosition is the index inside
     * that row's server list.
     */
    public interface OnClickListener {
        void onClickVpnModel(NationalVPNModel vpnModel, int position, NationalChildVPNModel model, int subPosition);

        void onClickFavorite(NationalVPNModel vpnModel, int position, NationalChildVPNModel model, int subPosition);

        void onUpdateBusy(NationalVPNModel nationalVPNModel, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_vpn)
        CircleImageView imageViewVpn;

        @BindView(R.id.text_view_vpn_name)
        RegularFontTextView textViewVpnName;

        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        @BindView(R.id.recycler_view_child)
        RecyclerView recyclerViewVpnList;

        /**
         * A new child adapter replaces this on every bind, so it only reflects the item last bound
         * to this holder.
         */
        NationalChildVpnAdapter nationalChildVpnAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public NationalVpnAdapter(Context context, BaseManager baseManager, OnClickListener onClickListener, boolean isCMCCConnect) {
        super(context);
        this.onClickListener = onClickListener;
        this.baseManager = baseManager;
        this.isCMCCConnect = isCMCCConnect;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_national_vpn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, NationalVPNModel item, int position) {
        if (ValidUtil.isEmpty(item)) {
            return;
        }
        ViewHolder myHolder = (ViewHolder) holder;
        myHolder.imageViewVpn.setVisibility(View.VISIBLE);
        myHolder.textViewVpnName.setText(item.getNationName());
        MediaUtil.loadPicassoImg(context, item.getIconRound(), myHolder.imageViewVpn);
        // The handler captures this bind's item and position. The full rebind after a tap installs
        // fresh handlers with current values.
        myHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logError("Error", "error-" + item.isShow() + "_position_" + position);
                showCenterView(item, position);
                LogUtil.logError("Error", "error2-" + item.isShow() + "_position_" + position);
                // isShow is read after the toggle, so a load refresh is requested only when the
                // row has just opened, not when it closes.
                if (item.isShow() && onClickListener != null) {
                    onClickListener.onUpdateBusy(item, position);
                }
                LogUtil.logError("Error", "error-" + item.isShow() + "_position_" + position);
            }
        });
        loadMore(myHolder, item, position);
        // Holders are recycled, so the nested list is reset to GONE on every bind. Only the open
        // row's list is passed to the slide-in animation.
        myHolder.recyclerViewVpnList.setVisibility(View.GONE);
        if (item.isShow()) {
            AnimationUtil.slideInBottom(context, myHolder.recyclerViewVpnList);
        }
    }


    private void loadMore(ViewHolder myHolder, NationalVPNModel item, int position) {
        // Server clicks are forwarded with the parent item and row position captured at bind time.
        // The child's paging callbacks do nothing.
        myHolder.nationalChildVpnAdapter = new NationalChildVpnAdapter(context, baseManager, new NationalChildVpnAdapter.OnClickListener() {
            @Override
            public void retryItems() {
            }

            @Override
            public void loadMoreItems() {
            }

            @Override
            public void onClickVpnModel(NationalChildVPNModel nationalChildVPNModel, int subPosition) {
                if (onClickListener != null) {
                    onClickListener.onClickVpnModel(item, position, nationalChildVPNModel, subPosition);
                }
            }
        });
        myHolder.recyclerViewVpnList.setFocusable(false);
        // With nested scrolling off, the outer list handles scroll gestures made over the nested
        // list.
        myHolder.recyclerViewVpnList.setNestedScrollingEnabled(false);
        myHolder.recyclerViewVpnList.setHasFixedSize(true);
        myHolder.recyclerViewVpnList.setAdapter(myHolder.nationalChildVpnAdapter);
        myHolder.nationalChildVpnAdapter.setList(item.getNationalChildVPNModel());
    }

    // Toggles the clicked country and collapses all others.
    private void showCenterView(NationalVPNModel model, int position) {
        // The old flag is read before the loop because the loop overwrites it. For example, with
        // row 2 open, tapping row 2 sets it to false and the others stay false, so every row ends
        // up closed.
        boolean isShow = model.isShow();
        if (!isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setShow(!isShow);
                } else {
                    list.get(i).setShow(false);
                }
            }
        }
        // Rebinding every row lets closed rows hide their nested list and lets the open one
        // animate in.
        notifyDataSetChanged();
    }


    public void updateFavorite(ViewHolder myHolder, NationalChildVPNModel nationalChildVPNModel, int position) {

    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    /**
     * Opens the row whose country code matches, ignoring case, closes the rest and returns that
     * row's index. With codes US, JP, DE and "jp", it returns 1. An empty list or no match returns
     * 0, which looks the same as a match at row 0. If codes repeat, the index of the last match is
     * returned.
     */
    public int showDateLine(String countryCode) {
        int mainPosition = 0;
        if (!isEmpty()) {
            // The copy holds the same model objects, so the flags also change on the current items
            // before setList receives the copy.
            List<NationalVPNModel> countryModelList = new ArrayList<>(list);
            for (int i = 0; i < countryModelList.size(); i++) {
                if (countryModelList.get(i).getCountryCode().equalsIgnoreCase(countryCode)) {
                    countryModelList.get(i).setShow(true);
                    mainPosition = i;
                } else {
                    countryModelList.get(i).setShow(false);
                }
            }
            setList(countryModelList);
        }
        return mainPosition;
    }

    /**
     * The holder must already be bound, because the child adapter is created in bindView. Each
     * server whose nation id equals a busy entry's node id, ignoring case, takes that entry's busy
     * value. When several entries match, the last one wins, and servers with no entry keep their
     * old value.
     */
    public void updateBusy(ViewHolder holder, UpdateBusyResponse body) {
        if (!holder.nationalChildVpnAdapter.isEmpty() && !ValidUtil.isEmpty(body)) {
            List<NationalChildVPNModel> list = holder.nationalChildVpnAdapter.getList();
            for (NationalChildVPNModel nationalChildVPNModel : list) {
                for (BusyModel busyModel : body.getBusyModels()) {
                    if (!ValidUtil.isEmpty(nationalChildVPNModel) && nationalChildVPNModel.getNationId().equalsIgnoreCase(busyModel.getNodeId())) {
                        LogUtil.logInfo("busy_old", nationalChildVPNModel.getNationId() + "-" + nationalChildVPNModel.getBusybusy());
                        nationalChildVPNModel.setBusybusy(busyModel.getBusybusy());
                        LogUtil.logInfo("busy_new", nationalChildVPNModel.getNationId() + "-" + nationalChildVPNModel.getBusybusy());
                    }
                }
            }
            // The same list objects, now edited, are passed back to the child adapter.
            holder.nationalChildVpnAdapter.setList(list);
        }
    }

    public void hideLoading(ViewHolder holder, NationalChildVPNModel model, int position) {


    }
}
