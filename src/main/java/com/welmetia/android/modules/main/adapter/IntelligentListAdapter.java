/*
 * Shows a list of apps, each row with an icon, a label and a checkbox reflecting whether that app
 * is excluded from the tunnel, and reports checkbox changes to a listener. createView inflates a
 * row, and bindView fills it from an IntelligentlistModel. reloadList sets the exclusion flag on
 * every item at once and redraws, and getUnSelectName collects the package names of items that are
 * not excluded. The isVpnConnect flag, set at construction, enables or disables every row's
 * checkbox on each bind.
 */
package com.welmetia.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.modules.main.model.IntelligentlistModel;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntelligentListAdapter extends VerticalLoadMoreRecyclerViewAdapter<IntelligentlistModel> {

    private final OnClickListener onClickListener;
    /**
     * Package-private, and set here only in the constructor; bindView reads it each time a row is
     * bound.
     */
    boolean isVpnConnect;

    public IntelligentListAdapter(Context context, OnClickListener onClickListener, boolean isVpnConnect) {
        super(context);
        this.onClickListener = onClickListener;
        this.isVpnConnect = isVpnConnect;
    }

    /**
     * Empty because this list does no paging, so load-more and retry requests do nothing.
     */
    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    /**
     * Create Views
     */
    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_intelligent_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Bind Views
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, IntelligentlistModel object, final int position) {
        // A row whose model ValidUtil reports as empty is left as inflated, with no icon, label or
        // listener set.
        if (!ValidUtil.isEmpty(object)) {
            IntelligentListAdapter.ViewHolder vh = (IntelligentListAdapter.ViewHolder) holder;
            final IntelligentlistModel item = object;

            vh.imageViewApp.setImageDrawable(item.getAppIcon());
            vh.textViewApp.setText(item.getAppLabel());

            // Dropping the old listener before setChecked keeps it from firing for the rebind, and
            // the one set next is the only one, capturing this row's item and position.
            vh.checkBox.setOnCheckedChangeListener(null);
            vh.checkBox.setChecked(item.isExcludedFromTunnel());

            vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (onClickListener != null) {
                        // The listener gets the bound item and the bind-time position, not
                        // isChecked, and the item's excluded flag is left unchanged here.
                        onClickListener.onClickItem(item, position);
                    }
                }
            });
            // While connected, the checkbox still shows its state but cannot be toggled.
            if (isVpnConnect) {
                vh.checkBox.setEnabled(false);
            } else {
                vh.checkBox.setEnabled(true);
            }
        }
    }

    /**
     * reload  IntelligentlistModel
     */
    public void reloadItem(IntelligentlistModel item, int position) {
        if (!isEmpty()) {
            // Passing the item as payload asks RecyclerView for a partial rebind of that one row;
            // an empty adapter skips the call.
            notifyItemChanged(position, item);
        }
    }

    public void reloadList(boolean excluded) {
        if (!isEmpty()) {
            // Changes the models held in this.list directly, then passes the same list to setList
            // so the rows are redrawn with the new flag.
            List<IntelligentlistModel> mList = this.list;
            for (int count = 0; count < mList.size(); count++) {
                IntelligentlistModel temp = mList.get(count);
                temp.setExcludedFromTunnel(excluded);
            }
            setList(mList);
        }
    }

    /**
     * Returns the package name of each item whose excluded flag is false, for example items A
     * (excluded) and B (not excluded) give only B's name. An empty adapter returns null rather
     * than an empty list.
     */
    public List<String> getUnSelectName() {
        List<String> unselectList = new ArrayList<>();
        if (!isEmpty()) {
            List<IntelligentlistModel> mList = this.list;
            for (IntelligentlistModel temp : mList) {
                if (!temp.isExcludedFromTunnel()) {
                    unselectList.add(temp.getPkgName());
                }
            }
            return unselectList;
        }
        return null;

    }

    public interface OnClickListener {
        void onClickItem(IntelligentlistModel item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.itemicon)
        ImageView imageViewApp;
        @BindView(R.id.text_view_app)
        TextView textViewApp;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps this holder out of RecyclerView's recycled pool, so a holder is not handed to
            // another position after its row scrolls away.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }

    }
}
