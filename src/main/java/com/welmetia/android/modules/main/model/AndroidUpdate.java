/*
 * Holds five string properties, each with a getter and a setter. Nothing converts or checks them,
 * so numeric values stay text and any of them may be null until set.
 */
package com.welmetia.android.modules.main.model;

public class AndroidUpdate {

    private String status;

    private String msg;

    private String url;

    /**
     * The field name keeps its underscore, and its accessors follow it as getAndroid_code and
     * setAndroid_code.
     */
    private String android_code;

    private String api;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAndroid_code() {
        return android_code;
    }

    public void setAndroid_code(String android_code) {
        this.android_code = android_code;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }
}
