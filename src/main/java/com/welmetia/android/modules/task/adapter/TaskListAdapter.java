/*
 * Shows the task list. bindView fills each row's title, a total/limit progress string and the time
 * text, styles a status button from the status code and picks an icon by row position. It also
 * wires the button to OnClickListener.onClickItem. getSignData and getInviteData search the bound
 * list for task ids "1" and "9". Paging callbacks from the base adapter are ignored.
 */
package com.welmetia.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.task.model.StatusModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.List;

public class TaskListAdapter extends VerticalLoadMoreRecyclerViewAdapter<StatusModel> {
    private final OnClickListener onClickListener;

    public TaskListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, StatusModel item, int position) {
        if (ValidUtil.isEmpty(item)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.textViewContent.setText(item.getTitle());
        // context here is the field inherited from VerticalLoadMoreRecyclerViewAdapter; for total
        // 3 and limit 5 the format argument is "3/5".
        viewHolder.textViewPro.setText(context.getString(R.string._t_task_process, item.getTotal() + "/" + item.getLimit()));
        viewHolder.text_view_time.setText(item.getTime_add_content());
        // Status "0" gets the unfinished background and text, "1" the finished background with the
        // complete text, and "2" the finished background with the receive text. Any other code
        // leaves the button's background and text unchanged.
        if (item.getStatus().equals("0")) {
            viewHolder.butStatus.setBackgroundDrawable(context.getDrawable(R.drawable.btn_unfinished));
            viewHolder.butStatus.setText(context.getString(R.string._t_task_uncomplete));
        } else if (item.getStatus().equals("1")) {
            viewHolder.butStatus.setBackgroundDrawable(context.getDrawable(R.drawable.btn_finished));
            viewHolder.butStatus.setText(context.getString(R.string._t_task_complete));
        } else if (item.getStatus().equals("2")) {
            viewHolder.butStatus.setBackgroundDrawable(context.getDrawable(R.drawable.btn_finished));
            viewHolder.butStatus.setText(context.getString(R.string._t_task_receive));

        }

        // Icons follow row index 0 to 4 rather than task id, so reordering the list changes which
        // task gets which icon; rows at index 5 or later keep their current image.
        if (position == 0) {
            viewHolder.img_sign.setImageDrawable(context.getDrawable(R.drawable.ic_sign));
        }
        if (position == 1) {
            viewHolder.img_sign.setImageDrawable(context.getDrawable(R.drawable.ic_mail));
        }

        if (position == 2) {
            viewHolder.img_sign.setImageDrawable(context.getDrawable(R.drawable.ic_user));
        }

        if (position == 3) {
            viewHolder.img_sign.setImageDrawable(context.getDrawable(R.drawable.ic_task_share));
        }

        if (position == 4) {
            viewHolder.img_sign.setImageDrawable(context.getDrawable(R.drawable.ic_help));
        }

        // A new listener replaces the old one on each bind and captures this bind's item and
        // position, so a recycled button reports the item it currently shows.
        viewHolder.butStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when the adapter was built without a listener.
                if (onClickListener != null) {
                    onClickListener.onClickItem(item, position);
                }
            }
        });
    }

    /**
     * Returns the first row whose task id is "1", or null when no row matches, including when the
     * list is empty.
     */
    public StatusModel getSignData() {
        List<StatusModel> statusModels = getList();
        for (int i = 0; i < statusModels.size(); i++) {
            if (statusModels.get(i).getTaskId().equals("1")) {
                return statusModels.get(i);
            }

        }
        return null;
    }

    /**
     * Same linear search as getSignData, for task id "9"; returns null when absent.
     */
    public StatusModel getInviteData() {
        List<StatusModel> statusModels = getList();
        for (int i = 0; i < statusModels.size(); i++) {
            if (statusModels.get(i).getTaskId().equals("9")) {
                return statusModels.get(i);
            }

        }
        return null;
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

        @BindView(R.id.text_view_content)
        RegularFontTextView textViewContent;
        @BindView(R.id.text_view_pro)
        RegularFontTextView textViewPro;
        @BindView(R.id.text_view_time)
        RegularFontTextView text_view_time;

        @BindView(R.id.but_status)
        AppCompatButton butStatus;
        @BindView(R.id.img_sign)
        AppCompatImageView img_sign;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's model and the position it was bound at.
     */
    public interface OnClickListener {
        void onClickItem(StatusModel item, int position);
    }
}
