/*
 * Holds the account data returned after sign-up. Gson fills the private String fields from the
 * JSON keys named in each @SerializedName, and callers read or overwrite them through getters and
 * setters. The object can also be passed between Android components as a Parcelable. For that,
 * writeToParcel and the Parcel constructor must handle the fields in one shared order. Only the
 * fields that writeToParcel writes survive a parcel round trip.
 */
package com.welmetia.android.modules.auth.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class CreateAccountResponse implements Parcelable {

    /**
     * Android rebuilds parcelled instances through this public static CREATOR. createFromParcel
     * hands off to the protected Parcel constructor, so the read order is kept in one place.
     */
    public static final Creator<CreateAccountResponse> CREATOR = new Creator<CreateAccountResponse>() {
        @Override
        public CreateAccountResponse createFromParcel(Parcel source) {
            return new CreateAccountResponse(source);
        }

        @Override
        public CreateAccountResponse[] newArray(int size) {
            return new CreateAccountResponse[size];
        }
    };
    /**
     * Every field is a String, even vip_level or validate_time, so Gson stores each JSON value as
     * text and none of them is parsed or checked here.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mobile_code")
    private String mobileCode;
    @SerializedName("imei")
    private String imei;
    @SerializedName("token")
    private String token;
    /**
     * The JSON key comes from the annotation, so renaming this field or its accessors would not
     * change parsing.
     */
    @SerializedName("refresh_token")
    private String refresh_token;
    @SerializedName("vip_level")
    private String vipLevel;
    @SerializedName("validate_time")
    private String validateTime;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("response_txt")
    private String responseTxt;
    @SerializedName("share_code")
    private String shareCode;
    @SerializedName("free_validate_time")
    private String freeValidateTime;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("v_level")
    private String vLevel;
    @SerializedName("web_url")
    private String webUrl;


    public String getResponseTxt() {
        return responseTxt;
    }

    /**
     * This raw flag has no setter in this class and is read only through isAgent.
     */
    @SerializedName("agent")
    private String agent;

    public String getFreeValidateTime() {
        return freeValidateTime;
    }

    public void setFreeValidateTime(String freeValidateTime) {
        this.freeValidateTime = freeValidateTime;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getvLevel() {
        return vLevel;
    }

    public void setvLevel(String vLevel) {
        this.vLevel = vLevel;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }


    public String getUsername() {
        return username;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }

    public String getImei() {
        return imei;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns true only when agent matches "1", ignoring case, which for a digit is plain
     * equality. If ValidUtil.isEmpty reports agent empty, false is returned before
     * equalsIgnoreCase runs. For example, "1" gives true, while "0" or "true" give false.
     */
    public boolean isAgent() {
        if (!ValidUtil.isEmpty(agent)) {
            return agent.equalsIgnoreCase("1");
        }
        return false;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public CreateAccountResponse() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 15 strings in a fixed order that the Parcel constructor reads back one for one.
        // responseTxt and freeValidateTime are not written, so an instance rebuilt from the parcel
        // has them null. A new field must go at the same position in both methods.
        dest.writeString(this.uid);
        dest.writeString(this.imei);
        dest.writeString(this.token);
        dest.writeString(this.refresh_token);
        dest.writeString(this.username);
        dest.writeString(this.vipLevel);
        dest.writeString(this.mobile);
        dest.writeString(this.mobileCode);
        dest.writeString(this.email);
        dest.writeString(this.validateTime);
        dest.writeString(this.shareCode);
        dest.writeString(this.shareUrl);
        dest.writeString(this.vLevel);
        dest.writeString(this.webUrl);
        dest.writeString(this.agent);
    }

    protected CreateAccountResponse(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Since every entry is a String, swapping
        // two lines would silently put one field's value into another.
        this.uid = in.readString();
        this.imei = in.readString();
        this.token = in.readString();
        this.refresh_token = in.readString();
        this.username = in.readString();
        this.vipLevel = in.readString();
        this.mobile = in.readString();
        this.mobileCode = in.readString();
        this.email = in.readString();
        this.validateTime = in.readString();
        this.shareCode = in.readString();
        this.shareUrl = in.readString();
        this.vLevel = in.readString();
        this.webUrl = in.readString();
        this.agent = in.readString();
    }
}
