/*
 * Shows agent rows in a list that can load more. createView inflates item_agent_list into a
 * ViewHolder, and bindView writes the username, the cost and the formatted registration time into
 * it. loadMoreItems and retryItems hand those requests to the OnClickListener supplied by the
 * caller.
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
import com.welmetia.android.modules.task.model.AgentModel;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.Date;

public class AgentListAdapter extends VerticalLoadMoreRecyclerViewAdapter<AgentModel> {
    private final OnClickListener onClickListener;

    public AgentListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_agent_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, AgentModel item, int position) {
        // When ValidUtil.isEmpty reports the item empty, the row keeps the text it was inflated
        // with.
        if (ValidUtil.isEmpty(item)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textViewMemberName.setText(item.getUsername());
        viewHolder.textViewFrom.setText(item.getCost());
        // getTime() is read as seconds and multiplied by 1000 to get the milliseconds Date
        // expects; for example "90" becomes 90000 ms.
        Date date = new Date(ParseUtil.parseLong(item.getTime()) * 1000);
        viewHolder.textViewRegisterDate.setText(DateUtil.getDateStringServer(date));
    }

    @Override
    public void loadMoreItems() {
        // Forwards only when a listener was given, so the adapter also works when constructed with
        // a null listener.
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

        @BindView(R.id.text_view_member_name)
        AppCompatTextView textViewMemberName;

        @BindView(R.id.text_view_register_date)
        AppCompatTextView textViewRegisterDate;

        @BindView(R.id.text_view_come_from)
        AppCompatTextView textViewFrom;

        public ViewHolder(View itemView) {
            super(itemView);
            // With recycling off, RecyclerView keeps this holder out of its recycled pool, so a
            // holder is not handed to another item's bind.
            setIsRecyclable(false);
            // Binding has to come after super(), since the fields are looked up inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks supplied by the host; of these, this adapter itself calls only onLoadMore and
     * retryItems.
     */
    public interface OnClickListener {

        void onClickItem(AgentModel item, int position);

        void onLoadMore();

        void retryItems();
    }
}
