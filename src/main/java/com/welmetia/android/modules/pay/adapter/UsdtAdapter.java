/*
 * Lists a package's USDT prices in a load-more list that never pages. Each row shows a name, a
 * USDT amount and a cost text picked by the language code given at construction. The row at
 * position 0 also carries the description.
 */
package com.welmetia.android.modules.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetia.android.R;
import com.welmetia.android.modules.pay.model.UsdtModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

/**
 * USDT prices of a package: name, USDT amount and the price in the user's currency. The payment
 * note (description) is shown above the first row.
 */
public class UsdtAdapter extends VerticalLoadMoreRecyclerViewAdapter<UsdtModel> {

    private final String description;
    /**
     * Passed to getReal_cost on every bind to choose the cost text.
     */
    private final String languageCode;

    public UsdtAdapter(Context context, String description, String languageCode) {
        super(context);
        this.description = description;
        this.languageCode = languageCode;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_usdt_price, parent, false));
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, UsdtModel item, int position) {
        // Items that ValidUtil.isEmpty rejects are skipped, and their row is not rebound.
        if (ValidUtil.isEmpty(item)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Visibility is set on every bind because rows are recycled. Otherwise a view first used
        // at position 0 could keep showing the description at a later position. Only position 0
        // with a non-empty description is VISIBLE; every other row is GONE and takes no space.
        viewHolder.textViewDescription.setVisibility(position == 0 && !ValidUtil.isEmpty(description) ? View.VISIBLE : View.GONE);
        viewHolder.textViewDescription.setText(description);
        viewHolder.textViewName.setText(item.getName());
        viewHolder.textViewUsdt.setText(item.getUsdt());
        viewHolder.textViewCost.setText(item.getReal_cost(languageCode));
    }

    @Override
    public void loadMoreItems() {
    }

    @Override
    public void retryItems() {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RegularFontTextView textViewDescription;
        final RegularFontTextView textViewName;
        final RegularFontTextView textViewUsdt;
        final RegularFontTextView textViewCost;

        ViewHolder(View itemView) {
            super(itemView);
            textViewDescription = itemView.findViewById(R.id.text_view_description);
            textViewName = itemView.findViewById(R.id.text_view_name);
            textViewUsdt = itemView.findViewById(R.id.text_view_usdt);
            textViewCost = itemView.findViewById(R.id.text_view_cost);
        }
    }
}
