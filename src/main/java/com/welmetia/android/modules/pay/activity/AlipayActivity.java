/*
 * Runs an Alipay payment for a package passed in the launching intent. On bind it sends a submit
 * request with type "alipay" through BaseManager; on success, a non-empty QR code URL is opened
 * with ACTION_VIEW, and onActivityResult turns the outcome into RESULT_OK or a cancel. API
 * failures show an exception layout, and paymentStatus tells the retry button which step to
 * repeat. A second path sends a source's data string to Alipay's PayTask on a worker thread and
 * gets the answer back on the main thread through mHandler. Every failure or back press ends with
 * RESULT_CANCELED through onBackPressed.
 */
package com.welmetia.android.modules.pay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.pay.model.PackageModel;
import com.welmetia.android.modules.pay.request.SubmitPaymentAlipayWechatRequest;
import com.welmetia.android.modules.pay.response.CardsubscriptionResponse;
import com.welmetia.android.modules.pay.response.CcPayResponse;
import com.welmetia.android.modules.pay.response.PayPalSubsResponse;
import com.welmetia.android.modules.pay.response.PaymenttypeResponse;
import com.welmetia.android.modules.pay.response.PromocodeResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.welmetia.android.modules.pay.view.SubmitPaymentAlipayWechatView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.stripe.android.Stripe;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.util.Map;

public class AlipayActivity extends AppBaseActivity implements SubmitPaymentAlipayWechatView {

    private Stripe mStripe;
    private CountDownTimer resendTimer;
    private PackageModel packageModel;
    private BaseManager baseManager;
    /**
     * The two paymentStatus values that onClickButtonRetry checks to choose which step to run
     * again.
     */
    private final int PAYMENT_STATUS_ERROR_SOURCE = 1;
    private final int PAYMENT_STATUS_ERROR_API = 2;
    /**
     * Request code for the external payment page; onActivityResult handles only this code itself.
     */
    private final int ALIPAY_PAYMENT_SUCCESS = 30001;

    private int paymentStatus = PAYMENT_STATUS_ERROR_SOURCE;
    private SourceParams alipaySingleUseParams;
    private Source sourceD;
    /**
     * Length of startTime's countdown in ms; with 1000 ms ticks that is 15 ticks before onFinish
     * cancels.
     */
    private final long LOADING_DURATION = 15000;

    /**
     * The Message.what value that mHandler matches to recognise a PayTask result.
     */
    private static final int SDK_PAY_FLAG = 20009;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_alipay);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager(getAppContext(), this);
        // submitPaymentMethod reads the id and coupon from this model, so the launching intent
        // must carry it under "ARG_PAYMENT_MODEL".
        packageModel = (PackageModel) getIntent().getSerializableExtra("ARG_PAYMENT_MODEL");
        submitPaymentMethod();
    }

    @Override
    public void onBackPressed() {
        // Also reached from a non-OK page result, a status other than "9000" and the timer's end,
        // so every way out besides success reports RESULT_CANCELED.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown here stops onFinish from calling onBackPressed after the
        // activity is gone.
        stopTimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ALIPAY_PAYMENT_SUCCESS) {
            if (resultCode == RESULT_OK) {
                LogUtil.logInfo("ALIPAY_PAYMENT_SUCCESS", "aaaaaaaaaaaaaaaaaaaaaaaa" + data);
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                // Any result code other than RESULT_OK, including the user backing out of the
                // page, is reported as a cancel.
                onBackPressed();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        stopTimer();
        // Records the API step as the failed one, so the retry button resends the request through
        // submitPaymentMethod.
        paymentStatus = PAYMENT_STATUS_ERROR_API;
        showExceptionLayout(error.getMessage());
    }

    @Override
    public void onClickButtonRetry(Object item) {
        super.onClickButtonRetry(item);
        if (paymentStatus == PAYMENT_STATUS_ERROR_SOURCE) {
            getAlipaySoruce();
        } else if (paymentStatus == PAYMENT_STATUS_ERROR_API) {
            submitPaymentMethod();
        }
    }

    private void submitPaymentMethod() {
        // Shows progress and clears any earlier error layout first, so a retry starts from a clean
        // screen.
        showProgress();
        hideExceptionLayout();

        // The package id and coupon come from packageModel, the type is fixed to "alipay" and the
        // token is BaseManager's login token; the reply arrives in onSuccessPaymentAlipayWechat or
        // onErrorResponse.
        baseManager.submitPaymentAliPay(new SubmitPaymentAlipayWechatRequest.Builder()
                .context(getAppContext())
                .pid(packageModel.getId())
                .type("alipay")
                .coupon(packageModel.getCoupon())
                .token(baseManager.getLoginToken())
                .build());
    }

    private void getAlipaySoruce() {
    }

    private void invokeAlipayWeb(Source source) {
        Intent payWeb = new Intent(Intent.ACTION_VIEW);
        // The source's redirect URL goes to whichever app handles ACTION_VIEW, and its outcome
        // comes back to onActivityResult under ALIPAY_PAYMENT_SUCCESS.
        payWeb.setData(Uri.parse(source.getRedirect().getUrl()));
        startActivityForResult(payWeb, ALIPAY_PAYMENT_SUCCESS);
    }

    private void invokeAlipayNative(Source source) {
        Map sData = source.getSourceTypeData();
        try {
            // A value that is not a String fails this cast and is handled by the catch below.
            final String dataString = (String) sData.get("data_string");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask runs on its own thread, and its result map is posted to mHandler so
                    // the activity's result and finish happen on the main thread.
                    PayTask alipay = new PayTask(AlipayActivity.this);
                    Map<String, String> result = alipay.payV2(dataString, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            hideProgress();
            paymentStatus = PAYMENT_STATUS_ERROR_SOURCE;
            showExceptionLayout(getString(R.string.__T_global_text_no_internet_conn));
        }
    }

    // Receives the Alipay SDK result on the main thread; "9000" means the payment succeeded.
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    LogUtil.logInfo("MainActivity", "testing44_" + msg.toString());
                    LogUtil.logInfo("MainActivity", "testing55_" + result.toString());
                    String resultInfo = result.get("result");
                    String memo = result.get("memo");
                    // Any other status, including a missing resultStatus key, goes through
                    // onBackPressed and is reported as a cancel.
                    if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                        Intent paymentResult = new Intent();
                        setResult(RESULT_OK, paymentResult);
                        finish();
                    } else {
                        onBackPressed();
                    }
                }
            }
        }
    };

    /**
     * Returns true when the package manager knows the package name and false when it throws
     * NameNotFoundException; flag 0 asks for no extra package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onSuccessPaymentGooglePay(SubmitPaymentMethodResponse response) {

    }

    @Override
    public void onSuccessPaymentPaypal(SubmitPaymentAlipayWechatResponse response, PackageModel packageModel) {

    }

    @Override
    public void onSuccessPaypalSubscription(PayPalSubsResponse response) {

    }

    @Override
    public void onSuccessPaymentAlipayWechat(SubmitPaymentAlipayWechatResponse response, String type) {
        // Progress stays visible while the external page is open; when the QR code URL is empty,
        // no page is opened and nothing else happens here.
        showProgress();
        if (!ValidUtil.isEmpty(response.getQrCodeUrl())) {
            Intent payWeb = new Intent(Intent.ACTION_VIEW);
            payWeb.setData(Uri.parse(response.getQrCodeUrl()));
            startActivityForResult(payWeb, ALIPAY_PAYMENT_SUCCESS);
        }
    }

    @Override
    public void onSuccessCcPaymentType(CcPayResponse response) {

    }

    @Override
    public void onSuccessPaymenttype(PaymenttypeResponse response) {

    }

    @Override
    public void onSuccessPaypalInvoiceId() {

    }

    @Override
    public void onSuccessSubscription(CardsubscriptionResponse response) {

    }

    @Override
    public void onSuccessPromoCode(PromocodeResponse response, String code) {

    }

    private void startTime() {
        // Ticks every 1000 ms for LOADING_DURATION, with onTick doing nothing; reaching the end is
        // treated like a back press.
        resendTimer = new CountDownTimer(LOADING_DURATION, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onBackPressed();
            }
        };
        resendTimer.start();
    }

    private void stopTimer() {
        // The timer exists only after startTime, while onDestroy and onErrorResponse call this
        // method regardless, hence the null check.
        if (resendTimer != null)
            resendTimer.cancel();
    }
}
