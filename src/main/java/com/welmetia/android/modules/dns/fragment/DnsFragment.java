/*
 * Lets the user choose automatic or manual DNS and saves that choice through BaseManager.
 * onSetupView sets the layout. onBindData then creates the manager, loads the stored default flag,
 * draws the selection marks and the server row, and fills the server field with the stored server.
 * Clicking an option changes only isDefault and what is visible. Nothing is written until the
 * storage button runs setDns, which saves, shows a confirmation dialog and returns to the previous
 * fragment.
 */
package com.welmetia.android.modules.dns.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.ValidUtil;

public class DnsFragment extends AppBaseFragment {
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.text_view_storage)
    RegularFontTextView textViewStorage;
    @BindView(R.id.image_view_automatic)
    AppCompatImageView imageViewAutomatic;
    @BindView(R.id.relative_layout_automatic)
    RelativeLayout relativeLayoutAutomatic;
    @BindView(R.id.image_view_manual)
    AppCompatImageView imageViewManual;
    @BindView(R.id.relative_layout_manual)
    RelativeLayout relativeLayoutManual;
    @BindView(R.id.edit_text_server)
    AppCompatEditText editTextServer;
    @BindView(R.id.linear_server)
    LinearLayout linearServer;
    @BindView(R.id.text_view_error_dns)
    RegularFontTextView textViewErrorDns;
    /**
     * True while automatic is selected; it is loaded in reload and then follows each option click,
     * even if the user never saves.
     */
    private boolean isDefault;


    public static DnsFragment newInstance() {
        DnsFragment fragment = new DnsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_dns);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must be created before reload and the field fill below, because both read from it.
        baseManager = new BaseManager<>(getContext());
        reload();
        reloadBottomView();
        editTextServer.setText(baseManager.getDnsServer());
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_storage, R.id.relative_layout_automatic, R.id.relative_layout_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_automatic:
                isDefault = true;
                // Automatic mode needs no server text, so any earlier empty-server error is
                // hidden; choosing manual leaves that error as it was.
                textViewErrorDns.setVisibility(View.INVISIBLE);
                reloadBottomView();
                break;
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.relative_layout_manual:
                isDefault = false;
                reloadBottomView();
                break;
            case R.id.text_view_storage:
                setDns();
                break;
        }
    }

    private void setDns() {
        if (isDefault) {
            baseManager.setDnsServer("8.8.8.8");
            baseManager.setDefaultDns(true);
            showOneButtonsDialog(getContext().getString(R.string.__t_settings_dns_storage_success));
            backToPreviousFragment();
        } else {
            String server = editTextServer.getText().toString().trim();
            if (!ValidUtil.isEmpty(server)) {
                textViewErrorDns.setVisibility(View.INVISIBLE);
                baseManager.setDefaultDns(false);
                baseManager.setDnsServer(server);
                showOneButtonsDialog(getContext().getString(R.string.__t_settings_dns_storage_success));
                backToPreviousFragment();
            } else {
                textViewErrorDns.setVisibility(View.VISIBLE);
            }
        }
    }

    private void reload() {
        // The only place isDefault is read from storage; reloadBottomView, called right after in
        // onBindData, sets the same marks again.
        isDefault = baseManager.getDefaultDns();
        if (isDefault) {
            imageViewAutomatic.setVisibility(View.VISIBLE);
            imageViewManual.setVisibility(View.INVISIBLE);
        } else {
            imageViewAutomatic.setVisibility(View.INVISIBLE);
            imageViewManual.setVisibility(View.VISIBLE);
        }
    }

    private void reloadBottomView() {
        if (isDefault) {
            // INVISIBLE rather than GONE keeps the server row's space, so the layout does not
            // shift when the mode changes.
            linearServer.setVisibility(View.INVISIBLE);
            imageViewAutomatic.setVisibility(View.VISIBLE);
            imageViewManual.setVisibility(View.INVISIBLE);
        } else {
            linearServer.setVisibility(View.VISIBLE);
            imageViewAutomatic.setVisibility(View.INVISIBLE);
            imageViewManual.setVisibility(View.VISIBLE);
        }
    }
}
