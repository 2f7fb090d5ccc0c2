/*
 * Shows invite rows. createView inflates item_promote into a ViewHolder, and bindView fills the
 * invitee's name and the insert time as a short date. When getTimeAdd() has a value, bindView also
 * shows that value as hours and minutes with resource suffixes. Load-more and retry requests from
 * the base adapter are ignored.
 */
package com.welmetia.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.task.model.InviteModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class InviteListAdapter extends VerticalLoadMoreRecyclerViewAdapter<InviteModel> {
    /**
     * Kept so bindView can look up the hour and minute suffix strings.
     */
    private  final Context context;
    public InviteListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, InviteModel item, int position) {
        if (ValidUtil.isEmpty(item)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textViewName.setText(item.getName());
        // Insert time is in seconds; multiplying by 1000 gives the milliseconds Date expects, so
        // "60" becomes 60000 ms.
        Date date = new Date(ParseUtil.parseLong(item.getInsertTime()) * 1000);
        viewHolder.textViewInviteTime.setText(DateUtil.getDateStringShortDate(date));

        // When there is no added time, the time view is cleared.
        if (!ValidUtil.isEmpty(item.getTimeAdd())) {
            // getTimeAdd() counts minutes. For example, "125" gives 7500 seconds, 7500 / 3600 = 2
            // hours and (7500 % 3600) / 60 = 5 minutes, shown as 2, the hour suffix, 5, the minute
            // suffix.
            long seconds = ParseUtil.parseLong(item.getTimeAdd()) * 60;
            long hours = seconds / 3600;
            long min = (seconds % 3600) / 60;
            viewHolder.textViewTime.setText(hours + context.getString(R.string._t_task_remain_hour) + min +  context.getString(R.string._t_task_remain_min));
        } else {
            // Holders in this adapter are recycled, so without clearing, a row could keep the
            // remaining time of an item bound earlier.
            viewHolder.textViewTime.setText("");
        }
    }

    /**
     * Left empty: this adapter never asks for further pages or retries.
     */
    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_name)
        RegularFontTextView textViewName;

        @BindView(R.id.text_view_invitetime)
        RegularFontTextView textViewInviteTime;

        @BindView(R.id.text_view_time)
        RegularFontTextView textViewTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
