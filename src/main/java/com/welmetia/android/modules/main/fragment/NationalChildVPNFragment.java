/*
 * Shows the VPN nodes of one nation, which is passed in through newInstance, and hands the chosen
 * node to the hosting VPNLocationActivity. onBindData starts with getUpdateBusy. While
 * disconnected, getUpdateBusy requests busy data from the server, and onSuccessUpdateBusy fills
 * the adapter from the nation model and copies each matching node's busy value. While connected,
 * or when that request fails, the model's list is shown unchanged. The page counter decides
 * whether a result replaces the list or is appended, and errors are routed by request URL; the
 * paged server fetch is used when the model is empty and for the retry button.
 */
package com.welmetia.android.modules.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.activity.VPNLocationActivity;
import com.welmetia.android.modules.main.adapter.NationalChildVpnAdapter;
import com.welmetia.android.modules.main.model.BusyModel;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.request.GetAllNationalChildVPNRequest;
import com.welmetia.android.modules.main.request.UpdateBusyRequest;
import com.welmetia.android.modules.main.response.GetAllNationalChildVPNResponse;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.welmetia.android.modules.main.view.GetAllNationalChildVPNView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

import java.util.List;

public class NationalChildVPNFragment extends AppBaseFragment implements
        GetAllNationalChildVPNView, NationalChildVpnAdapter.OnClickListener {
    /**
     * Bundle key under which newInstance stores the nation model and onGetBundleData reads it
     * back.
     */
    private static final String ARG_NATIONAL_VPN_MODEL = "ARG_NATIONAL_VPN_MODEL";
    @BindView(R.id.recycler_view_vpn_list)
    RecyclerView recyclerViewVpnList;
    @BindView(R.id.text_view_title)
    RegularFontTextView textViewTitle;
    private NationalChildVpnAdapter nationalChildVpnAdapter;
    /**
     * Restored in onGetBundleData and read without a null check in onBindData and the request
     * builders, so the fragment gets it by being created through newInstance.
     */
    private NationalVPNModel nationalVPNModel;

    /**
     * Next page to request; 1 means the next result replaces the list, any higher value means it
     * is appended, and each success adds one.
     */
    private int page = 1;

    public static NationalChildVPNFragment newInstance(NationalVPNModel nationalVPNModel) {
        NationalChildVPNFragment nationalChildVPNFragment = new NationalChildVPNFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NATIONAL_VPN_MODEL, nationalVPNModel);
        nationalChildVPNFragment.setArguments(args);
        return nationalChildVPNFragment;
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        nationalVPNModel = bundle.getParcelable(ARG_NATIONAL_VPN_MODEL);
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_natinal_child);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext(), this);
        nationalChildVpnAdapter = new NationalChildVpnAdapter(getContext(), baseManager, this);
        recyclerViewVpnList.getItemAnimator().setChangeDuration(0);
        recyclerViewVpnList.setFocusable(false);
        recyclerViewVpnList.setNestedScrollingEnabled(false);
        recyclerViewVpnList.setHasFixedSize(true);
        recyclerViewVpnList.setAdapter(nationalChildVpnAdapter);
        recyclerViewVpnList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posted so scrollItem runs after this scroll callback returns, because
                // RecyclerView rejects adapter updates made inside a scroll callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        nationalChildVpnAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        textViewTitle.setText(nationalVPNModel.getNationName());
        // getUpdateBusy decides whether to ask the server for busy data or to show the model's
        // nodes directly.
        getUpdateBusy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClickVpnModel(NationalChildVPNModel nationalChildVPNModel, int position) {
        // Only a VPNLocationActivity host can connect; under any other activity the tap does
        // nothing.
        if (getActivity() instanceof VPNLocationActivity) {
            ((VPNLocationActivity) getActivity()).vpnConnect(nationalVPNModel, nationalChildVPNModel);
        }
    }

    @Override
    public void onSuccessGetAllNationalChildVPN(GetAllNationalChildVPNResponse response) {
        hideProgress();
        isLoading = false;
        // Example: the first success sets the list and moves page to 2, so a later success goes
        // through loadMoreData and adds to the existing rows.
        if (page == 1) {
            nationalChildVpnAdapter.setList(response.getNationalChildVPNModels());
        } else {
            nationalChildVpnAdapter.loadMoreData(response.getNationalChildVPNModels());
        }
        page++;
        chkAdapterIsEmpty();
    }

    @Override
    public void onSuccessUpdateBusy(UpdateBusyResponse response) {
        // Called first so the adapter is filled from the nation model, or a server fetch is
        // started, before busy values are merged into its rows.
        getAllNationalChildVPN();
        if (!nationalChildVpnAdapter.isEmpty()) {
            if (!ValidUtil.isEmpty(response)) {
                List<NationalChildVPNModel> childVPNModels = nationalChildVpnAdapter.getList();
                for (int i = 0; i < childVPNModels.size(); i++) {
                    for (BusyModel busyModel : response.getBusyModels()) {
                        // A node matches when its nation id equals the busy entry's node id,
                        // ignoring case, and unmatched nodes keep their old value. Each node is
                        // checked against every entry, so a later duplicate id wins.
                        if (!ValidUtil.isEmpty(childVPNModels.get(i)) && childVPNModels.get(i).getNationId().equalsIgnoreCase(busyModel.getNodeId())) {
                            childVPNModels.get(i).setBusybusy(busyModel.getBusybusy());
                        }
                    }
                }
                // Set again so the adapter redraws the updated busy values.
                nationalChildVpnAdapter.setList(childVPNModels);
            }
        }
    }

    @Override
    public void onErrorResponse(RetrofitError exception) {
        hideProgress();
        // Errors are told apart by request path. A failed node list shows a full-screen error on
        // page 1 or a retry row on later pages, a failed busy update still loads the nodes, and
        // anything else opens a dialog.
        if (exception.getUrl().equalsIgnoreCase("/index/nodelist")) {
            if (page == 1) {
                showExceptionLayout(exception.getMessage());
            } else {
                nationalChildVpnAdapter.setRetryItemView();
            }
        } else if (exception.getUrl().equalsIgnoreCase("/index/updatebusy")) {
            getAllNationalChildVPN();
        } else {
            showOneButtonsDialog(exception.getMessage());
        }
    }

    @Override
    public void loadMoreItems() {

    }

    @Override
    public void onClickButtonRetry(Object data) {
        super.onClickButtonRetry(data);
        // A retry always restarts from page 1 and shows the progress indicator.
        getAllNationalChildVPN(true);
    }

    @Override
    public void retryItems() {

    }

    @OnClick({R.id.image_view_close, R.id.text_view_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
            case R.id.text_view_done:
                onBackPressed();
                break;
        }
    }


    public void getAllNationalChildVPN() {
        // With a model present, its child list goes straight to the success handler without any
        // request; only an empty model starts a server fetch.
        if (!ValidUtil.isEmpty(nationalVPNModel)) {
            onSuccessGetAllNationalChildVPN(new GetAllNationalChildVPNResponse(nationalVPNModel.getNationalChildVPNModel()));
        } else {
            getAllNationalChildVPN(true);
        }
    }

    public void getAllNationalChildVPN(boolean isAdapterClear) {
        // A fresh load resets to page 1 and hides any error layout; a follow-on page shows a
        // loading row at the bottom of the list instead.
        if (isAdapterClear) {
            page = 1;
            hideExceptionLayout();
            showProgress();
        } else {
            nationalChildVpnAdapter.setLoadingItemView();
        }
        // The token is sent only for a logged-in user; otherwise the field is null.
        baseManager.getNationalChildList(new GetAllNationalChildVPNRequest.Builder()
                .context(getAppContext())
                .page(String.valueOf(page))
                .nid(nationalVPNModel.getNationId())
                .token(baseManager.isUserLogin() ? baseManager.getLoginToken() : null)
                .build()
        );
    }

    public void getUpdateBusy() {
        // Busy data is requested only while disconnected; when connected, the model's nodes are
        // shown as they are.
        if (!vpnIsConnect()) {
            showProgress();
            baseManager.updateBusy(new UpdateBusyRequest.Builder().nid(nationalVPNModel.getNationId())
                    .context(getAppContext())
                    .build()
            );
        } else {
            onSuccessGetAllNationalChildVPN(new GetAllNationalChildVPNResponse(nationalVPNModel.getNationalChildVPNModel()));
        }
    }

    /**
     * An empty adapter is refilled from the nation model's child list when that list has nodes; a
     * nation with no nodes shows the empty layout.
     */
    private void chkAdapterIsEmpty() {
        // A filled adapter also hides any error layout left over from an earlier failure.
        if (!nationalChildVpnAdapter.isEmpty()) {
            hideExceptionLayout();
        } else if (!ValidUtil.isEmpty(nationalVPNModel.getNationalChildVPNModel())) {
            onSuccessGetAllNationalChildVPN(new GetAllNationalChildVPNResponse(nationalVPNModel.getNationalChildVPNModel()));
        } else {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_global_text_no_result_shows, false);
        }
    }
}
