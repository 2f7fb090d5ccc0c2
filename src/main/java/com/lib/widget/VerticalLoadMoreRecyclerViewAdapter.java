/*
 * Keeps the data rows in a list it owns and derives the row count, view types and binding from
 * that list plus footerType. The subclass creates and binds data rows; the adapter builds the
 * footer rows itself. Every mutation calls notifyDataSetChanged, so the whole list rebinds.
 * hasMore and footerType together decide whether scrollItem asks for another page.
 */
package com.lib.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list that pages: data rows come from createView/bindView, and one footer row may follow
 * them, either a spinner (setLoadingItemView) or a retry row (setRetryItemView) whose click calls
 * retryItems. scrollItem calls loadMoreItems once the last row is visible, no footer is showing and
 * the last page added was not empty.
 */
public abstract class VerticalLoadMoreRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative values keep footers apart from data rows; createView always receives 0, because
     * getItemViewType returns 0 for every data row.
     */
    private static final int TYPE_LOADING = -101, TYPE_RETRY = -102;

    protected Context context;
    protected List<T> list = new ArrayList<>();
    /**
     * 0 means no footer; otherwise TYPE_LOADING or TYPE_RETRY, which adds one row after the data.
     */
    private int footerType;
    /**
     * False after an empty setList or an empty page, and set true again only by setList with items
     * or by clear.
     */
    private boolean hasMore = true;

    public VerticalLoadMoreRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType);

    public abstract void bindView(RecyclerView.ViewHolder holder, T item, int position);

    public abstract void loadMoreItems();

    public abstract void retryItems();

    private int dataCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with the spinner showing give 11 rows, position 10 being the footer.
        return dataCount() + (footerType != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataCount() ? 0 : footerType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_LOADING && viewType != TYPE_RETRY) {
            return createView(context, parent, viewType);
        }
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 40dp in pixels for the footer icon, e.g. 120 at density 3.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        View content;
        if (viewType == TYPE_LOADING) {
            content = new ProgressBar(parent.getContext());
        } else {
            ImageView retry = new ImageView(parent.getContext());
            retry.setImageResource(android.R.drawable.ic_menu_rotate);
            // The whole row, not just the icon, triggers retryItems.
            row.setOnClickListener(v -> retryItems());
            content = retry;
        }
        row.addView(content, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Anonymous subclass because ViewHolder is abstract; footer rows need no binding.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions are skipped, since their views are complete when created.
        if (position < dataCount()) {
            bindView(holder, list.get(position), position);
        }
    }

    public void setList(List<T> list) {
        // Copied, so later edits to the caller's list cannot change rows behind the adapter's
        // back; a null or empty list sets hasMore false.
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        footerType = 0;
        hasMore = !this.list.isEmpty();
        notifyDataSetChanged();
    }

    /**
     * Appends a page and drops the footer; an empty page stops further loadMoreItems calls until
     * the next setList or clear.
     */
    public void loadMoreData(List<T> more) {
        if (list == null) {
            list = new ArrayList<>();
        }
        footerType = 0;
        // A null or empty page leaves the list as it is.
        hasMore = more != null && !more.isEmpty();
        if (hasMore) {
            list.addAll(more);
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list; changes made through it show only after a notify call.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Throws for the footer position or any position outside the data.
     */
    public T getItem(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return dataCount() == 0;
    }

    public void clear() {
        list = new ArrayList<>();
        footerType = 0;
        hasMore = true;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, the footer's included, are ignored.
        if (position >= 0 && position < dataCount()) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setLoadingItemView() {
        footerType = TYPE_LOADING;
        notifyDataSetChanged();
    }

    public void setRetryItemView() {
        footerType = TYPE_RETRY;
        notifyDataSetChanged();
    }

    public void scrollItem(RecyclerView.LayoutManager layoutManager) {
        // Fires once the last data row is visible: with 20 rows, a last visible position of 19 or
        // more. A loadMoreItems that calls setLoadingItemView stops repeat calls until
        // loadMoreData or setList clears the footer.
        if (footerType == 0 && hasMore && !isEmpty() && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= dataCount() - 1) {
            loadMoreItems();
        }
    }
}
