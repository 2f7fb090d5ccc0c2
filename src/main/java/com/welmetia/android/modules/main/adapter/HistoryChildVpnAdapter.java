/*
 * Lists child server entries as rows with a combined title, the child's name and an icon. Row
 * taps, and the load-more and retry requests from the base adapter, all go to the one
 * OnClickListener. Each is dropped when that listener is null.
 */
package com.welmetia.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.MediaUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class HistoryChildVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalChildVPNModel> {
    /**
     * HistoryChildVpnAdapter Constructor
     *
     * @param context         context
     * @param onClickListener the interface used to receive events
     */
    public HistoryChildVpnAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public void loadMoreItems() {
        if (onClickListener != null)
        onClickListener.loadMoreItems();
    }

    @Override
    public void retryItems() {
        if (onClickListener != null)
        onClickListener.retryItems();
    }

    public interface OnClickListener {
        void loadMoreItems();
        void retryItems();
        void onClickVpnModel(NationalChildVPNModel nationalChildVPNModel, int position);
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_vpn_service_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, NationalChildVPNModel nationalModel, int position) {
        // Holders of another type and null models are left unbound.
        if (holder instanceof ViewHolder && !ValidUtil.isEmpty(nationalModel)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The title joins the two names with a dash: mother "Japan" and name "Tokyo" give
            // "Japan-Tokyo".
            viewHolder.textViewTitle.setText(nationalModel.getMotherName() + "-" +nationalModel.getNationName());
            viewHolder.textViewDescription.setText(nationalModel.getNationName());
            MediaUtil.loadPicassoImg(context, nationalModel.getNationIcon(), viewHolder.imageViewVpn);
            viewHolder.linearLayoutHistoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClickVpnModel(nationalModel, position);
                }
            });
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * HistoryChildVpnAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.linear_layout_history_item)
        LinearLayout linearLayoutHistoryItem;
        @BindView(R.id.image_view_vpn)
        AppCompatImageView imageViewVpn;
        @BindView(R.id.text_view_description)
        RegularFontTextView textViewDescription;
        @BindView(R.id.text_view_title)
        RegularFontTextView textViewTitle;
        /**
         * HistoryChildVpnAdapter.ViewHolder Constructor
         *
         * @param view The binding view from ButterKnife
         */
        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The holder listens on the whole item view, but its onClick does nothing. Taps that
            // select a server reach only the linearLayoutHistoryItem listener set in bindView.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    private final OnClickListener onClickListener;
}
