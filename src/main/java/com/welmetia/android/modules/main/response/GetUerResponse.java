/*
 * Models a user record parsed by Gson from keys such as "uid", "token" and "vip_level", and every
 * one of its fields is a String. Several of those strings act as flags: isFreeservice,
 * isSetPassword, isFeedback and isAgent return true only when the value equals "1", ignoring case.
 * The other fields pass through plain getters and setters, and the object can cross component
 * boundaries as a Parcelable.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class GetUerResponse implements Parcelable {

    @SerializedName("uid")
    private String id;

    @SerializedName("username")
    private String username;

    @SerializedName("status")
    private String status;

    @SerializedName("token")
    private String token;

    @SerializedName("vip_level")
    private String vipLevel;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("mobile_code")
    private String mobileCode;

    @SerializedName("validate_time")
    private String validateTime;

    @SerializedName("email")
    private String email;

    @SerializedName("free_validate_time")
    private String freeValidateTime;

    @SerializedName("share_code")
    private String shareCode;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("v_level")
    private String vLevel;

    @SerializedName("game_validate_time")
    private String gameValidateTime;

    @SerializedName("agent")
    private String agent;

    @SerializedName("mfeedback")
    private String mfeedback;

    @SerializedName("third_part_login")
    private String third_part_login;

    @SerializedName("web_url")
    private String webUrl;


    @SerializedName("use_free_service")
    private String freeservice;


    @SerializedName("set_password")
    private String setPassword;

    /**
     * "1" yields true, while "0", "true" or "yes" yield false, because the test is an exact match
     * on "1" ignoring case. The emptiness check runs before equalsIgnoreCase, and an empty value
     * leaves the result false.
     */
    public boolean isFreeservice() {
        boolean isFree = false;
        if (!ValidUtil.isEmpty(freeservice)) {
            isFree = freeservice.equalsIgnoreCase("1");
        }
        return isFree;
    }



    /**
     * Applies the same "1" test as isFreeservice, here to the "set_password" value.
     */
    public boolean isSetPassword() {
        boolean isSetPassword = false;
        if (!ValidUtil.isEmpty(setPassword)) {
            isSetPassword = setPassword.equalsIgnoreCase("1");
        }
        return isSetPassword;
    }



    public void setFreeservice(String freeservice) {
        this.freeservice = freeservice;
    }

    public String getGameValidateTime() {
        return gameValidateTime;
    }

    public void setGameValidateTime(String gameValidateTime) {
        this.gameValidateTime = gameValidateTime;
    }

    public String getThird_part_login() {
        return third_part_login;
    }

    public void setThird_part_login(String third_part_login) {
        this.third_part_login = third_part_login;
    }

    /**
     * Reads the flag from the "mfeedback" key, where only "1" counts as enabled.
     */
    public boolean isFeedback() {
        boolean feedBack = false;
        if (!ValidUtil.isEmpty(mfeedback)) {
            feedBack = mfeedback.equalsIgnoreCase("1");
        }
        return feedBack;
    }

    public void setMfeedback(String mfeedback) {
        this.mfeedback = mfeedback;
    }

    /**
     * Reads the "agent" key with the same rule, so a value such as "2" is still false.
     */
    public boolean isAgent() {
        boolean isAgent = false;
        if (!ValidUtil.isEmpty(agent)) {
            isAgent = agent.equalsIgnoreCase("1");
        }
        return isAgent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getFreeValidateTime() {
        return freeValidateTime;
    }

    public void setFreeValidateTime(String freeValidateTime) {
        this.freeValidateTime = freeValidateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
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

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getEmail() {
        return email;
    }

    public String getValidateTime() {
        return validateTime;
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

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }


    /**
     * CREATOR hands the parcel to the protected constructor, which reads the fields in the write
     * order.
     */
    public static final Parcelable.Creator<GetUerResponse> CREATOR = new Parcelable.Creator<GetUerResponse>() {
        @Override
        public GetUerResponse createFromParcel(Parcel in) {
            return new GetUerResponse(in);
        }

        @Override
        public GetUerResponse[] newArray(int size) {
            return new GetUerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Gson can instantiate the class through this no-argument constructor. Because a Parcel
     * constructor is declared, Java would not supply one otherwise.
     */
    public GetUerResponse() {
    }

    /**
     * Writes twenty strings in a fixed order, and the Parcel constructor must read them in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.status);
        dest.writeString(this.token);
        dest.writeString(this.vipLevel);
        dest.writeString(this.mobile);
        dest.writeString(this.mobileCode);
        dest.writeString(this.validateTime);
        dest.writeString(this.email);
        dest.writeString(this.shareCode);
        dest.writeString(this.shareUrl);
        dest.writeString(this.vLevel);
        // Here third_part_login and webUrl come before freeValidateTime and gameValidateTime,
        // unlike the field declaration order. The reader follows this sequence, not the
        // declarations.
        dest.writeString(this.third_part_login);
        dest.writeString(this.webUrl);
        dest.writeString(this.freeValidateTime);
        dest.writeString(this.gameValidateTime);
        dest.writeString(this.agent);
        dest.writeString(this.mfeedback);
        dest.writeString(this.freeservice);
        dest.writeString(this.setPassword);
    }

    /**
     * Adding a field means adding a writeString above and a readString here at the same position.
     * A mismatch shifts every later field by one slot.
     */
    protected GetUerResponse(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.status = in.readString();
        this.token = in.readString();
        this.vipLevel = in.readString();
        this.mobile = in.readString();
        this.mobileCode = in.readString();
        this.validateTime = in.readString();
        this.email = in.readString();
        this.shareCode = in.readString();
        this.shareUrl = in.readString();
        this.vLevel = in.readString();
        this.third_part_login = in.readString();
        this.webUrl = in.readString();
        this.freeValidateTime = in.readString();
        this.gameValidateTime = in.readString();
        this.agent = in.readString();
        this.mfeedback = in.readString();
        this.freeservice = in.readString();
        this.setPassword = in.readString();
    }
}
