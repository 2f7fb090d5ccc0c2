/*
 * Shows the devices on which the current user is logged in, and lets the user force a logout on
 * any other device. On binding, it builds a `BaseManager` with itself as the callback and sets up
 * a `RecyclerView` with a `LoginlistAdapter`, then requests the list. The list request's success
 * handler fills or extends the adapter, depending on a page counter that the request path resets.
 * Tapping an item either refuses, if it matches this device's IMEI, or asks for confirmation and
 * sends a force-logout request. The item's adapter position travels with that request, so the
 * matching row can be removed on success.
 */
package com.welmetia.android.modules.auth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.adapter.LoginlistAdapter;
import com.welmetia.android.modules.auth.model.MachineModel;
import com.welmetia.android.modules.auth.request.ForcelogoutRequest;
import com.welmetia.android.modules.auth.request.LoginlistRequest;
import com.welmetia.android.modules.auth.response.ForcelogoutResponse;
import com.welmetia.android.modules.auth.response.LoginlistResponse;
import com.welmetia.android.modules.auth.view.LoginlistView;
import com.welmetia.android.util.SystemUtil;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;

/**
 * Acts as both the view callback for `BaseManager` network results and the click listener for
 * adapter items.
 */
public class LoginlistFragment extends AppBaseFragment implements LoginlistView, LoginlistAdapter.OnClickListener {

    @BindView(R.id.image_view_close) AppCompatImageView imageViewClose;
    @BindView(R.id.recycler_login_list) RecyclerView recyclerLoginList;
    @BindView(R.id.relative_layout) RelativeLayout relativeLayout;
    @BindView(R.id.text_view_note) RegularFontTextView textViewNote;

    private LoginlistAdapter loginlistAdapter;

    /**
     * Tells the success handler whether to replace or append. It is 1 after a fresh load and is
     * incremented after each successful response.
     */
    private int page = 1;

    /**
     * The arguments bundle is empty. It is still set so the fragment has a non-null arguments
     * object.
     */
    public static LoginlistFragment newInstance() {
        LoginlistFragment fragment = new LoginlistFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_login_list);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Passing `this` routes `loginList` and `forceLogout` results back into
        // `onSuccessLoginlist`, `onSuccessForceLogout` and `onErrorResponse`.
        baseManager = new BaseManager<>(getContext(), this);
        textViewNote.setText(getContext().getString(R.string.__t_device_noted, getContext().getString(R.string.__t_appname)));
        // The note and the layout stay hidden until the first successful list response makes them
        // visible.
        textViewNote.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.GONE);

        // Built as "brand:model" from the system values. It is handed to the adapter together with
        // this device's IMEI.
        String model = SystemUtil.getDeviceBrand() +":"+ SystemUtil.getSystemModel();
        String imei = SettingsUtil.getDeviceImei(getContext());


        loginlistAdapter = new LoginlistAdapter(getContext(), this, model, imei);
        // A zero change duration makes updated rows redraw immediately instead of running the
        // change animation.
        recyclerLoginList.getItemAnimator().setChangeDuration(0);
        recyclerLoginList.setFocusable(false);
        recyclerLoginList.setHasFixedSize(true);
        recyclerLoginList.setAdapter(loginlistAdapter);

        // `true` resets the page counter, hides any exception layout and shows the full-screen
        // progress indicator.
        getLoginList(true);
    }

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        // The id check keeps the handler limited to the close layout, even though the click
        // binding routes only that one view here.
        if (view.getId() == R.id.relative_layout_close) {
            onBackPressed();
        }
    }

    @Override
    public void onSuccessLoginlist(LoginlistResponse response) {
        textViewNote.setVisibility(View.VISIBLE);
        hideProgress();
        relativeLayout.setVisibility(View.VISIBLE);
        isLoading = false;

        // On page 1 the adapter's contents are replaced. Later responses append. For example, the
        // first response arrives with page 1, fills the list, and leaves page at 2.
        if (page == 1)
            loginlistAdapter.setList(response.getLoginList());
        else
            loginlistAdapter.loadMoreData(response.getLoginList());

        page += 1;
        // Runs after the adapter update, so the empty-state layout reflects the list as it now
        // stands.
        chkAdapterIsEmpty();
    }

    @Override
    public void onSuccessForceLogout(ForcelogoutResponse response, int position) {
        hideProgress();
        // `position` is the adapter index captured when the item was tapped and carried through
        // `forceLogout` to this callback.
        loginlistAdapter.removeItem(position);
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // A list-load failure uses the exception layout, whose retry button leads to
        // `onClickButtonRetry`. Failures for any other URL show a one-button dialog instead.
        if (error.getUrl().equalsIgnoreCase("/user/loginlist")) {
            showExceptionLayout(error.getMessage());
        } else if (error.getUrl().equalsIgnoreCase("/user/forcelogout")) {
            showOneButtonsDialog(error.getMessage());
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    @Override
    public void onClickButtonRetry(Object source) {
        super.onClickButtonRetry(source);
        // Reloads from page 1 with the full-screen progress indicator, the same as the first load.
        getLoginList(true);
    }

    @Override
    public void onClickItem(final MachineModel machineModel, final int position) {

        String imei;
        String name;

        // The display name falls back to the IMEI when the device name is empty. A device with no
        // name is therefore labelled and compared by its IMEI.
        if (!ValidUtil.isEmpty(machineModel.getDeviceName())) {
            name = machineModel.getDeviceName();
        } else {
            name = machineModel.getImei();
        }

        // An empty IMEI is replaced by "-" for the comparison below.
        if (!ValidUtil.isEmpty(machineModel.getImei())) {
            imei = machineModel.getImei();
        } else {
            imei = "-";
        }

        String deviceImei = SettingsUtil.getDeviceImei(getContext());
        SystemUtil.getDeviceBrand();
        SystemUtil.getSystemModel();

        // The current device cannot be logged out from this list
        if (imei.equalsIgnoreCase(deviceImei) || name.equalsIgnoreCase(deviceImei) ) {
            showOneButtonsDialog(getContext().getString(R.string.__t_device_to_setting_logout));
        } else {
            // Only devices that do not match this one reach the confirmation dialog. The positive
            // button dismisses it and starts the logout, and the negative button only dismisses
            // it.
            showTwoButtonsDialog(
                    getString(R.string.__t_device_confirmation),
                    getString(R.string.__t_device_message, name),
                    getString(R.string.__t_device_positive),
                    getString(R.string.__t_device_nagetive),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                            forceLogoutDevice(machineModel, position);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                        }
                    }
            );
        }
    }

    @Override
    public void loadMoreItems() {
    }

    @Override
    public void retryItems() {
    }

    //region API Requests
    public void getLoginList(boolean isAdd) {
        // A full reload resets paging and shows the screen-wide progress indicator. Otherwise only
        // the adapter's loading row is shown.
        if (isAdd) {
            page = 1;
            hideExceptionLayout();
            showProgress();
        } else {
            loginlistAdapter.setLoadingItemView();
        }

        baseManager.loginList(new LoginlistRequest.Builder()
                .context(getAppContext())
                .token(baseManager.isUserLogin() ?  baseManager.getLoginToken() : "")
                .username(baseManager.getUserName())
                .build());
    }

    public void forceLogoutDevice(MachineModel machineModel, int position) {
        showProgress();
        // The position is passed alongside the request so the success callback knows which row to
        // remove.
        baseManager.forceLogout(new ForcelogoutRequest.Builder()
                        .context(getAppContext())
                        .username(baseManager.getUserName())
                        .logout_imei(machineModel.getImei())
                        .logout_device(machineModel.getDeviceName())
                        .build(),
                position);
    }

    private void chkAdapterIsEmpty() {
        // An empty adapter shows the no-data layout. Otherwise any exception layout left from a
        // previous error is hidden.
        if (loginlistAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
        } else {
            hideExceptionLayout();
        }
    }

    //endregion
}
