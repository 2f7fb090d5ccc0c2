/*
 * Shows the user's records as a paged, pull-to-refresh list loaded through BaseManager, with
 * results returned through the RecordView callbacks. getRecordList starts each load: a fresh load
 * sets page to 1, clears the adapter and shows progress, while a follow-up load appends a loading
 * row. onSuccessRecordList replaces or appends rows according to page and then advances it. A
 * failure of the list request on the first page shows an exception layout, and a failure on a
 * later page shows a retry row in the list.
 */
package com.welmetia.android.modules.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.task.adapter.RecordListAdapter;
import com.welmetia.android.modules.task.model.RecordModel;
import com.welmetia.android.modules.task.request.RecordRequest;
import com.welmetia.android.modules.task.response.RecordListResponse;
import com.welmetia.android.modules.task.view.RecordView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class RecordListFragment extends AppBaseFragment implements
        RecordListAdapter.OnClickListener, RecordView {
    /**
     * Package-private so the view binding class can assign it; the same applies to
     * pullRefreshLayout.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewList;
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;
    private RecordListAdapter recordListAdapter;
    /**
     * The next page to request. A fresh load sets it to 1, and only a success increments it, so a
     * failed page is asked for again on retry.
     */
    private int page;


    /**
     * Attaches an empty argument Bundle, so getArguments() is never null for this fragment.
     */
    public static RecordListFragment newInstance() {
        RecordListFragment fragment = new RecordListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_record_list);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must be created before getRecordList runs at the end of this method, because that call
        // uses it for the request and the login token.
        baseManager = new BaseManager(getContext(), this);
        recordListAdapter = new RecordListAdapter(getContext(), this);
        recyclerViewList.setFocusable(false);
        recyclerViewList.setNestedScrollingEnabled(false);
        recyclerViewList.setHasFixedSize(true);
        recyclerViewList.setAdapter(recordListAdapter);
        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting runs scrollItem after the scroll callback returns, so any adapter change
                // it makes happens outside that callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recordListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        pullRefreshLayout.setRecyclerView(recyclerViewList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideKeyboard();
                // The spinner is cleared only by a page-1 success or by a page-1 failure of the
                // list request.
                pullRefreshLayout.setRefreshing(true);
                getRecordList(true);
            }
        });
        // The first load is a fresh load, so the page field, which starts at 0, becomes 1 before
        // the request is sent.
        getRecordList(true);
    }

    @OnClick({R.id.image_view_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_view_close) {
            backToPreviousFragment();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the current value of page; after two successful pages it is 3, so this asks for
        // page 3.
        getRecordList(false);
    }

    @Override
    public void onClickItem(RecordModel recordModel, int position) {

    }

    @Override
    public void retryItems() {
        // page was not advanced by the failed request, so the same page is requested again.
        getRecordList(false);
    }

    @Override
    public void onSuccessRecordList(RecordListResponse getRecordResponse) {
        hideProgress();
        // The increment comes after this check, so page still names the page just received; 1
        // replaces the rows and stops the refresh spinner.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
            recordListAdapter.setList(getRecordResponse.getRecordModels());
        } else {
            recordListAdapter.loadMoreData(getRecordResponse.getRecordModels());
        }
        // For example, a successful first load moves page from 1 to 2.
        page++;
        chkAdapterIsEmpty();

    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // Only errors whose URL equals this path, ignoring case, count as list failures; any other
        // error is shown in a dialog.
        if (error.getUrl().equalsIgnoreCase("/mission/get_user_missions")) {
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                showExceptionLayout(error.getMessage());
            } else {
                recordListAdapter.setRetryItemView();
            }
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(final Object extraData) {
        super.onClickButtonRetry(extraData);
        // Retrying from the exception layout reloads from page 1 with a cleared list.
        getRecordList(true);
    }

    private void chkAdapterIsEmpty() {
        if (recordListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty,
                    R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    private void getRecordList(boolean isNew) {
        if (isNew) {
            page = 1;
            // The adapter is emptied before the request, so rows from an earlier load never mix
            // with the new first page.
            recordListAdapter.clear();
            hideExceptionLayout();
            showProgress();
        } else {
            recordListAdapter.setLoadingItemView();
        }
        // The page number is sent as a string, such as "1" on a fresh load.
        baseManager.recordlist(new RecordRequest.Builder()
                .token(baseManager.getLoginToken())
                .page(String.valueOf(page))
                .context(getContext())
                .build());
    }
}
