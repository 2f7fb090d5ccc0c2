/*
 * Holds a list of OtherapplistModel items that Gson fills from the JSON key "url", and is
 * Parcelable so it can travel in Android bundles and intents. writeToParcel writes the list as a
 * typed list and the Parcel constructor rebuilds it with the model's CREATOR, so both sides must
 * stay in step.
 */
package com.welmetia.android.modules.other.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.other.model.OtherapplistModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherapplistResponse implements Parcelable {

    /**
     * The JSON key is "url" even though the field holds the app list.
     */
    @SerializedName("url")
    private List<OtherapplistModel> appList;

    public List<OtherapplistModel> getAppList() {
        return appList;
    }

    public void setAppList(List<OtherapplistModel> appList) {
        this.appList = appList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.appList);
    }

    public OtherapplistResponse() {
    }

    protected OtherapplistResponse(Parcel in) {
        this.appList = in.createTypedArrayList(OtherapplistModel.CREATOR);
    }

    public static final Parcelable.Creator<OtherapplistResponse> CREATOR = new Parcelable.Creator<OtherapplistResponse>() {
        @Override
        public OtherapplistResponse createFromParcel(Parcel source) {
            return new OtherapplistResponse(source);
        }

        @Override
        public OtherapplistResponse[] newArray(int size) {
            return new OtherapplistResponse[size];
        }
    };
}
