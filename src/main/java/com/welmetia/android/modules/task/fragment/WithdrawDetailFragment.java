/*
 * Shows a paged list of withdrawal records and three commission totals, all loaded through
 * baseManager. getWithdrawList(true) starts a full reload from page 1 with a progress spinner, and
 * getWithdrawList(false) appends the next page under a loading row. The outcome comes back through
 * onSuccessGetWithdrawList or onErrorResponse. Success fills the totals, replaces or appends
 * adapter rows depending on page, then advances page. The withdraw button reads the last stored
 * response to decide whether to open WithdrawFragment or show a dialog.
 */
package com.welmetia.android.modules.task.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.task.adapter.WithdrawAdapter;
import com.welmetia.android.modules.task.model.WithdrawModel;
import com.welmetia.android.modules.task.request.GetWithdrawListRequest;
import com.welmetia.android.modules.task.response.GetWithdrawListResponse;
import com.welmetia.android.modules.task.view.GetWithdrawListView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class WithdrawDetailFragment extends AppBaseFragment implements WithdrawAdapter.OnClickListener,
        GetWithdrawListView {

    /**
     * Assigned by WithdrawDetailFragment_ViewBinding from the inflated layout, and set back to
     * null in its unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewList;

    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;

    @BindView(R.id.text_view_mybalance)
    AppCompatTextView textViewMybalance;

    @BindView(R.id.text_view_total_amount)
    AppCompatTextView textViewTotalAmount;

    @BindView(R.id.text_view_withdraw)
    AppCompatTextView textViewWithdraw;

    //==============================================================================================
    //Properties
    //==============================================================================================

    private int page;
    /**
     * Created in onBindData; every list method below assumes it is non-null.
     */
    private WithdrawAdapter withdrawAdapter;
    /**
     * Latest successful list response, or null until the first load succeeds; the withdraw button
     * uses it as its precondition.
     */
    GetWithdrawListResponse getWithdrawListResponse;

    public static WithdrawDetailFragment newInstance() {
        return new WithdrawDetailFragment();
    }

    //==============================================================================================
    //Override Method
    //==============================================================================================

    @Override
    public void onSetupView() {
        super.onSetupView();

        // Picks the layout whose views the binding class looks up.
        setLayoutView(R.layout.fragment_withdrawdetail);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Passes this fragment as the callback view, so results of getWithdrawList come back to
        // onSuccessGetWithdrawList or onErrorResponse.
        baseManager = new BaseManager<>(getContext(), this);
        withdrawAdapter = new WithdrawAdapter(getContext(), this);
        recyclerViewList.setFocusable(false);
        recyclerViewList.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that adapter content changes do not resize the list
        // itself.
        recyclerViewList.setHasFixedSize(true);
        recyclerViewList.setAdapter(withdrawAdapter);


        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Posting defers scrollItem until the current scroll callback has returned, so the
                // layout manager reflects the new scroll position.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        withdrawAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        pullRefreshLayout.setRecyclerView(recyclerViewList);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hideKeyboard();

                // Keeps the refresh indicator visible until a page-1 result or error turns it off.
                pullRefreshLayout.setRefreshing(true);
                getWithdrawList(true);
            }
        });

        // First load when the view is bound, with progress shown and page reset to 1.
        getWithdrawList(true);
    }

    @Override
    public void onClickItem(WithdrawModel withdrawModel, int position) {

    }


    //==============================================================================================
    //Class Method
    //==============================================================================================

    @OnClick({R.id.image_view_close,R.id.textview_withdraw, R.id.linear_layout_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close :
                backToPreviousFragment();
                break;
            case R.id.linear_layout_info:
                // Info dialog shows the withdraw rules text with a single OK button that only
                // dismisses it.
                showTwoButtonsDialog(baseManager.getWithdrawInfo(), getString(R.string.__t_global_text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (twoButtonsDialog != null) {
                                    twoButtonsDialog.dismiss();
                                }
                            }
                        }, true);
                break;
            case R.id.textview_withdraw:
                // Blocks withdrawal until a response has arrived and the parsed commission reaches
                // 50, so "49.99" gives the minimum-amount dialog while "50" opens
                // WithdrawFragment.
                if (!ValidUtil.isEmpty(getWithdrawListResponse)){
                    if (ParseUtil.parseDouble(getWithdrawListResponse.getCurrentCommissionRmb()) < 50.0){
                        showOneButtonsDialog(getString(R.string.__t_agent_withdraw_min_amount, "50"));
                    }else {
                        switchFragment(WithdrawFragment.newInstance());
                    }
                }else {
                    // Reached when no list load has succeeded yet, for example while the first
                    // request is pending or after it failed.
                    showOneButtonsDialog(getString(R.string.__t_agent_withdraw_amount_invalid));
                }
                break;
        }
    }

    @Override
    public void onSuccessGetWithdrawList(GetWithdrawListResponse response) {
        // Stored before the views are updated so the withdraw button sees the newest amounts.
        getWithdrawListResponse = response;
        hideProgress();

        // Each label is the currency display code, a space and the comma-formatted amount chosen
        // by the current language code.
        textViewMybalance.setText(response.getCostDisplayCode(getContext()) + " " + FormatterUtil
                .getDecimalFormatWithCommas(response.getCurrentCommissionSgd(baseManager.getLanguageCode())));
        textViewTotalAmount.setText(response.getCostDisplayCode(getContext()) + " " + FormatterUtil
                .getDecimalFormatWithCommas(response.getTotalCommissionSgd(baseManager.getLanguageCode())));
        textViewWithdraw.setText(response.getCostDisplayCode(getContext()) + " " + FormatterUtil
                .getDecimalFormatWithCommas(response.getWithdrawSgd(baseManager.getLanguageCode())));

        // Page 1 replaces the adapter contents and ends the pull-refresh indicator; any later page
        // is appended.
        if(page == 1) {
            pullRefreshLayout.setRefreshing(false);
            withdrawAdapter.setList(response.getWithdrawModels());
        } else {
            withdrawAdapter.loadMoreData(response.getWithdrawModels());
        }

        // Advanced only on success, so after a refresh requests page 1 the next load-more asks for
        // page 2.
        page++;
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();

        // Only failures of the withdraw list request change list state; any other request's error
        // is shown in a dialog.
        if(retrofitError.getUrl().equalsIgnoreCase("/mission/withdraw_list")) {
            // page is still 1 when the first load fails, because it only advances on success, so
            // the whole screen switches to the exception layout.
            if(page == 1) {
                pullRefreshLayout.setRefreshing(false);
                showExceptionLayout(retrofitError.getMessage());

            } else {
                // A failed later page leaves loaded rows in place and shows a retry row;
                // retryItems then resends the same page.
                withdrawAdapter.setRetryItemView();

            }
        } else {
            showOneButtonsDialog(retrofitError.getMessage());
        }
    }

    /**
     * Load-more and retry both request the current page value without resetting it.
     */
    @Override
    public void onLoadMore() {
        getWithdrawList(false);
    }

    @Override
    public void retryItems() {
        getWithdrawList(false);
    }

    @Override
    public void onClickButtonRetry(Object object) {
        // Retry from the exception layout restarts from page 1 with progress.
        super.onClickButtonRetry(object);

        getWithdrawList(true);
    }

    private void chkAdapterIsEmpty() {
        // Checked after every successful load so an empty first page shows the no-result layout.
        if(withdrawAdapter.isEmpty()){
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
        }
        else{
            hideExceptionLayout();
        }
    }

    private void getWithdrawList(boolean showProgress) {
        // if show progress to refresh data
        if(showProgress) {

            // A full reload resets paging and clears old rows before the request, so a late page
            // cannot mix with fresh results.
            page = 1;
            withdrawAdapter.clear();
            hideExceptionLayout();
            showProgress();

        }
        else {
            // Incremental loads show a loading row at the list end instead of the full-screen
            // progress.
            withdrawAdapter.setLoadingItemView();
        }

        // Page is sent as a string built from the current counter.
        baseManager.getWithdrawList(new GetWithdrawListRequest.Builder()
                .token(baseManager.getLoginToken())
                .page(String.valueOf(page))
                .context(getContext())
                .build());
    }

    /**
     * Does nothing while a dialog is already showing, so repeated taps do not stack dialogs.
     */
    protected void showTwoButtonsDialog(String str, String btnTwoString, View.OnClickListener clickListener, boolean isCancelAble) {
        if (twoButtonsDialog != null && twoButtonsDialog.isShowing()) {
        } else {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_agent_relus, null);
            twoButtonsDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme).create();
            if ( twoButtonsDialog.getWindow() != null) {
                // Transparent window background lets the inflated layout's own background define
                // the dialog's look.
                twoButtonsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            twoButtonsDialog.setView(view);

            RegularFontTextView textViewMessage = view.findViewById(R.id.text_view_message);
            RegularFontTextView textViewButtonTwo = view.findViewById(R.id.text_view_button_two);
            textViewMessage.setText(str);
            // An empty button text hides the button, leaving a message-only dialog.
            if (!ValidUtil.isEmpty(btnTwoString)) {
                textViewButtonTwo.setVisibility(View.VISIBLE);
                textViewButtonTwo.setText(btnTwoString);
                textViewButtonTwo.setOnClickListener(clickListener);
            } else {
                textViewButtonTwo.setVisibility(View.GONE);
            }
            twoButtonsDialog.show();
            // Applied after show; the same flag controls both back-button cancel and touch-outside
            // cancel.
            twoButtonsDialog.setCancelable(isCancelAble);
            twoButtonsDialog.setCanceledOnTouchOutside(isCancelAble);
        }
    }


}
