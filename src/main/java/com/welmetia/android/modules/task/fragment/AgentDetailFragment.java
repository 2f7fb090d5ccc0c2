/*
 * Shows an agent's total and current commission, invite count and share link. It lets the user
 * open withdrawal or agent-list screens, copy or share the link, or open an external detail page.
 * onBindData creates the manager and a handler, posts a delayed agent-info request, and fills in
 * the link and visibility at once. onSuccessAgentInfo then fills the amounts, while
 * onErrorResponse shows the error. onDestroyView cancels the request if it is still pending, and
 * relies on onBindData having created the handler.
 */
package com.welmetia.android.modules.task.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.App;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.invitation.fragment.BottomFragment;
import com.welmetia.android.modules.invitation.view.BottomViewClickListener;
import com.welmetia.android.modules.task.activity.AgentDetailActivity;
import com.welmetia.android.modules.task.request.AgentInfoRequest;
import com.welmetia.android.modules.task.response.AgentInfoResponse;
import com.welmetia.android.modules.task.view.AgentInfoView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ValidUtil;

public class AgentDetailFragment extends AppBaseFragment implements AgentInfoView {

    /**
     * Total commission, prefixed by the display currency code.
     */
    @BindView(R.id.tv_money)
    RegularFontTextView tvTotalmoney;

    @BindView(R.id.tv_balancemoney)
    RegularFontTextView tvBalance;

    @BindView(R.id.tv_invnum)
    RegularFontTextView tvInv;

    @BindView(R.id.tv_withdraw)
    RegularFontTextView tvWithdraw;

    @BindView(R.id.text_view_link)
    RegularFontTextView textViewLink;

    @BindView(R.id.tv_detail)
    RegularFontTextView tvDetail;


    /**
     * Inline agent info block. initData shows either it or tvDetail.
     */
    @BindView(R.id.linear_info_detail)
    LinearLayout linearInfoDetail;

    @BindView(R.id.linear_invite)
    LinearLayout linearInvite;

    /**
     * Created in onBindData with the no-argument constructor, so it posts to the looper of the
     * thread that ran onBindData.
     */
    Handler handler;

    public static AgentDetailFragment newInstance() {
        return new AgentDetailFragment();
    }

    @Override
    public void onSetupView() {

        super.onSetupView();
        setLayoutView(R.layout.fragment_agentdetail);
    }

    @Override
    public void onBindData() {

        super.onBindData();

        // Passes this fragment, an AgentInfoView, to the manager.
        baseManager = new BaseManager<>(getContext(), this);

        handler = new Handler();

        // The agent-info request runs 300 ms later, while initData fills in the link and
        // visibility at once.
        handler.postDelayed(agentInfoTask, 300L);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Removes the request if it has not run yet, so it does not start after the view is torn
        // down.
        handler.removeCallbacks(agentInfoTask);
        super.onDestroyView();
    }

    /**
     * Kept as one final instance so that removeCallbacks can match the runnable that was posted.
     */
    final Runnable agentInfoTask = new Runnable() {
        @Override
        public void run() {
            getAgentInfo();
        }
    };

    /**
     * One handler serves five views. The generated binding routes their clicks here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.tv_withdraw, R.id.tv_agentinfo, R.id.linear_layout_copy, R.id.tv_detail, R.id.linear_invite})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_withdraw:

                switchFragment(WithdrawDetailFragment.newInstance());
                break;
            case R.id.tv_agentinfo:

                switchFragment(AgentListFragment.newInstance());

                break;
            case R.id.linear_layout_copy:

                copyMethod(baseManager.getUserShareUrl());

                break;
            case R.id.tv_detail:

                // With no agent URL, the tap does nothing.
                if (!ValidUtil.isEmpty(baseManager.getAgentUrl())) {
                    openBrowser(baseManager.getAgentUrl());
                }
                break;
            case R.id.linear_invite:

                showDialog();

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // When this fragment is hosted by AgentDetailActivity, back closes the activity; elsewhere
        // the base fragment decides.
        if (getActivity() instanceof AgentDetailActivity) {
            getActivity().finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {

        // Hides the progress indicator and shows the error text in a one-button dialog.
        hideProgress();
        showOneButtonsDialog(retrofitError.getMessage());
    }

    @Override
    public void onSuccessAgentInfo(AgentInfoResponse agentInfoResponse) {

        // An empty response leaves the previous text in place.
        if (!ValidUtil.isEmpty(agentInfoResponse)) {

            // Both amounts use the same format: display code, a space, then the commission for the
            // current language code with thousands separators.
            tvTotalmoney.setText(agentInfoResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(agentInfoResponse.getTotalCommission(baseManager.getLanguageCode())));
            tvInv.setText(agentInfoResponse.getTotalInv());
            tvBalance.setText(agentInfoResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(agentInfoResponse.getCurrentCommission(baseManager.getLanguageCode())));

        }
    }

    public void getAgentInfo() {

        // The request carries the context and the stored login token.
        baseManager.getAgentInfo(new AgentInfoRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    public void initData() {

        // Builds whose SYSTEM_STATUS equals android-googleplay, ignoring case, show the detail
        // link instead of the inline info block.
        if (App.SYSTEM_STATUS.equalsIgnoreCase("android-googleplay")) {

            linearInfoDetail.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
        } else {
            linearInfoDetail.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
        }


        textViewLink.setText(baseManager.getUserShareUrl());

    }

    private void copyMethod(String link) {

        // Puts the link on the system clipboard as plain text and confirms with a toast.
        ClipboardManager myClipboard = (ClipboardManager) (getContext().getSystemService(Context.CLIPBOARD_SERVICE));
        ClipData myClip = ClipData.newPlainText("label", link);
        myClipboard.setPrimaryClip(myClip);
        displayToast(getContext().getString(R.string.__t_invitation_copy));
    }

    public void openBrowser(String url) {

        // Hands the URL to an app that can view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showShareDialog() {

        BottomFragment bottomFragment = BottomFragment.getInstance(getContext(), baseManager
                .getUserShareUrl(), "", new BottomViewClickListener() {
            @Override
            public void onBottomClickCopy() {
                copyMethod(baseManager.getUserShareUrl());

            }

            @Override
            public void onBottomClickShowToast(String toastText) {
                showOneButtonsDialog(toastText);
            }

            @Override
            public void onBottomClickOther() {
                showDialog();
            }

            @Override
            public void onBottomClickitem(String item) {


            }
        });
        bottomFragment.setCanceledOnTouchOutside(true);
        bottomFragment.setCancelable(true);
        bottomFragment.show();
    }


    /**
     * Sends the share URL as plain text through the system chooser, with a title taken from a
     * string resource.
     */
    private void showDialog() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, baseManager.getUserShareUrl());
        getContext().startActivity(Intent.createChooser(shareIntent, getContext()
                .getString(R.string.__t_invitation_share_to)));
    }
}
