/*
 * Receives one string per payment channel from a Gson-parsed reply and exposes each through a
 * getter with a fallback. Each getter runs the stored value through ValidUtil.isEmpty and returns
 * "" in its place when that reports empty, so callers never see the raw empty value. Only alipay,
 * wechat, card and alipayint have setters, and values set there go through the same fallback when
 * read.
 */
package com.welmetia.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class PaymenttypeResponse {

    // 银联
    @SerializedName("unionpay")
    private String unionpay;

    // 比特币
    @SerializedName("bitpay")
    private String bitpay;

    // coinbase
    @SerializedName("coinbase")
    private String coinbase;

    // usdt
    @SerializedName("usdt")
    private String usdt;

    // paypal
    @SerializedName("paypal")
    private String paypal;

    // custom
    @SerializedName("custom")
    private String custom;

    // googleplay
    @SerializedName("googleplay")
    private String googleplay;

    // alipay
    @SerializedName("alipay")
    private String alipay;

    // alipay international
    @SerializedName("alipay_int")
    private String alipayint;

    // wechat
    @SerializedName("wechat")
    private String wechat;

    // card
    @SerializedName("card")
    private String card;


    /**
     * Every getter below follows this pattern, so a field Gson left at null because its key was
     * missing is passed to ValidUtil.isEmpty rather than returned directly.
     */
    public String getUnionpay() {
        return !ValidUtil.isEmpty(unionpay) ? unionpay : "";
    }

    public String getBitpay() {
        return !ValidUtil.isEmpty(bitpay) ? bitpay : "";
    }

    public String getCoinbase() {
        return !ValidUtil.isEmpty(coinbase) ? coinbase : "";
    }

    public String getUsdt() {
        return !ValidUtil.isEmpty(usdt) ? usdt : "";
    }

    public String getPaypal() {
        return !ValidUtil.isEmpty(paypal) ? paypal : "";
    }

    public String getCustom() {
        return !ValidUtil.isEmpty(custom) ? custom : "";
    }

    public String getGoogleplay() {
        return !ValidUtil.isEmpty(googleplay) ? googleplay : "";
    }

    public String getAlipay() {
        return !ValidUtil.isEmpty(alipay) ? alipay : "";
    }

    /**
     * The stored value is not checked here; emptiness is only handled when getAlipay reads it.
     */
    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getWechat() {
        return !ValidUtil.isEmpty(wechat) ? wechat : "";
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCard() {
        return !ValidUtil.isEmpty(card) ? card : "";
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getAlipayint() {
        return !ValidUtil.isEmpty(alipayint) ? alipayint : "";
    }

    public void setAlipayint(String alipayint) {
        this.alipayint = alipayint;
    }
}
