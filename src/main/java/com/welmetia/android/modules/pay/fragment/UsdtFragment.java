/*
 * Shows a list of USDT entries, a description and a button that opens a URL. All three are
 * received through fragment arguments. onGetBundleData reads the arguments. onBindData then builds
 * the adapter from the description and the user's language code, and fills it or shows an empty
 * state.
 */
package com.welmetia.android.modules.pay.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.pay.adapter.UsdtAdapter;
import com.welmetia.android.modules.pay.model.UsdtModel;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.List;

public class UsdtFragment extends AppBaseFragment {
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerView;
    private UsdtAdapter usdtAdapter;
    /**
     * List passed in through arguments; may be null if the key was absent.
     */
    private List<UsdtModel> usdtModels;
    private String qrCodeUrl;
    private String description;

    /**
     * The argument keys here must match the ones read in onGetBundleData.
     */
    public static UsdtFragment newInstance(ArrayList<UsdtModel> usdtModels, String qrCodeUrl, String description) {
        UsdtFragment fragment = new UsdtFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ARG_USDT_LIST", usdtModels);
        args.putString("ARG_USDT_DESCRIPTION", description);
        args.putString("ARG_USDT_QR", qrCodeUrl);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        this.usdtModels = bundle.getParcelableArrayList("ARG_USDT_LIST");
        // The two-argument getString returns the given default when the key is missing or its
        // value is null.
        this.qrCodeUrl = bundle.getString("ARG_USDT_QR", "");
        this.description = bundle.getString("ARG_USDT_DESCRIPTION", "");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_usdt);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext());
        // The description and language code go to the adapter at construction, so they must be
        // read from the bundle first.
        usdtAdapter = new UsdtAdapter(getContext(), description, baseManager.getLanguageCode());
        // A change duration of 0 skips the item-change animation when rows are updated.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(usdtAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deferred with post so scrollItem runs outside the scroll callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        usdtAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });
            }
        });

        // An empty or null list shows the empty-state layout and leaves the adapter unfilled.
        if (!ValidUtil.isEmpty(usdtModels)) {
            usdtAdapter.setList(usdtModels);
        } else {
            showExceptionLayout(R.drawable.ic_empty,
                    R.string.__t_global_text_no_result_shows,
                    true);
        }
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                backToPreviousFragment();
                break;
            case R.id.text_view_button:
                // ACTION_VIEW lets the system pick an app for the URL; if none can handle it,
                // startActivity throws and a general error toast is shown instead of crashing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(qrCodeUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    displayToast(getString(R.string.__t_application_alert_api_error_general_message));
                }
                break;
        }
    }
}
