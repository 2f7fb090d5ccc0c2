/*
 * Shows a paged, pull-to-refresh list of agents with a running total. Pages are loaded through
 * BaseManager, and results come back through the GetAgentListView callbacks. getAgentList starts
 * every load: a fresh load resets page to 1, clears the adapter and shows progress, while a
 * follow-up load only adds a loading row. onSuccessGetAgentList replaces or appends rows depending
 * on page and then advances page, so the shared counter holds the next page to request. A failure
 * of the list request on page 1 shows an exception layout; a failure on a later page puts a retry
 * row into the list.
 */
package com.welmetia.android.modules.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.task.adapter.AgentListAdapter;
import com.welmetia.android.modules.task.model.AgentModel;
import com.welmetia.android.modules.task.request.GetAgentListRequest;
import com.welmetia.android.modules.task.response.GetAgentListResponse;
import com.welmetia.android.modules.task.view.GetAgentListView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class AgentListFragment extends AppBaseFragment implements
        AgentListAdapter.OnClickListener, GetAgentListView {
    /**
     * Package-private rather than private because the view binding class assigns this field
     * directly; the same holds for the other two bound fields.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewList;
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.text_view_total_agent)
    AppCompatTextView textViewTotalAgent;
    private AgentListAdapter agentListAdapter;
    /**
     * Number of the page the next request asks for. A fresh load resets it to 1, and only a
     * successful response increments it, so after a failure the same page is requested again.
     */
    private int page;


    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null even though nothing is read
     * from it.
     */
    public static AgentListFragment newInstance() {
        AgentListFragment fragment = new AgentListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_agent_list);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must exist before getAgentList runs at the end of this method, which uses it both to
        // send the request and to read the login token.
        baseManager = new BaseManager(getContext(), this);
        agentListAdapter = new AgentListAdapter(getContext(), this);
        recyclerViewList.setFocusable(false);
        // With nested scrolling off, the list does not pass its scroll deltas to a scrolling
        // parent; scrolling is observed through the listener added below.
        recyclerViewList.setNestedScrollingEnabled(false);
        recyclerViewList.setHasFixedSize(true);
        recyclerViewList.setAdapter(agentListAdapter);
        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers scrollItem until after the current scroll callback, so anything
                // it changes in the adapter happens outside that callback, where RecyclerView
                // allows it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        agentListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        pullRefreshLayout.setRecyclerView(recyclerViewList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideKeyboard();
                // The spinner is switched on here and switched off only by a page-1 success or by
                // a page-1 failure of the list request.
                pullRefreshLayout.setRefreshing(true);
                getAgentList(true);
            }
        });
        // The first load is a fresh load, so page becomes 1 even though the field starts at 0.
        getAgentList(true);
    }

    @OnClick({R.id.image_view_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_view_close) {
            backToPreviousFragment();
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for whatever page currently holds, without resetting it; after the first page
        // succeeds page is 2, so this requests page 2.
        getAgentList(false);
    }

    @Override
    public void onClickItem(AgentModel agentModel, int position) {

    }

    @Override
    public void retryItems() {
        // A failed follow-up load does not advance page, so this asks for the same page again
        // behind a loading row.
        getAgentList(false);
    }

    @Override
    public void onSuccessGetAgentList(GetAgentListResponse getAgentResponse) {
        hideProgress();
        showTotal(getAgentResponse.getTotal());
        // page still holds the number of the page just received, because the increment comes after
        // this check; 1 means the rows are replaced rather than appended.
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
            agentListAdapter.setList(getAgentResponse.getAgentModelList());
        } else {
            agentListAdapter.loadMoreData(getAgentResponse.getAgentModelList());
        }
        // Advance only after the rows are applied: a successful first load moves page from 1 to 2.
        page++;
        // Runs after every success, so an empty first page shows the no-result layout, and a
        // non-empty result hides any layout left from an earlier failure.
        chkAdapterIsEmpty();

    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // The total is reset to a dash on every error, including errors from other requests.
        showTotal("-");
        // Only errors whose URL equals this path, ignoring case, are handled as list failures; any
        // other error is shown in a one-button dialog.
        if (error.getUrl().equalsIgnoreCase("/mission/purchase_list")) {
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                showExceptionLayout(error.getMessage());
            } else {
                // For later pages, the rows already shown stay in place and a retry row is
                // appended; tapping it reaches retryItems.
                agentListAdapter.setRetryItemView();
            }
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(final Object extraData) {
        super.onClickButtonRetry(extraData);
        // Retrying from the exception layout restarts the whole list from page 1.
        getAgentList(true);
    }

    private void chkAdapterIsEmpty() {
        if (agentListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty,
                    R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    private void getAgentList(boolean isNew) {
        if (isNew) {
            page = 1;
            // The old rows are cleared before the request, so the list is empty while the first
            // page loads.
            agentListAdapter.clear();
            hideExceptionLayout();
            showProgress();
        } else {
            agentListAdapter.setLoadingItemView();
        }
        // The page number is sent as text, for example "1" on a fresh load.
        baseManager.getAgentList(new GetAgentListRequest.Builder()
                .token(baseManager.getLoginToken())
                .context(getContext())
                .page(String.valueOf(page))
                .build());
    }

    private void showTotal(String total) {
        textViewTotalAgent.setText(total);
    }
}
