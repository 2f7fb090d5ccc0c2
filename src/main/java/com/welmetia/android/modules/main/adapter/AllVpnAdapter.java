/*
 * Shows the national VPN list as rows of icon and name, passes a row tap to an OnClickListener,
 * and filters rows by name for search. setList stores the full list both in the base adapter and
 * in nationalModelList. getFilter always searches nationalModelList and replaces only the
 * displayed list, so a new query starts from every row again and never narrows an earlier result.
 */
package com.welmetia.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.LogUtil;
import com.lib.utils.MediaUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalVPNModel>  implements Filterable {
    /**
     * AllVpnAdapter Constructor
     *
     * @param context         context
     * @param baseManager     the base manager
     * @param onClickListener the interface used to receive events
     */
    public AllVpnAdapter(Context context, BaseManager baseManager,OnClickListener onClickListener) {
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

    public interface OnClickListener {
        void onClickAllVpnModel(NationalVPNModel nationalVPNModel, int position);
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_vpn_all_item, parent, false);
        return new AllVpnAdapter.ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, NationalVPNModel nationalVPNModel, int position) {

        if (!ValidUtil.isEmpty(nationalVPNModel)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.imageViewVpn.setVisibility(View.VISIBLE);
            viewHolder.textViewCountryName.setText(nationalVPNModel.getNationName());
            MediaUtil.loadPicassoImg(context, nationalVPNModel.getNationIcon(), viewHolder.imageViewVpn);
            // The arrow is hidden for a country with exactly one child, because
            // VPNLocationActivity.checkSelectedChild connects such a country directly instead of
            // opening a list. INVISIBLE keeps the arrow's space, so rows line up either way.
            if (nationalVPNModel.getNationalChildVPNModel().size() == 1) {
                viewHolder.imageViewRight.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.imageViewRight.setVisibility(View.VISIBLE);
            }
            // The model and position are captured when the row is bound; a null listener makes the
            // tap do nothing.
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClickAllVpnModel(nationalVPNModel, position);
                }
            });
        }
    }

    @Override
    public void setList(List<NationalVPNModel> list) {
        super.setList(list);
        // Keeps this unfiltered list as the source for every later filter pass.
        nationalModelList = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a Filter worker thread and only builds a result; the
                // list is swapped in publishResults on the UI thread.
                String charString = charSequence.toString();
                List<NationalVPNModel> filtered;
                // An empty query brings back the full list.
                if (charString.isEmpty()) {
                    filtered = nationalModelList;
                } else {
                    List<NationalVPNModel> filteredList = new ArrayList<>();
                    for (int i=0; i<nationalModelList.size(); i++) {
                        NationalVPNModel row = nationalModelList.get(i);
                        if (!ValidUtil.isEmpty(row)) {
                            LogUtil.logError("aaaaaaa","search =" + row.getNationName());
                            LogUtil.logError("aaaaaaa","search =" + charString);
                            LogUtil.logError("aaaaaaa","search ==========");
                            // name match condition
                            if (row.getNationName().toLowerCase().contains(charString.toLowerCase()) ) {
                                filteredList.add(row);
                            }
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Writes the base adapter's list field directly, then redraws every row.
                list = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * AllVpnAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_vpn)
        AppCompatImageView imageViewVpn;
        @BindView(R.id.text_view_country_name)
        RegularFontTextView textViewCountryName;
        @BindView(R.id.linear_layout_all_item)
        LinearLayout linearLayout;
        @BindView(R.id.imageview_right)
        AppCompatImageView imageViewRight;

        /**
         * AllVpnAdapter.ViewHolder Constructor
         *
         * @param view The binding view from ButterKnife
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unfiltered rows from setList, read by every filter pass.
     */
    private List<NationalVPNModel> nationalModelList;
    private final OnClickListener onClickListener;

    private final BaseManager baseManager;
}
