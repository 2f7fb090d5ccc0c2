/*
 * Shows the payment QR code and order details for a package purchase. The package and the payment
 * response arrive as fragment arguments. onBindData draws the QR code from the response URL and
 * fills the price, package name, order number and amount. Back navigation, from the system back
 * action or the close button, clears the fragment stack to a screen that depends on the host
 * activity. The destination is sent a flag telling it the payment flow has finished.
 */
package com.welmetia.android.modules.pay.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.modules.main.activity.SettingActivity;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.pay.activity.PayActivity;
import com.welmetia.android.modules.pay.model.PackageModel;
import com.welmetia.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ValidUtil;
import com.lantelor.wyvisionhelper.utils.QRcodeGenerator;

public class WechatQrcodeFragment extends AppBaseFragment {
    @BindView(R.id.text_view_title)
    RegularFontTextView textViewTitle;
    @BindView(R.id.image_view_qr_code)
    AppCompatImageView imageViewQrCode;
    @BindView(R.id.text_view_price)
    RegularFontTextView textViewPrice;
    @BindView(R.id.text_view_product_name)
    RegularFontTextView textViewProductName;
    @BindView(R.id.text_view_amount)
    RegularFontTextView textViewAmount;
    @BindView(R.id.text_view_order_number)
    RegularFontTextView textViewOrderNumber;
    @BindView(R.id.text_view_package)
    RegularFontTextView textViewPackage;

    private PackageModel packageModel;
    private SubmitPaymentAlipayWechatResponse wechatQrResponse;
    /**
     * Fixed size passed to the QR generator for both dimensions.
     */
    private final int width = 700;
    private final int height = 700;


    /**
     * Both models are passed as Parcelables under keys that onGetBundleData reads back.
     */
    public static WechatQrcodeFragment newInstance(PackageModel packageModel, SubmitPaymentAlipayWechatResponse wechatQrResponse) {
        WechatQrcodeFragment fragment = new WechatQrcodeFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_PAY_MODEL", packageModel);
        args.putParcelable("ARG_WECHAT_QR_CODE", wechatQrResponse);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        this.packageModel = bundle.getParcelable("ARG_PAY_MODEL");
        this.wechatQrResponse = bundle.getParcelable("ARG_WECHAT_QR_CODE");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_wechat_qrcode);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Nothing is drawn or filled when the payment response is missing, leaving the layout's
        // default contents.
        if (!ValidUtil.isEmpty(wechatQrResponse)) {
            this.generateQrCode(wechatQrResponse.getQrCodeUrl());
            // The package's cost code and real cost are formatted into localized strings; the
            // price uses a comma-grouped decimal format.
            textViewTitle.setText(getContext().getString(R.string.__t_wechat_code_title, packageModel.getCostCode()));
            textViewPrice.setText(FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealCost()));
            textViewPackage.setText(getContext().getString(R.string.__t_wechat_code_member, getString(R.string.__t_appname), packageModel.getName()));
            textViewOrderNumber.setText(wechatQrResponse.getOrderId());
            textViewProductName.setText(getContext().getString(R.string.__t_wechat_code_member, getString(R.string.__t_appname), packageModel.getName()));
            textViewAmount.setText(getContext().getString(R.string.__t_wechat_code_title, FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealCost())));
        }
    }

    @Override
    public void onBackPressed() {
        // Inside SettingActivity the stack is cleared to PersonInfoFragment with a payment-done
        // flag; inside PayActivity it is cleared to PackageBuyFragment with a flag to reload user
        // info.
        if (getActivity() instanceof SettingActivity) {
            Bundle args = new Bundle();
            args.putBoolean("ARG_DONE_PAYMENT", true);
            clearFragmentStack(PersonInfoFragment.class, args);
        } else if (getActivity() instanceof PayActivity) {
            Bundle args = new Bundle();
            args.putBoolean("ARG_RELOAD_USER_INFO", true);
            clearFragmentStack(PackageBuyFragment.class, args);
        }
    }

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                // The close button takes the same path as the back action.
                onBackPressed();
                break;
        }
    }

    private void generateQrCode(String url) {
        try {
            // The launcher icon is decoded and passed to the generator along with the URL and
            // size.
            Bitmap bitmap = QRcodeGenerator.createImage(url, width, height, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            imageViewQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
