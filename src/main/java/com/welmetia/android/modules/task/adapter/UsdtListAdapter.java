/*
 * Shows UsdtModel entries as tiles whose background is blue or dark blue according to each model's
 * click flag, and passes taps to a caller-supplied listener with the item and its position. The
 * flags live in the models of the inherited list, so selection survives rebinding. load toggles
 * one entry and clears the rest, updateType flags entries matching a name, and getSelectedUsdt
 * reads the first flagged text back.
 */
package com.welmetia.android.modules.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.task.model.UsdtModel;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class UsdtListAdapter extends VerticalLoadMoreRecyclerViewAdapter<UsdtModel> {

    /**
     * May be null, and taps are then ignored.
     */
    private final OnClickListener onClickListener;

    public UsdtListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_withdraw_usdt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, UsdtModel item, int position) {

        // Items that ValidUtil reports as empty are skipped, and the row keeps its inflated
        // content.
        if (!ValidUtil.isEmpty(item)) {

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.textViewUsdt.setText(item.getUsdt());

            if (item.isClick()) {
                viewHolder.relativeLayoutBg.setBackgroundResource(R.drawable.shape_bg_blue);
            } else {
                viewHolder.relativeLayoutBg.setBackgroundResource(R.drawable.shape_bg_blue_dark);
            }

            // New params replace the tile's own on every bind. With four items, positions 0 to 2
            // get the 20-pixel right margin and position 3 gets none.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each tile gets a 20-pixel right gap. Only the last tile gets none.
            if (position == list.size() - 1) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, 0, 20, 0);
            }

            viewHolder.relativeLayoutBg.setLayoutParams(params);

            viewHolder.relativeLayoutBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClickItem(item, position);
                    }
                }
            });
        }
    }

    /**
     * Toggles the entry at position and clears every other one, so tapping a selected tile
     * deselects it. With [A on, B off], load(1) gives [A off, B on], and a second load(1) leaves
     * both off. An out-of-range position clears all flags.
     */
    public void load(int position) {

        if (!isEmpty()) {

            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setClick(!list.get(i).isClick());
                } else {
                    list.get(i).setClick(false);
                }
            }
            setList(list);
        }
    }

    /**
     * Sets each flag by a case-insensitive match on the entry's text, so several equal entries can
     * all be flagged. No setList call follows here.
     */
    public void updateType(String paid_name) {

        if (!isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setClick(list.get(i).getUsdt().equalsIgnoreCase(paid_name));
            }
        }
    }

    /**
     * Returns the first flagged entry's text, or an empty string when the list is empty or nothing
     * is flagged.
     */
    public String getSelectedUsdt() {

        if (!isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isClick()) {
                    return list.get(i).getUsdt();
                }
            }
        }
        return "";
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    public interface OnClickListener {

        void onClickItem(UsdtModel item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_usdt)
        AppCompatTextView textViewUsdt;

        @BindView(R.id.relative_layout_bg)
        RelativeLayout relativeLayoutBg;

        public ViewHolder(View itemView) {

            super(itemView);
            // The holder is never reused for another position.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }
    }
}
