/*
 * Lists menu entries, one inflated row per MenuModel showing its name, and passes a tap anywhere
 * on a row to the listener with that model and its position. The paging hooks are empty, and the
 * view type comes from the base adapter.
 */
package com.welmetia.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.main.model.MenuModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class MenuListAdapter extends VerticalLoadMoreRecyclerViewAdapter<MenuModel> {


    private final OnClickListener onClickListener;

    public MenuListAdapter(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    /**
     * Defers to the base adapter, and createView ignores viewType and inflates the same layout for
     * every row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Create Views
     */
    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_item, parent, false);
        return new ViewHolderItem(view);
    }

    /**
     * Bind Views
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, MenuModel object, int position) {
        // Only the name is set here, so the icon and top view keep whatever the inflated layout
        // gives them.
        if (!ValidUtil.isEmpty(object)) {
            ((ViewHolderItem) holder).textViewMenuName.setText(object.getName());
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view_menu)
        AppCompatImageView imageViewMenu;
        @BindView(R.id.text_view_menu_name)
        RegularFontTextView textViewMenuName;
        @BindView(R.id.view_top)
        View viewTop;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the click listener for the whole row, set once when the holder
            // is created rather than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                // The position is read when the row is tapped, not at bind time, so it still
                // matches the row after items above it are inserted or removed.
                onClickListener.onClickVpnModel(getItem(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface OnClickListener {
        void onClickVpnModel(MenuModel item, int position);
    }
}
