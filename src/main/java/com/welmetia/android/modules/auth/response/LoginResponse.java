/*
 * Carries the account and session data returned by login. Gson fills the String fields from the
 * JSON keys in each @SerializedName, and the class exposes them through getters and setters plus
 * five is... methods that turn "1" flags into booleans. It is Parcelable, so writeToParcel and the
 * Parcel constructor share one field order. Of the 22 fields, only 16 go into the parcel. After a
 * round trip, username, responseTxt, freeValidateTime, freeservice, mfeedback and setPassword come
 * back null.
 */
package com.welmetia.android.modules.auth.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class LoginResponse
implements Parcelable {
  /**
   * Android needs this public static CREATOR to rebuild instances. createFromParcel delegates to
   * the Parcel constructor, which holds the read order.
   */
  public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {

    @Override
    public LoginResponse createFromParcel(Parcel parcel) {
      return new LoginResponse(parcel);
    }

    public LoginResponse[] newArray(int size) {
      return new LoginResponse[size];
    }
  };
  @SerializedName(value="agent")
  private String agent;
  @SerializedName(value="email")
  private String email;
  @SerializedName(value="free_validate_time")
  private String freeValidateTime;
  /**
   * The field name differs from its JSON key, use_free_service. Gson goes by the annotation, so
   * the key, not the field name, must match the JSON.
   */
  @SerializedName(value="use_free_service")
  private String freeservice;
  @SerializedName(value="game_validate_time")
  private String gameValidateTime;
  @SerializedName(value="imei")
  private String imei;
  /**
   * Read as a boolean through isFeedback and written through setMfeedback.
   */
  @SerializedName(value="mfeedback")
  private String mfeedback;
  @SerializedName(value="mobile")
  private String mobile;
  @SerializedName(value="mobile_code")
  private String mobileCode;
  @SerializedName(value="refresh_token")
  private String refresh_token;
  @SerializedName(value="response_txt")
  private String responseTxt;
  /**
   * This flag has no setter, so only Gson sets it, and it is read through isSetPassword.
   */
  @SerializedName(value="set_password")
  private String setPassword;
  @SerializedName(value="share_code")
  private String shareCode;
  @SerializedName(value="share_url")
  private String shareUrl;
  /**
   * Exposed both raw by getThird_part_login and as a boolean by isThirdPartLogin. Unlike
   * freeservice, mfeedback and setPassword, it is parceled.
   */
  @SerializedName(value="third_part_login")
  private String third_part_login;
  @SerializedName(value="token")
  private String token;
  @SerializedName(value="uid")
  private String uid;
  @SerializedName(value="username")
  private String username;
  @SerializedName(value="v_level")
  private String vLevel;
  @SerializedName(value="validate_time")
  private String validateTime;
  @SerializedName(value="vip_level")
  private String vipLevel;
  @SerializedName(value="web_url")
  private String webUrl;

  /**
   * Leaves every field null until Gson or the setters fill it.
   */
  public LoginResponse() {
  }

  protected LoginResponse(Parcel parcel) {
    // Reads the 16 parceled strings in exactly the order writeToParcel writes them. This order
    // differs from the one in CreateAccountResponse, so parcels of the two classes cannot be
    // swapped.
    this.uid = parcel.readString();
    this.imei = parcel.readString();
    this.token = parcel.readString();
    this.refresh_token = parcel.readString();
    this.vipLevel = parcel.readString();
    this.validateTime = parcel.readString();
    this.mobile = parcel.readString();
    this.mobileCode = parcel.readString();
    this.email = parcel.readString();
    this.shareCode = parcel.readString();
    this.shareUrl = parcel.readString();
    this.vLevel = parcel.readString();
    this.gameValidateTime = parcel.readString();
    this.third_part_login = parcel.readString();
    this.webUrl = parcel.readString();
    this.agent = parcel.readString();
  }

  /**
   * Zero tells Android that the parcel carries no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public String getEmail() {
    return this.email;
  }

  public String getFreeValidateTime() {
    return this.freeValidateTime;
  }

  public String getGameValidateTime() {
    return this.gameValidateTime;
  }

  public String getImei() {
    return this.imei;
  }

  public String getMobile() {
    return this.mobile;
  }

  public String getMobileCode() {
    return this.mobileCode;
  }

  public String getRefresh_token() {
    return this.refresh_token;
  }

  public String getResponseTxt() {
    return this.responseTxt;
  }

  public String getShareCode() {
    return this.shareCode;
  }

  public String getShareUrl() {
    return this.shareUrl;
  }

  public String getThird_part_login() {
    return this.third_part_login;
  }

  public String getToken() {
    return this.token;
  }

  public String getUid() {
    return this.uid;
  }

  public String getUsername() {
    return this.username;
  }

  public String getValidateTime() {
    return this.validateTime;
  }

  public String getVipLevel() {
    return this.vipLevel;
  }

  public String getWebUrl() {
    return this.webUrl;
  }

  public String getvLevel() {
    return this.vLevel;
  }

  /**
   * Returns true only when agent matches "1". If ValidUtil.isEmpty reports it empty, false is
   * returned before equalsIgnoreCase runs. For example, "1" gives true and "0" gives false.
   */
  public boolean isAgent() {
    if (!ValidUtil.isEmpty(this.agent)) {
      return this.agent.equalsIgnoreCase("1");
    }
    return false;
  }

  /**
   * Applies the same "1" test to mfeedback.
   */
  public boolean isFeedback() {
    if (!ValidUtil.isEmpty(this.mfeedback)) {
      return this.mfeedback.equalsIgnoreCase("1");
    }
    return false;
  }

  /**
   * Applies the same "1" test to the value read from use_free_service.
   */
  public boolean isFreeservice() {
    if (!ValidUtil.isEmpty(this.freeservice)) {
      return this.freeservice.equalsIgnoreCase("1");
    }
    return false;
  }

  /**
   * Applies the same "1" test to the set_password value, which only Gson can set.
   */
  public boolean isSetPassword() {
    if (!ValidUtil.isEmpty(this.setPassword)) {
      return this.setPassword.equalsIgnoreCase("1");
    }
    return false;
  }

  /**
   * Applies the same "1" test to third_part_login.
   */
  public boolean isThirdPartLogin() {
    if (!ValidUtil.isEmpty(this.third_part_login)) {
      return this.third_part_login.equalsIgnoreCase("1");
    }
    return false;
  }

  public void setAgent(String agent) {
    this.agent = agent;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFreeValidateTime(String freeValidateTime) {
    this.freeValidateTime = freeValidateTime;
  }

  public void setFreeservice(String freeservice) {
    this.freeservice = freeservice;
  }

  public void setGameValidateTime(String gameValidateTime) {
    this.gameValidateTime = gameValidateTime;
  }

  public void setImei(String imei) {
    this.imei = imei;
  }

  public void setMfeedback(String mfeedback) {
    this.mfeedback = mfeedback;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setMobileCode(String mobileCode) {
    this.mobileCode = mobileCode;
  }

  public void setRefresh_token(String refresh_token) {
    this.refresh_token = refresh_token;
  }

  public void setShareCode(String shareCode) {
    this.shareCode = shareCode;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public void setThird_part_login(String third_part_login) {
    this.third_part_login = third_part_login;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setValidateTime(String validateTime) {
    this.validateTime = validateTime;
  }

  public void setVipLevel(String vipLevel) {
    this.vipLevel = vipLevel;
  }

  public void setvLevel(String vLevel) {
    this.vLevel = vLevel;
  }

  /**
   * Writes 16 strings in the order the Parcel constructor reads them. A field added to one method
   * must be added at the same position in the other.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.uid);
    parcel.writeString(this.imei);
    parcel.writeString(this.token);
    parcel.writeString(this.refresh_token);
    parcel.writeString(this.vipLevel);
    parcel.writeString(this.validateTime);
    parcel.writeString(this.mobile);
    parcel.writeString(this.mobileCode);
    parcel.writeString(this.email);
    parcel.writeString(this.shareCode);
    parcel.writeString(this.shareUrl);
    parcel.writeString(this.vLevel);
    parcel.writeString(this.gameValidateTime);
    parcel.writeString(this.third_part_login);
    parcel.writeString(this.webUrl);
    parcel.writeString(this.agent);
  }
}
