/*
 * Lists recommended nations. Each row has a flag loaded through MediaUtil's Picasso helper, the
 * nation name, and a right arrow shown unless the nation has exactly one child server. A tap on
 * the row container sends the nation and its bind-time position to the listener. There is no
 * paging, so the load-more and retry hooks are empty.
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
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.MediaUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class RecommendVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalVPNModel> {
    private final OnClickListener onClickListener;
    private final BaseManager baseManager;

    public RecommendVpnAdapter(Context context, BaseManager baseManager, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        this.baseManager = baseManager;
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    /**
     * Create Views
     */
    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vpn_recommend_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Bind Views
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, NationalVPNModel object, final int position) {
        if (!ValidUtil.isEmpty(object)) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final NationalVPNModel item = object;
            // Visibility is set on every bind, so a reused holder's flag image is made visible
            // again whatever it showed before.
            viewHolder.imageViewVpn.setVisibility(View.VISIBLE);
            viewHolder.textViewCountryName.setText(item.getNationName());
            MediaUtil.loadPicassoImg(context,item.getNationIcon(),viewHolder.imageViewVpn);
            // Only a size of exactly 1 hides the arrow; 0 or 2 child servers show it, and the
            // child list must not be null. INVISIBLE keeps the arrow's space in the layout.
            if(item.getNationalChildVPNModel().size() == 1){
                viewHolder.imageViewRight.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.imageViewRight.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the old one on each bind, so a reused holder reports the
            // item it shows now.
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClickRecommendVpnModel(item, position);
                    }
                }
            });
        }
    }

    public interface OnClickListener {
        void onClickRecommendVpnModel(NationalVPNModel item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_vpn)
        AppCompatImageView imageViewVpn;
        @BindView(R.id.text_view_country_name)
        RegularFontTextView textViewCountryName;
        @BindView(R.id.linear_layout_recommend_item)
        LinearLayout linearLayout;
        @BindView(R.id.imageview_right)
        AppCompatImageView imageViewRight;

        /**
         * No click listener is set on itemView, so only linearLayout reacts to taps, and only
         * after bindView has run for a non-empty model.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
