/*
 * Lists launchable apps so the user can choose which ones bypass the VPN tunnel, and hands that
 * choice to BaseManager. onBindData builds the adapter and calls loadData. loadData queries the
 * package manager inside Application.getAsyncWorker().supplyAsync, marks each app from the saved
 * unselected-package list, and gives the sorted result to the adapter in whenComplete. Row taps
 * toggle an item's tunnel exclusion, the select-all box reloads every row, and the storage button
 * passes the adapter's unselected names back to BaseManager. The VPN state read once in onBindData
 * is shared by the adapter, the message shown on entry and the storage button, which does nothing
 * while connected.
 */
package com.welmetia.android.modules.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.adapter.IntelligentListAdapter;
import com.welmetia.android.modules.main.model.IntelligentlistModel;
import com.welmetia.android.util.ExceptionLoggers;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntelligentFragment extends AppBaseFragment implements IntelligentListAdapter.OnClickListener {

    @BindView(R.id.recycler_app_list)
    RecyclerView recyclerAppList;
    @BindView(R.id.checkbox_select_all)
    CheckBox checkBoxSelectAll;
    @BindView(R.id.text_view_storage)
    RegularFontTextView textViewStorage;
    private IntelligentListAdapter appListAdapter;
    /**
     * Backing list for the adapter; loadData clears and refills it on each successful load, so a
     * retry replaces the rows rather than appending to them.
     */
    List<IntelligentlistModel> appData = new ArrayList<>();
    /**
     * VPN state captured once in onBindData; it is not read again if the connection changes while
     * the screen is open.
     */
    boolean isVpnConnect;

    public static IntelligentFragment newInstance() {
        IntelligentFragment intelligentFragment = new IntelligentFragment();
        Bundle args = new Bundle();
        intelligentFragment.setArguments(args);
        return intelligentFragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_intelligent_list);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // baseManager has to exist before loadData runs, because loadData reads the unselected-app
        // list from it.
        baseManager = new BaseManager<>(getContext());
        isVpnConnect = vpnIsConnect();
        appListAdapter = new IntelligentListAdapter(getContext(),this, isVpnConnect);
        // A zero change duration stops the default cross-fade when reloadItem redraws a toggled
        // row.
        recyclerAppList.getItemAnimator().setChangeDuration(0);
        recyclerAppList.setFocusable(false);
        recyclerAppList.setHasFixedSize(true);
        recyclerAppList.setNestedScrollingEnabled(false);
        recyclerAppList.setAdapter(appListAdapter);
        loadData();
        checkBoxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking the box applies the same state to every row through the
                // adapter.
                appListAdapter.reloadList(isChecked);
            }
        });
        // While connected, the user sees a message, the storage button is greyed and select-all is
        // disabled; onViewClicked also ignores storage taps in this state.
        if (isVpnConnect) {
            showOneButtonsDialog(getString(R.string.__t_settings_message, getString(R.string.__t_appname)));
            textViewStorage.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_gray2));
        } else {
            textViewStorage.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark));
        }
        checkBoxSelectAll.setEnabled(!isVpnConnect);
    }

    @Override
    public void onClickButtonRetry(Object data) {
        super.onClickButtonRetry(data);
        loadData();
    }

    @Override
    public void onClickItem(IntelligentlistModel itemObj, int position) {
        // Toggles only when the list is idle and not laying out, because RecyclerView throws if
        // its adapter is notified during layout; taps made during a fling are dropped.
        if (!ValidUtil.isEmpty(itemObj) && recyclerAppList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerAppList.isComputingLayout()) {
            itemObj.setExcludedFromTunnel(!itemObj.isExcludedFromTunnel());
            appListAdapter.reloadItem(itemObj, position);
        }

    }


    @OnClick({R.id.text_view_storage, R.id.relative_layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.text_view_storage:
                if (!isVpnConnect) {
                    // Saves the selection only while disconnected; loadData reads the matching
                    // getUnSelectedApp list to mark rows on the next load.
                    baseManager.setUnSelectedApp(appListAdapter.getUnSelectName());
                    showOneButtonsDialog(getContext().getString(R.string.__t_settings_dns_storage_success));
                }
                break;
        }
    }

    private void loadData() {
        showProgress();
        // Read before the async step, and packageManager is captured here too, so the background
        // lambda uses these locals instead of the fragment.
        List<String> unselectedApps = baseManager.getUnSelectedApp();
        Activity activity = getActivity();
        // A fragment detached from its activity has no package manager to query, so loading stops
        // here.
        if (activity == null) {
            return;
        }
        PackageManager packageManager = activity.getPackageManager();
        Application.getAsyncWorker().supplyAsync(() -> {
            final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Only activities that answer MAIN with the LAUNCHER category are listed, so apps
            // without a launcher entry never appear.
            final List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mainIntent, 0);
            // Sorted by the label shown to the user, which fixes the row order in the adapter.
            Collections.sort(resolveInfos, new ResolveInfo.DisplayNameComparator(packageManager));
            List<IntelligentlistModel> apps = new ArrayList<>();
            for (ResolveInfo resolveInfo : resolveInfos) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Skip this app itself
                if (packageName.equals("com.welmetia.android"))
                    continue;
                // An app is checked unless its package is in the saved list; e.g. with ["com.x"]
                // saved, com.x gets false and com.y gets true, and with nothing saved every app
                // gets true.
                if (!ValidUtil.isEmpty(unselectedApps)) {
                    apps.add(new IntelligentlistModel(resolveInfo.loadIcon(packageManager), resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, !unselectedApps.contains(packageName)));
                } else {
                    apps.add(new IntelligentlistModel(resolveInfo.loadIcon(packageManager), resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, true));
                }
            }
            return apps;
        }).whenComplete((apps, exception) -> {
                    // A null result means the supplier failed; exception then carries the cause,
                    // and "Unknown" is used only when it is absent.
                    if (apps != null) {
                        hideProgress();
                        appData.clear();
                        appData.addAll(apps);
                        appListAdapter.setList(appData);
                        // An empty result after filtering swaps the list for the empty-state
                        // layout.
                        chkAdapterIsEmpty();
                    } else {
                        // On failure the list is left as it was and the error shows with a retry.
                        String message = activity.getString(R.string.error_fetching_apps, exception != null ? ExceptionLoggers.unwrapMessage(exception) : "Unknown");
                        LogUtil.logInfo("=======", message);
                        hideProgress();
                        showExceptionLayout(message);
                    }
                });
    }


    /**
     * An empty adapter shows the no-data layout; otherwise any earlier error or empty layout is
     * hidden.
     */
    private void chkAdapterIsEmpty() {
        if (appListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
        } else {
            hideExceptionLayout();
        }
    }
}
