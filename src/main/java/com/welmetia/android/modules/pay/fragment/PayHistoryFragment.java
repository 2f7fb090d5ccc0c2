/*
 * Shows a paged pay-history list split into three tabs and reloads it from page 1 whenever the tab
 * changes, the list is pulled to refresh, or the retry button is pressed. Each fetch goes through
 * BaseManager, which returns results to onSuccessGetPayHistory or onErrorResponse. The `type` and
 * `page` fields hold the state those callbacks share. The selected tab decides which status value
 * is sent and which tab is highlighted. A response is applied only if it carries the tab that is
 * still selected, and `page` advances only on such a response, so later calls ask for the next
 * page.
 */
package com.welmetia.android.modules.pay.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.pay.adapter.PayHistoryAdapter;
import com.welmetia.android.modules.pay.model.PayHistoryModel;
import com.welmetia.android.modules.pay.request.GetPayHistoryRequest;
import com.welmetia.android.modules.pay.response.GetPayHistoryResponse;
import com.welmetia.android.modules.pay.view.GetPayHistoryView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class PayHistoryFragment extends AppBaseFragment implements PayHistoryAdapter.OnClickListener, GetPayHistoryView {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.text_view_completed)
    RegularFontTextView textViewCompleted;
    @BindView(R.id.text_view_to_processed)
    RegularFontTextView textViewProcessed;
    @BindView(R.id.text_view_refund_status)
    RegularFontTextView textViewRefundstatus;
    @BindView(R.id.linear_layout_top)
    LinearLayout linearLayoutTop;

    private PayHistoryAdapter payHistoryAdapter;
    /**
     * Tab identifiers, passed along with each request and handed back to onSuccessGetPayHistory so
     * it can tell which tab a response belongs to.
     */
    private final int TYPE_COMPLETE = 0;
    private final int TYPE_PROGRESSED = 1;
    private final int TYPE_REFUNDsTATUS = 2;

    /**
     * Selected tab; the screen opens on the completed tab.
     */
    private int type = TYPE_COMPLETE;
    /**
     * Next page to request: getPayHistory(true) sets it to 1, and each accepted success adds one,
     * so after the first page loads it is 2 and a load-more asks for page 2.
     */
    private int page;

    /**
     * No arguments are needed; the empty bundle only means getArguments is non-null.
     */
    public static PayHistoryFragment newInstance() {
        PayHistoryFragment fragment = new PayHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_pay_history);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The tab bar stays hidden until the first successful response makes it visible.
        linearLayoutTop.setVisibility(View.INVISIBLE);
        // Passing this as the view lets the manager deliver results to the callbacks below.
        baseManager = new BaseManager<>(getContext(), this);
        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting runs scrollItem on a later pass of the message loop, outside the scroll
                // callback; the adapter field is assigned below, before any scroll can happen.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        payHistoryAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });
        payHistoryAdapter = new PayHistoryAdapter(getContext(), this);
        recyclerViewList.setFocusable(true);
        recyclerViewList.setHasFixedSize(true);
        recyclerViewList.setNestedScrollingEnabled(true);
        recyclerViewList.setAdapter(payHistoryAdapter);
        pullRefreshLayout.setRecyclerView(recyclerViewList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideKeyboard();
                // The spinner is switched off again only when a first-page response or error
                // arrives.
                pullRefreshLayout.setRefreshing(true);
                getPayHistory(true);
            }
        });
        // Highlights the default tab before the first fetch.
        reloadTopBar();
        getPayHistory(true);
    }

    @OnClick({R.id.text_view_completed, R.id.relative_layout_close, R.id.text_view_to_processed, R.id.text_view_refund_status})
    public void onViewClicked(View view) {
        // Each tab click sets `type` first, so the fetch and the highlight both use the new tab,
        // and every fetch restarts from page 1.
        switch (view.getId()) {
            case R.id.text_view_completed:
                type = TYPE_COMPLETE;
                getPayHistory(true);
                reloadTopBar();
                break;
            case R.id.text_view_to_processed:
                type = TYPE_PROGRESSED;
                reloadTopBar();
                getPayHistory(true);
                break;
            case R.id.text_view_refund_status:
                type = TYPE_REFUNDsTATUS;
                getPayHistory(true);
                reloadTopBar();
                break;
            case R.id.relative_layout_close:
                onBackPressed();
                break;
        }
    }


    @Override
    public void loadMoreItems() {
        // Requests the current `page` without clearing the list; the adapter shows a loading row
        // meanwhile.
        getPayHistory(false);
    }

    @Override
    public void retryItems() {
        // Because `page` only advances on success, retrying after a failed load-more asks for that
        // same page again.
        getPayHistory(false);
    }

    @Override
    public void onClickPayHistoryModel(PayHistoryModel payHistoryModel, int position) {
    }

    @Override
    public void onSuccessGetPayHistory(GetPayHistoryResponse getPayHistoryResponse, int type) {
        hideProgress();
        linearLayoutTop.setVisibility(View.VISIBLE);
        isLoading = false;
        // Drops responses for a tab no longer selected: a completed-tab request (type 0) answered
        // after switching to refunds (type 2) leaves the list and `page` untouched.
        if (this.type == type) {
            // Page 1 replaces the list and ends pull-to-refresh; later pages are appended.
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                payHistoryAdapter.setList(getPayHistoryResponse.getPayHistoryModelList());
            } else {
                payHistoryAdapter.loadMoreData(getPayHistoryResponse.getPayHistoryModelList());
            }
            page++;
        }
        // The empty check runs on every success, including discarded ones.
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        // Only errors from the history request affect the list; any other failing request shows a
        // dialog instead.
        if (retrofitError.getUrl().equalsIgnoreCase("/pay/packagehis")) {
            // A failed first page fills the screen with the error, while a failed later page keeps
            // loaded rows and shows a retry row.
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
                showExceptionLayout(retrofitError.getMessage());
            } else {
                payHistoryAdapter.setRetryItemView();
            }
        } else {
            showOneButtonsDialog(retrofitError.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        // The exception-layout retry starts the list over from page 1.
        getPayHistory(true);
    }

    private void getPayHistory(boolean isFirstCall) {
        // A first call clears rows and errors and shows the progress view; a load-more only adds a
        // loading row.
        if (isFirstCall) {
            page = 1;
            payHistoryAdapter.clear();
            hideExceptionLayout();
            showProgress();
        } else {
            payHistoryAdapter.setLoadingItemView();
        }

        // Map the selected tab to the server's order status code
        int typeHistory;
        switch (this.type) {
            case TYPE_COMPLETE:
                typeHistory = 4;
                break;
            case TYPE_PROGRESSED:
                typeHistory = 3;
                break;
            case TYPE_REFUNDsTATUS:
            // Any value other than the first two tabs is sent as 5.
            default:
                typeHistory = 5;
                break;
        }

        // The tab type is passed beside the request so the success callback can compare it with
        // the tab selected when the response arrives.
        baseManager.getPayHistory(new GetPayHistoryRequest.Builder()
                .token(baseManager.getLoginToken())
                .page(String.valueOf(page))
                .context(getContext())
                .status(String.valueOf(typeHistory))
                .build(), this.type);
    }

    private void chkAdapterIsEmpty() {
        // Shows the empty-state layout when no rows remain, otherwise removes any exception
        // layout.
        if (payHistoryAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        } else {
            hideExceptionLayout();
        }
    }

    private void reloadTopBar() {
        // Exactly one tab gets a shaped background and bold text; setBackgroundResource(0) removes
        // the background from the others.
        if (type == TYPE_COMPLETE) {
            textViewCompleted.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_top_left_corner));
            textViewProcessed.setBackgroundResource(0);
            textViewRefundstatus.setBackgroundResource(0);

            textViewCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViewProcessed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewRefundstatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (type == TYPE_PROGRESSED) {
            textViewCompleted.setBackgroundResource(0);
            textViewProcessed.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_left_right));
            textViewRefundstatus.setBackgroundResource(0);

            textViewProcessed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViewCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewRefundstatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (type == TYPE_REFUNDsTATUS) {
            textViewCompleted.setBackgroundResource(0);
            textViewProcessed.setBackgroundResource(0);
            textViewRefundstatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_shadow_bg_white_top_right));

            textViewRefundstatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViewCompleted.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewProcessed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
