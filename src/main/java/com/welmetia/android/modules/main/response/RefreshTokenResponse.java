/*
 * Holds the account data returned by a token refresh. Gson fills it through the SerializedName
 * keys, and Android components pass it between them as a Parcelable. Most fields are plain strings
 * with getters and setters. Four flags stay as the server's strings and are read through boolean
 * accessors that treat only "1" as true. CREATOR rebuilds an instance through the protected Parcel
 * constructor, which must read the strings in exactly the order writeToParcel writes them.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class RefreshTokenResponse implements Parcelable {

  @SerializedName("id")
  private String id;
  @SerializedName("username")
  private String username;
  @SerializedName("status")
  private String status;
  @SerializedName("token")
  private String token;
  @SerializedName("vip_level")
  private String vipLevel;
  @SerializedName("validate_time")
  private String validateTime;
  @SerializedName("agent")
  private String agent;
  /**
   * Raw flag string; read it through isFeedback, since there is no getter.
   */
  @SerializedName("mfeedback")
  private String mfeedback;
  public String getThird_part_login() {
    return third_part_login;
  }

  public void setThird_part_login(String third_part_login) {
    this.third_part_login = third_part_login;
  }

  @SerializedName("third_part_login")
  private String third_part_login;
  @SerializedName("v_level")
  private String vLevel;
  @SerializedName("share_code")
  private String shareCode;
  @SerializedName("share_url")
  private String shareUrl;
  @SerializedName("email")
  private String email;

  public void setFreeservice(String freeservice) {
    this.freeservice = freeservice;
  }

  /**
   * Returns true only when use_free_service is "1" in any letter case. An empty value goes
   * straight to false before equalsIgnoreCase runs, and "0", "2" or "true" also give false.
   */
  public boolean isFreeservice() {
    if (!ValidUtil.isEmpty(freeservice)) {
      return freeservice.equalsIgnoreCase("1");
    } else {
      return false;
    }
  }

  /**
   * Same "1"-only rule as isFreeservice, applied to set_password. Nothing in this class assigns
   * that field, so its value comes only from Gson reading the JSON.
   */
  public boolean isSetPassword() {
    if (!ValidUtil.isEmpty(setPassword)) {
      return setPassword.equalsIgnoreCase("1");
    } else {
      return false;
    }
  }

  @SerializedName("set_password")
  private String setPassword;

  @SerializedName("use_free_service")
  private String freeservice;

  /**
   * Tests the mfeedback field by the same rule: "1" gives true, while an empty string gives false.
   */
  public boolean isFeedback() {
    if (!ValidUtil.isEmpty(mfeedback)) {
      return mfeedback.equalsIgnoreCase("1");
    } else {
      return false;
    }
  }

  public void setMfeedback(String mfeedback) {
    this.mfeedback = mfeedback;
  }

  /**
   * Agent flag by the same rule: only an agent value equal to "1", in any case, yields true.
   */
  public boolean isAgent() {
    if (!ValidUtil.isEmpty(agent)) {
      return agent.equalsIgnoreCase("1");
    } else {
      return false;
    }
  }

  public void setAgent(String agent) {
    this.agent = agent;
  }

  @SerializedName("free_validate_time")
  private String freeValidateTime;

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

  @SerializedName("mobile")
  private String mobile;

  @SerializedName("mobile_code")
  private String mobileCode;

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

  public String getGameValidateTime() {
    return gameValidateTime;
  }

  public void setGameValidateTime(String gameValidateTime) {
    this.gameValidateTime = gameValidateTime;
  }

  @SerializedName("game_validate_time")
  private String gameValidateTime;

  @SerializedName("web_url")
  private String webUrl;

  public String getWebUrl() {
    return webUrl;
  }

  /**
   * No-argument constructor used by Gson and plain creation; every field starts null.
   */
  public RefreshTokenResponse() {
  }

  /**
   * Parcelable factory that the platform finds by the CREATOR name; newArray only allocates the
   * array and fills no elements.
   */
  public static final Creator<RefreshTokenResponse> CREATOR = new Creator<RefreshTokenResponse>() {
    @Override public RefreshTokenResponse createFromParcel(Parcel in) {
      return new RefreshTokenResponse(in);
    }

    @Override public RefreshTokenResponse[] newArray(int size) {
      return new RefreshTokenResponse[size];
    }
  };

  /**
   * Returns 0 because only strings are written and no file descriptors are involved.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Writes fifteen strings in a fixed order. Parcel stores no field names, so any line added,
   * removed or moved here needs the same change in the Parcel constructor, or every later field
   * reads the wrong value.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(username);
    dest.writeString(status);
    dest.writeString(token);
    dest.writeString(vipLevel);
    dest.writeString(mobile);
    dest.writeString(mobileCode);
    dest.writeString(validateTime);
    dest.writeString(email);
    dest.writeString(shareCode);
    dest.writeString(shareUrl);
    dest.writeString(vLevel);
    dest.writeString(gameValidateTime);
    dest.writeString(third_part_login);
    dest.writeString(webUrl);
  }

  /**
   * Reads the strings back in writeToParcel's order, so id comes first and webUrl last.
   */
  protected RefreshTokenResponse(Parcel in) {
    id = in.readString();
    username = in.readString();
    status = in.readString();
    token = in.readString();
    vipLevel = in.readString();
    mobile = in.readString();
    mobileCode = in.readString();
    validateTime = in.readString();
    email = in.readString();
    shareCode = in.readString();
    shareUrl = in.readString();
    vLevel = in.readString();
    gameValidateTime = in.readString();
    third_part_login = in.readString();
    webUrl = in.readString();
  }
}
