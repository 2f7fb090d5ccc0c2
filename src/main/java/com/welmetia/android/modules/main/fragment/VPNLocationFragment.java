/*
 * Shows VPN server choices in two tabs, recommended and all, filled from the country list cached
 * in BaseManager. onBindData reads that cached response, then init builds four adapters on the
 * RecyclerViews and opens the recommended tab. Tab taps in onViewClicked go to initView, which
 * swaps the highlight and visibility and reloads that tab's lists. Server taps from the smart or
 * history lists go through vpnConnect, which finds the parent country and hands both models to the
 * hosting VPNLocationActivity. Country taps go to the activity's checkSelectedNational with a flag
 * saying which tab they came from.
 */
package com.welmetia.android.modules.main.fragment;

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
import com.welmetia.android.modules.main.activity.VPNLocationActivity;
import com.welmetia.android.modules.main.adapter.AllVpnAdapter;
import com.welmetia.android.modules.main.adapter.HistoryChildVpnAdapter;
import com.welmetia.android.modules.main.adapter.RecommendVpnAdapter;
import com.welmetia.android.modules.main.adapter.SmartVpnAdapter;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class VPNLocationFragment extends AppBaseFragment implements SmartVpnAdapter.OnClickListener,
        HistoryChildVpnAdapter.OnClickListener, RecommendVpnAdapter.OnClickListener, AllVpnAdapter.OnClickListener {

    @BindView(R.id.linear_layout_recommend)
    LinearLayout linearLayoutRecommend;
    @BindView(R.id.linear_layout_all)
    LinearLayout linearLayoutAll;
    @BindView(R.id.recycler_view_smart_vpn_list)
    RecyclerView recyclerViewSmart;
    @BindView(R.id.recycler_view_history_vpn_list)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.recycler_view_recommend_list)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.recycler_view_all_list)
    RecyclerView recyclerViewAll;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.textview_recommend)
    RegularFontTextView textViewRecommend;
    @BindView(R.id.textview_all)
    RegularFontTextView textViewAll;
    @BindView(R.id.linear_layout_history)
    LinearLayout linearLayoutHistory;

    /**
     * Snapshot taken once in onBindData; loadAllData and the emptiness check in loadRecommendData
     * read it, while the recommended list itself is fetched again from baseManager.
     */
    private GetAllNationalVPNResponse getAllNationalVPNResponse;
    private SmartVpnAdapter smartVpnAdapter;
    private HistoryChildVpnAdapter historyAdapter;
    private RecommendVpnAdapter recommendVpnAdapter;
    private AllVpnAdapter allVpnAdapter;


    /**
     * The arguments Bundle is empty; nothing in this class reads it.
     */
    public static VPNLocationFragment newInstance() {
        VPNLocationFragment fragment = new VPNLocationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_vpnlocation);

    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager must exist before init(), because adapter constructors and every load method
        // read from it.
        baseManager = new BaseManager<>(getContext());
        getAllNationalVPNResponse = baseManager.getAllNationalVPNResponse();
        init();
    }

    /**
     * No paging here: lists are filled whole from cached data, so the load-more and retry hooks do
     * nothing.
     */
    @Override
    public void loadMoreItems() {

    }

    @Override
    public void retryItems() {

    }

    /**
     * Tab ids map to initView positions: the all tab is 1 and the recommended tab is 0.
     */
    @OnClick({R.id.text_view_done, R.id.relative_layout_search, R.id.textview_all, R.id.textview_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_search:
                switchFragment(SearchVpnFragment.newInstance());
                break;
            case R.id.text_view_done:
                onBackPressed();
                break;
            case R.id.textview_all:
                initView(1);
                break;
            case R.id.textview_recommend:
                initView(0);
                break;
        }
    }

    /**
     * Every adapter gets this fragment as its click listener. initView(0) runs last because
     * loadRecommendData writes into the smart, history and recommend adapters, so they must
     * already exist.
     */
    private void init() {
        smartVpnAdapter = new SmartVpnAdapter(getContext(), baseManager, this);
        initRecyclerView(recyclerViewSmart, smartVpnAdapter);
        historyAdapter = new HistoryChildVpnAdapter(getContext(), this);
        initRecyclerView(recyclerViewHistory, historyAdapter);
        recommendVpnAdapter = new RecommendVpnAdapter(getContext(), baseManager, this);
        initRecyclerView(recyclerViewRecommend, recommendVpnAdapter);
        allVpnAdapter = new AllVpnAdapter(getContext(), baseManager, this);
        initRecyclerView(recyclerViewAll, allVpnAdapter);
        initView(0);
    }

    /**
     * Position 0 shows the recommended tab and 1 shows the all tab; any other value changes
     * nothing. Each tap reloads that tab's data, and the divider line is only visible with the
     * recommended tab.
     */
    private void initView(int pos) {
        switch (pos) {
            case 0:
                textViewRecommend.setBackgroundDrawable(getContext().getDrawable(R.drawable.shape_bg_white_with_bold));
                textViewRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_green_light));
                textViewAll.setBackgroundDrawable(null);
                textViewAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_gray_dark));
                linearLayoutRecommend.setVisibility(View.VISIBLE);
                linearLayoutAll.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
                loadRecommendData();
                break;
            case 1:
                textViewAll.setBackgroundDrawable(getContext().getDrawable(R.drawable.shape_bg_white_with_bold));
                textViewAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_green_light));
                textViewRecommend.setBackgroundDrawable(null);
                textViewRecommend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_gray_dark));
                linearLayoutAll.setVisibility(View.VISIBLE);
                linearLayoutRecommend.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                loadAllData();
                break;
        }
    }

    /**
     * A change duration of 0 stops the item animator's fade when an item is updated in place.
     * After each scroll event, the adapter's scrollItem is posted to the view's queue with the
     * layout manager, so it runs after the current scroll callback returns.
     */
    private void initRecyclerView(final RecyclerView recyclerView, final VerticalLoadMoreRecyclerViewAdapter adapter) {
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.scrollItem(view.getLayoutManager());
                    }
                });
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }
        });
    }

    /**
     * Smart and history taps both carry a server model, so both take the same vpnConnect path;
     * position is not used.
     */
    @Override
    public void onClickSmartVpnModel(NationalChildVPNModel model, int position) {
        vpnConnect(model);
    }

    @Override
    public void onClickVpnModel(NationalChildVPNModel model, int position) {
        vpnConnect(model);
    }

    /**
     * False marks a tap from the recommended tab. When the host is not VPNLocationActivity, the
     * tap is ignored.
     */
    @Override
    public void onClickRecommendVpnModel(NationalVPNModel model, int position) {
        if (getActivity() instanceof VPNLocationActivity)
            ((VPNLocationActivity) getActivity()).checkSelectedNational(model, false);
    }

    /**
     * True marks a tap from the all-countries tab; the activity receives the same call otherwise.
     */
    @Override
    public void onClickAllVpnModel(NationalVPNModel model, int position) {
        if (getActivity() instanceof VPNLocationActivity)
            ((VPNLocationActivity) getActivity()).checkSelectedNational(model, true);
    }

    /**
     * History is refreshed first. An empty smart or recommended list leaves that adapter's earlier
     * contents in place, since setList is skipped.
     */
    private void loadRecommendData() {
        loadLocalHistory();
        if (!ValidUtil.isEmpty(baseManager.getSmartList())) {
            smartVpnAdapter.setList(baseManager.getSmartList());
        }
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse)) {
            if (!ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalRecommendList())) {
                recommendVpnAdapter.setList(baseManager.getAllNationalVPNResponse().getNationalRecommendList());
            }
        }
    }

    /**
     * With no cached response or an empty country list, the all adapter keeps whatever it last
     * held.
     */
    private void loadAllData() {
        if (!ValidUtil.isEmpty(getAllNationalVPNResponse)) {
            if (!ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalVPNModelList())) {
                allVpnAdapter.setList(getAllNationalVPNResponse.getNationalVPNModelList());
            }
        }
    }

    /**
     * Replaces this screen with the child server list of the given country.
     */
    public void switchFragmentNationalChild(NationalVPNModel nationalVPNModel) {
        switchFragment(NationalChildVPNFragment.newInstance(nationalVPNModel));
    }

    /**
     * The whole history section is hidden when there is no local history, so no empty header
     * shows.
     */
    private void loadLocalHistory() {
        if (!ValidUtil.isEmpty(baseManager.getLocalHistory())) {
            linearLayoutHistory.setVisibility(View.VISIBLE);
            historyAdapter.setList(baseManager.getLocalHistory());
        } else {
            linearLayoutHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the parent country by a case-insensitive country-code match. If several models
     * share a code, the last one wins. With no match, an empty child model or no cached country
     * list, null is passed on as the parent.
     */
    public void vpnConnect(NationalChildVPNModel nationalChildVPNModel) {
        NationalVPNModel nationalVPNModel = null;
        if (!ValidUtil.isEmpty(nationalChildVPNModel) && !ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse())
                && !ValidUtil.isEmpty(baseManager.getAllNationalVPNResponse().getNationalVPNModelList())) {
            for (NationalVPNModel model : baseManager.getAllNationalVPNResponse().getNationalVPNModelList()) {
                if (nationalChildVPNModel.getCountryCode().equalsIgnoreCase(model.getCountryCode())) {
                    nationalVPNModel = model;
                }
            }
        }

        // The activity gets the parent country and the chosen server; the parent may be null, as
        // described above.
        if (getActivity() instanceof VPNLocationActivity) {
            ((VPNLocationActivity) getActivity()).vpnConnect(nationalVPNModel, nationalChildVPNModel);
        }
    }
}
