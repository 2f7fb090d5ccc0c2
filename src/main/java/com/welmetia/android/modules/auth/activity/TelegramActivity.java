package com.welmetia.android.modules.auth.activity;

import android.content.Intent;
import android.net.Uri;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.lib.utils.ValidUtil;

public class TelegramActivity extends AppBaseActivity {

    String id = "";
    String first_name = "";

    @Override
    public void onSetupView() {
        super.onSetupView();

        setLayoutView(R.layout.activity_telegram);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        showProgress();
        baseManager = new BaseManager<>(this);

        Intent intent = getIntent();
        // The link counts only when both the host is telegram and the scheme is welmetia; anything
        // else takes the browser branch.
        if (intent != null && intent.getData() != null && intent.getData().getHost().equals("telegram") && intent.getData().getScheme().equals("welmetia")) {
            // A missing query parameter yields null, which replaces the empty default and is
            // stored as is.
            id = intent.getData().getQueryParameter("id");
            first_name = intent.getData().getQueryParameter("first_name");
            baseManager.setUserTelegramId(id);
            baseManager.setUserTelegramName(first_name);
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            String url = intent.getStringExtra("ARG_TELEGRAM_URL");
            // With an empty URL nothing opens, and the activity stays on screen until back is
            // pressed.
            if (!ValidUtil.isEmpty(url)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(browserIntent);
            }
        }
    }

    @Override
    public void onBackPressed(
    ) {
        onError();
    }

    private void onError(
    ){
        setResult(RESULT_CANCELED, new Intent());
        finish(
        );
    }

}
