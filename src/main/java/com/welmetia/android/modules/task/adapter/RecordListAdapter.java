/*
 * Shows record rows. createView inflates item_record_list into a ViewHolder. bindView fills the
 * title, the insert time as a short date, and the time-add content through the
 * _t_task_freetime_list format string. loadMoreItems and retryItems forward to the OnClickListener
 * when one was given.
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
import com.welmetia.android.modules.task.model.RecordModel;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class RecordListAdapter extends VerticalLoadMoreRecyclerViewAdapter<RecordModel> {
    private final OnClickListener onClickListener;

    public RecordListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, RecordModel item, int position) {
        if (ValidUtil.isEmpty(item)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text_view_title.setText(item.getTitle());
        // getinsert_time() is seconds scaled by 1000 for Date, so "3600" becomes 3600000 ms, one
        // hour past the epoch.
        Date date = new Date(ParseUtil.parseLong(item.getinsert_time()) * 1000);
        viewHolder.text_view_date.setText(DateUtil.getDateStringShortDate(date));
        // context is not declared in this class but inherited from
        // VerticalLoadMoreRecyclerViewAdapter; gettime_add_content() fills the format argument of
        // _t_task_freetime_list.
        viewHolder.text_view_time.setText(context.getString(R.string._t_task_freetime_list, item.gettime_add_content()));
    }

    @Override
    public void loadMoreItems() {
        // Skips forwarding when no listener was supplied.
        if (!ValidUtil.isEmpty(onClickListener)) {
            onClickListener.onLoadMore();
        }
    }

    @Override
    public void retryItems() {
        if (!ValidUtil.isEmpty(onClickListener)) {
            onClickListener.retryItems();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_title)
        AppCompatTextView text_view_title;

        @BindView(R.id.text_view_date)
        AppCompatTextView text_view_date;

        @BindView(R.id.text_view_time)
        AppCompatTextView text_view_time;

        /**
         * Unlike AgentListAdapter's holder, this one stays recyclable, so each bind of a non-empty
         * item overwrites all three views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Host callbacks for paging; the adapter calls onLoadMore and retryItems.
     */
    public interface OnClickListener {
        void onClickItem(RecordModel item, int position);
        void onLoadMore();
        void retryItems();
    }
}
