/*
 * Keeps baseManager as state shared by the list request, the user-info reload and subclasses.
 * Binding creates it, draws the stored validity, then requests the list, and each successful list
 * rebuilds every row. After an update carrying the reload flag, the user-info success redraws the
 * validity. List errors replace the page with a retry layout, while other errors only show a
 * dialog.
 */
package com.welmetia.android.modules.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.fragment.AccountFragment;
import com.welmetia.android.modules.main.request.GetUserInfoRequest;
import com.welmetia.android.modules.main.response.GetUerResponse;
import com.welmetia.android.modules.main.response.LogoutResponse;
import com.welmetia.android.modules.main.view.GetUserInfoView;
import com.welmetia.android.modules.message.response.GetWebLoginUrlResponse;
import com.welmetia.android.modules.pay.model.PackageModel;
import com.welmetia.android.modules.pay.request.PackageBuyRequest;
import com.welmetia.android.modules.pay.response.PackageBuyResponse;
import com.welmetia.android.modules.pay.view.PackageBuyView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ValidUtil;

/**
 * Lists the VIP packages; tapping one opens PayFragment for it. PayFragment comes back here with
 * ARG_RELOAD_USER_INFO after a payment, and the stored validity is then refreshed.
 */
public class PackageBuyFragment extends AppBaseFragment implements PackageBuyView, GetUserInfoView {

    @BindView(R.id.linear_layout_vip_date)
    LinearLayout linearLayoutVipDate;
    @BindView(R.id.text_view_expire_date)
    RegularFontTextView textViewExpireDate;
    @BindView(R.id.linear_layout_package_list)
    LinearLayout linearLayoutPackageList;

    public static PackageBuyFragment newInstance() {
        PackageBuyFragment fragment = new PackageBuyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_package_buy);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Created before reloadExpireDate and getPackageList use it. MemberFragment relies on it
        // existing once super.onBindData returns.
        baseManager = new BaseManager<>(getContext(), this);
        reloadExpireDate();
        getPackageList();
    }

    @Override
    public void onUpdateFragment(Bundle data) {
        super.onUpdateFragment(data);
        // The bundle may be null, and the flag defaults to false, so only a bundle that carries
        // true triggers the reload. The login check is there because the request needs a token.
        if (data != null && data.getBoolean("ARG_RELOAD_USER_INFO", false) && baseManager.isUserLogin()) {
            showProgress();
            baseManager.getUserInfo(new GetUserInfoRequest.Builder()
                    .token(baseManager.getLoginToken())
                    .context(getContext())
                    .build());
        }
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.text_view_history:
                switchFragment(PayHistoryFragment.newInstance());
                break;
        }
    }

    private void getPackageList() {
        // Clears a previous error layout first so that a retry starts again from the loading
        // state.
        hideExceptionLayout();
        showProgress();
        baseManager.packageList(new PackageBuyRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    protected void reloadExpireDate() {
        // Hands the validity baseManager holds, plus the layout and text view to fill, to
        // AccountFragment.showDate; no request is made.
        AccountFragment.showDate(linearLayoutVipDate, textViewExpireDate, baseManager.getValidate());
    }

    @Override
    public void onSuccessPackage(PackageBuyResponse response) {
        hideProgress();
        // Old rows are removed first, so a retry or a second response does not add the packages
        // twice.
        linearLayoutPackageList.removeAllViews();
        if (ValidUtil.isEmpty(response.getPackageModels())) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, true);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final PackageModel packageModel : response.getPackageModels()) {
            // Rows are inflated without attaching and added at the end of each pass. Their price
            // is the display code, a space and the formatted display cost, the same format as
            // CardPayFragment.
            View row = inflater.inflate(R.layout.item_package_buy, linearLayoutPackageList, false);
            ((RegularFontTextView) row.findViewById(R.id.text_view_title)).setText(packageModel.getName());
            ((RegularFontTextView) row.findViewById(R.id.text_view_description)).setText(packageModel.getDescription());
            ((RegularFontTextView) row.findViewById(R.id.textView_price)).setText(packageModel.getCostDisplayCode(getContext())
                    + " " + FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealDisplayCost(baseManager.getLanguageCode())));
            // packageModel is final for each pass, so each row's click opens PayFragment for its
            // own package.
            row.setOnClickListener(v -> {
                // Paying needs a session token.
                if (baseManager.isUserLogin()) {
                    switchFragment(PayFragment.newInstance(packageModel));
                } else {
                    showOneButtonsDialog(getString(R.string._t_task_please_login));
                }
            });
            linearLayoutPackageList.addView(row);
        }
    }

    @Override
    public void onSuccessGetUserInfo(GetUerResponse response) {
        // Only redraws the validity from baseManager; the response body is not read here.
        hideProgress();
        reloadExpireDate();
    }

    @Override
    public void onSuccessLogout(LogoutResponse response) {
        hideProgress();
    }

    @Override
    public void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response) {
        hideProgress();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // Errors are split by request path. A failed "/pay/packagelist" call replaces the page
        // with the exception layout and its retry. Any other failure, such as the user-info
        // reload, shows a dialog and keeps the list.
        if (error.getUrl().equalsIgnoreCase("/pay/packagelist")) {
            showExceptionLayout(error.getMessage());
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object object) {
        super.onClickButtonRetry(object);
        // Retry repeats only the package request, not a failed user-info reload.
        getPackageList();
    }
}
