/*
 * Turns payment-history models into rows of a load-more list. createView inflates
 * item_pay_history, and bindView fills the four text views and sets a click handler. The base
 * adapter's load-more and retry hooks are passed on to the listener given at construction.
 */
package com.welmetia.android.modules.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetia.android.R;
import com.welmetia.android.modules.pay.model.PayHistoryModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

/**
 * Rows of the payment history: package name, amount, order number and order time. Paging goes to
 * the listener.
 */
public class PayHistoryAdapter extends VerticalLoadMoreRecyclerViewAdapter<PayHistoryModel> {

    /**
     * Receives row taps and the load-more and retry requests. Every use checks it for null, so
     * with null the list neither reacts to taps nor pages.
     */
    private final OnClickListener onClickListener;

    public PayHistoryAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_history, parent, false));
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final PayHistoryModel item, final int position) {
        // An item that ValidUtil.isEmpty rejects is skipped, which leaves the row's views
        // untouched and without a new click handler.
        if (ValidUtil.isEmpty(item)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textViewName.setText(item.getpName());
        // Code and amount are joined by one space, so a code "X" and an amount "10" show as "X
        // 10".
        viewHolder.textViewCost.setText(item.getCostCode() + " " + item.getRealCost());
        viewHolder.textViewOrder.setText(item.getOrderId());
        // insert_time is in seconds
        viewHolder.textViewDate.setText(DateUtil.getDateStringServer(new Date(ParseUtil.parseLong(item.getInsertTime()) * 1000L)));
        // The listener gets the item and the position captured at this bind. The position is not
        // looked up again at click time.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickPayHistoryModel(item, position);
            }
        });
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

    /**
     * Looks up the four text views once for each inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RegularFontTextView textViewName;
        final RegularFontTextView textViewCost;
        final RegularFontTextView textViewOrder;
        final RegularFontTextView textViewDate;

        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.text_view_name);
            textViewCost = itemView.findViewById(R.id.text_view_cost);
            textViewOrder = itemView.findViewById(R.id.text_view_order);
            textViewDate = itemView.findViewById(R.id.text_view_date);
        }
    }

    public interface OnClickListener {
        void onClickPayHistoryModel(PayHistoryModel payHistoryModel, int position);

        void loadMoreItems();

        void retryItems();
    }
}
