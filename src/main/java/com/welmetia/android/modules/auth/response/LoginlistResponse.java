/*
 * Wraps the list of MachineModel entries that Gson reads from the loginlist JSON key. As a
 * Parcelable, it writes the list as a typed list and rebuilds it with MachineModel.CREATOR, so
 * both sides depend on MachineModel's own parcel format.
 */
package com.welmetia.android.modules.auth.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.auth.model.MachineModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginlistResponse
implements Parcelable {
  public static final Parcelable.Creator<LoginlistResponse> CREATOR = new Parcelable.Creator<LoginlistResponse>() {

    @Override
    public LoginlistResponse createFromParcel(Parcel parcel) {
      return new LoginlistResponse(parcel);
    }

    public LoginlistResponse[] newArray(int size) {
      return new LoginlistResponse[size];
    }
  };
  @SerializedName(value="loginlist")
  private List<MachineModel> loginList;

  public LoginlistResponse() {
  }

  protected LoginlistResponse(Parcel parcel) {
    // createTypedArrayList pairs with writeTypedList below. A null list written there is read back
    // as null, not as an empty list.
    this.loginList = parcel.createTypedArrayList(MachineModel.CREATOR);
  }

  public int describeContents() {
    return 0;
  }

  public List<MachineModel> getLoginList() {
    return this.loginList;
  }

  public void setLoginList(List<MachineModel> loginList) {
    this.loginList = loginList;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedList(this.loginList);
  }
}
