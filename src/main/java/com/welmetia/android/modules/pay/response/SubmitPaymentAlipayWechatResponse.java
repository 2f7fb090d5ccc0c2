/*
 * Collects the fields a payment-submission reply may carry on top of what RefreshTokenResponse
 * parses: a QR code URL, an order id, a pay URL, union-pay parameters, USDT prices, an invoice
 * number and a word. Gson fills each field from its JSON key. The Parcelable support chains to the
 * parent first, then writes and reads five strings in a fixed order. pay_url, unionPayModel and
 * usdtModels are not written to the parcel, so a copy rebuilt from a parcel has them null.
 */
package com.welmetia.android.modules.pay.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.main.response.RefreshTokenResponse;
import com.welmetia.android.modules.pay.model.UnionPayModel;
import com.welmetia.android.modules.pay.model.UsdtModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitPaymentAlipayWechatResponse extends RefreshTokenResponse {

    @SerializedName("qr_code_url")
    private String qrCodeUrl;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("pay_url")
    private String pay_url;

    /**
     * The JSON object under "params" is mapped to UnionPayModel rather than kept as raw text.
     */
    @SerializedName("params")
    private UnionPayModel unionPayModel;

    @SerializedName("url")
    private String url;

    @SerializedName("usdt_price")
    private ArrayList<UsdtModel> usdtModels;

    @SerializedName("invoice_no")
    private String invoiceNo;


    @SerializedName("word")
    private String word;


    public String getPay_url() {
        return pay_url;
    }

    public UnionPayModel getUnionPayModel() {
        return unionPayModel;
    }

    public String getWord() {
        return word;
    }

    public ArrayList<UsdtModel> getUsdtModels() {
        return usdtModels;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getUrl() {
        return url;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public SubmitPaymentAlipayWechatResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first so the constructor below can consume it with super(in) before
        // reading these strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.orderId);
        dest.writeString(this.url);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.word);
    }

    protected SubmitPaymentAlipayWechatResponse(Parcel in) {
        super(in);
        // Reads must follow the exact write order of qrCodeUrl, orderId, url, invoiceNo, word;
        // swapping two would silently put one value in the other's field.
        this.qrCodeUrl = in.readString();
        this.orderId = in.readString();
        this.url = in.readString();
        this.invoiceNo = in.readString();
        this.word = in.readString();
    }

    public static final Parcelable.Creator<SubmitPaymentAlipayWechatResponse> CREATOR = new Parcelable.Creator<SubmitPaymentAlipayWechatResponse>() {
        @Override
        public SubmitPaymentAlipayWechatResponse createFromParcel(Parcel source) {
            return new SubmitPaymentAlipayWechatResponse(source);
        }

        @Override
        public SubmitPaymentAlipayWechatResponse[] newArray(int size) {
            return new SubmitPaymentAlipayWechatResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
