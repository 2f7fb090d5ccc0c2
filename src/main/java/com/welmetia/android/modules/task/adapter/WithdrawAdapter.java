/*
 * Shows withdrawal history rows with the account, settle date, amount and status of each
 * WithdrawModel. The base adapter's load-more and retry hooks are forwarded to the caller's
 * listener when one is set.
 */
package com.welmetia.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.task.model.WithdrawModel;
import com.lib.utils.DateUtil;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class WithdrawAdapter extends VerticalLoadMoreRecyclerViewAdapter<WithdrawModel> {

    private final OnClickListener onClickListener;

    public WithdrawAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_withraw_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, WithdrawModel item, int position) {

        // Items that ValidUtil reports as empty are skipped, leaving the inflated row as it is.
        if (!ValidUtil.isEmpty(item)) {

            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.textViewPaymentMethod.setText(item.getAccount());

            // settle_date is read as epoch seconds and scaled to milliseconds for Date, so "60"
            // becomes 60000 ms.
            Date date = new Date(ParseUtil.parseLong(item.getSettle_date()) * 1000L);
            viewHolder.textViewDate.setText(DateUtil.getDateStringShortDate(date));

            viewHolder.textViewAmount.setText(FormatterUtil.getDecimalFormatWithCommas(item.getCommission_rmb()));

            // The comma-formatted commission is followed directly by the currency string from
            // resources, with no space between them.
            viewHolder.textViewAmount.setText(FormatterUtil.getDecimalFormatWithCommas(item.getCommission_rmb()) + context.getString(R.string.__t_currency));

            viewHolder.textViewPaymentStatus.setText(item.getStatus());
        }
    }

    /**
     * Forwards the base adapter's request for more rows to the listener. Nothing happens without
     * one.
     */
    @Override
    public void loadMoreItems() {

        if (!ValidUtil.isEmpty(onClickListener)) {
            onClickListener.onLoadMore();
        }

    }

    /**
     * Forwards a retry request in the same way.
     */
    @Override
    public void retryItems() {

        if (!ValidUtil.isEmpty(onClickListener)) {
            onClickListener.retryItems();
        }
    }

    public interface OnClickListener {

        void onClickItem(WithdrawModel withdrawModel, int position);

        void onLoadMore();

        void retryItems();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_payment_method)
        AppCompatTextView textViewPaymentMethod;

        @BindView(R.id.text_view_date)
        AppCompatTextView textViewDate;

        @BindView(R.id.text_view_amount)
        AppCompatTextView textViewAmount;

        @BindView(R.id.text_view_payment_status)
        AppCompatTextView textViewPaymentStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Holders are not recycled, so each row keeps its own holder.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }
    }
}
