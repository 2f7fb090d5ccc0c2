/*
 * Wraps the BusyModel list found under the JSON key "list" and carries it across Android
 * components as a Parcelable. The list is the only state, written and read as one typed list.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.main.model.BusyModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateBusyResponse implements Parcelable {


  @SerializedName("list")
  private List<BusyModel> busyModels;


  public UpdateBusyResponse() {
  }

  public List<BusyModel> getBusyModels() {
    return busyModels;
  }

  public void setBusyModels(List<BusyModel> busyModels) {
    this.busyModels = busyModels;
  }

  public static final Creator<com.welmetia.android.modules.main.response.UpdateBusyResponse> CREATOR =
      new Creator<com.welmetia.android.modules.main.response.UpdateBusyResponse>() {
        @Override
        public UpdateBusyResponse createFromParcel(Parcel in) {
          return new UpdateBusyResponse(in);
        }

        @Override
        public UpdateBusyResponse[] newArray(int size) {
          return new UpdateBusyResponse[size];
        }
      };

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList stores the size and then each BusyModel, or -1 in place of a null list.
    dest.writeTypedList(busyModels);
  }

  protected UpdateBusyResponse(Parcel in) {
    // Rebuilds the list through BusyModel.CREATOR; a stored size of -1 gives back null, so callers
    // of getBusyModels must allow for null.
    busyModels = in.createTypedArrayList(BusyModel.CREATOR);
  }
}
