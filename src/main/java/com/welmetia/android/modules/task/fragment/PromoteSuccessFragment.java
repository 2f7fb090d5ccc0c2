/*
 * Shows how many people the user has invited and lists those invites. The data is fetched once
 * through BaseManager when the view is bound and returned through the InviteView callbacks.
 * getInviteList shows progress and sends the request; onSuccessInvite hides the progress, fills
 * the heading and the adapter, then switches between the list and an empty-state layout. Errors
 * only hide the progress. A tap on the image area opens AgentDetailFragment when the user is
 * logged in and baseManager.IsfreeForever() is true.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.task.adapter.InviteListAdapter;
import com.welmetia.android.modules.task.request.GetInviteRequest;
import com.welmetia.android.modules.task.response.GetInviteResponse;
import com.welmetia.android.modules.task.view.InviteView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;

public class PromoteSuccessFragment extends AppBaseFragment implements InviteView {
    /**
     * Bound fields are package-private so the view binding class can assign them directly.
     */
    @BindView(R.id.tv_sign)
    RegularFontTextView tvSign;
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.recycler_invite_list)
    RecyclerView recyclerInviteList;
    private InviteListAdapter inviteListAdapter;


    /**
     * Unlike the list fragments, this attaches no argument Bundle.
     */
    public static PromoteSuccessFragment newInstance() {
        return new PromoteSuccessFragment();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_promotesuccess);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager(getContext(), this);
        inviteListAdapter = new InviteListAdapter(getContext());

        // Change animations take no time, so rows updated in place redraw without a cross-fade.
        recyclerInviteList.getItemAnimator().setChangeDuration(0);
        recyclerInviteList.setFocusable(false);
        recyclerInviteList.setHasFixedSize(true);
        recyclerInviteList.setAdapter(inviteListAdapter);
        recyclerInviteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting defers scrollItem until the scroll callback has returned, so any adapter
                // change it makes happens outside that callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        inviteListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        // The list is loaded once here; this screen has no paging and no pull-to-refresh.
        getInviteList();
    }

    @OnClick({R.id.image_view_close, R.id.linear_layout_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;

            case R.id.linear_layout_img:
                // Both checks must pass; otherwise the tap does nothing.
                if (baseManager.isUserLogin() && baseManager.IsfreeForever()) {
                    switchFragment(AgentDetailFragment.newInstance());
                }
                break;
        }
    }

    @Override
    public void onSuccessInvite(GetInviteResponse getInviteResponse) {
        hideProgress();
        // The invite total from the response is substituted into the heading template.
        tvSign.setText(getString(R.string._t_task_invite_person, getInviteResponse.getTotalinv()));
        inviteListAdapter.setList(getInviteResponse.getDateList());
        // An empty invite list replaces the list with the no-more-data layout; a non-empty one
        // hides that layout.
        chkAdapterIsEmpty();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Only the progress indicator is cleared; the heading, the list and any empty-state layout
        // stay as they were, and no retry is offered.
        hideProgress();
    }

    private void chkAdapterIsEmpty() {
        if (inviteListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty,
                    R.string.__t_home_mymessage_nomoredata, true);
        } else {
            hideExceptionLayout();
        }
    }

    /**
     * Each call shows progress and sends a new request with the current login token; no page
     * number is sent.
     */
    public void getInviteList() {
        showProgress();
        baseManager.getInviteList(new GetInviteRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

}
