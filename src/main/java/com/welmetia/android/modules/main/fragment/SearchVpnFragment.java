/*
 * Lets the user filter the stored list of NationalVPNModel entries by typing, and open one of
 * them. onBindData reads GetAllNationalVPNResponse from BaseManager without any request, passes
 * its list to AllVpnAdapter, and wires text changes to the adapter filter and to the visibility of
 * the results container. It then focuses the field and shows the keyboard. Choosing an item hides
 * the keyboard and opens NationalChildVPNFragment for it, while the close icon hides the keyboard
 * and goes back.
 */
package com.welmetia.android.modules.main.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.adapter.AllVpnAdapter;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

public class SearchVpnFragment extends AppBaseFragment implements AllVpnAdapter.OnClickListener {
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.recycler_view_all_list)
    RecyclerView recyclerViewAll;
    @BindView(R.id.linear_layout_search)
    LinearLayout linearLayoutSearch;

    private AllVpnAdapter allVpnAdapter;
    /**
     * A snapshot read once in onBindData; changes stored later are not picked up while this screen
     * is open.
     */
    private GetAllNationalVPNResponse getAllNationalVPNResponse;

    public static SearchVpnFragment newInstance() {
        SearchVpnFragment fragment = new SearchVpnFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_searchvpn);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Built without a view callback, because this screen only reads stored data and sends no
        // requests.
        baseManager = new BaseManager<>(getContext());
        getAllNationalVPNResponse = baseManager.getAllNationalVPNResponse();
        // The adapter gets the manager and this fragment, so a tap on an item reaches
        // onClickAllVpnModel.
        allVpnAdapter = new AllVpnAdapter(getContext(), baseManager, this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searchText = charSequence.toString();
                // Non-empty text filters the adapter and shows the results container. Empty text
                // only hides the container, using INVISIBLE so it keeps its layout space, and
                // leaves the last filter in place.
                if (!ValidUtil.isEmpty(searchText)) {
                    allVpnAdapter.getFilter().filter(searchText);
                    linearLayoutSearch.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchText = editable.toString();
                if (!ValidUtil.isEmpty(searchText)) {
                    allVpnAdapter.getFilter().filter(searchText);
                    linearLayoutSearch.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutSearch.setVisibility(View.INVISIBLE);
                }
            }
        });
        initRecyclerView(recyclerViewAll, allVpnAdapter);
        // Leaves the adapter empty when no stored response or list exists.
        loadAllData();
        // Focus is requested before the keyboard is shown, so the keyboard opens for the search
        // field.
        etSearch.requestFocus();
        showKeyboard();
    }

    @OnClick(R.id.image_view_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                hideKeyboard();
                // The keyboard is hidden before going back, so it does not stay open over the
                // previous screen.
                onBackPressed();
                break;
            case R.id.et_search:
                etSearch.requestFocus();
                showKeyboard();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView(RecyclerView rV, VerticalLoadMoreRecyclerViewAdapter adapter) {
        // A change duration of zero makes filtered items redraw at once, with no change animation.
        rV.getItemAnimator().setChangeDuration(0);
        rV.setFocusable(false);
        rV.setNestedScrollingEnabled(true);
        // Declares that adapter content changes do not alter the RecyclerView's own size, so it
        // can skip a full relayout.
        rV.setHasFixedSize(true);
        rV.setAdapter(adapter);
        rV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // post defers scrollItem until after the current scroll callback returns, once the
                // layout manager has the new positions.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });

            }
        });
    }

    @Override
    public void onClickAllVpnModel(NationalVPNModel nationalVPNModel, int position) {
        hideKeyboard();
        // The chosen model is passed as-is to the child screen; position is not used.
        switchFragment(NationalChildVPNFragment.newInstance(nationalVPNModel));
    }

    private void loadAllData() {
        // Returns early when the response or its list is null or empty, so setList only ever
        // receives a non-empty list.
        if (ValidUtil.isEmpty(getAllNationalVPNResponse) ||
                ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalVPNModelList()))
            return;

        allVpnAdapter.setList(getAllNationalVPNResponse.getNationalVPNModelList());
    }
}
