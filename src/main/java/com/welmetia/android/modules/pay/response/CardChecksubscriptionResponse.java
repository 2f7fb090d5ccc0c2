/*
 * Carries a JSON "data" array, which Gson deserializes into a list of CheckSubscribeModel, and
 * lets that list travel between Android components as a Parcelable. Writing and reading both use
 * the typed-list calls, so the parcel holds only that one list.
 */
package com.welmetia.android.modules.pay.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.pay.model.CheckSubscribeModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardChecksubscriptionResponse implements Parcelable {

    /**
     * Gson fills this from the reply's "data" key, and it stays null when the key is absent.
     */
    @SerializedName("data")
    private List<CheckSubscribeModel> checkSubscribeModels;


    public List<CheckSubscribeModel> getCheckSubscribeModels() {
        return checkSubscribeModels;
    }

    public void setCheckSubscribeModels(List<CheckSubscribeModel> checkSubscribeModels) {
        this.checkSubscribeModels = checkSubscribeModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(checkSubscribeModels);
    }


    public CardChecksubscriptionResponse() {
    }


    protected CardChecksubscriptionResponse(Parcel in) {
        // This must mirror writeToParcel: a null list was written as a -1 count and comes back
        // null here.
        checkSubscribeModels = in.createTypedArrayList(CheckSubscribeModel.CREATOR);
    }


    public static final Parcelable.Creator<CardChecksubscriptionResponse> CREATOR = new Parcelable.Creator<CardChecksubscriptionResponse>() {
        @Override
        public CardChecksubscriptionResponse createFromParcel(Parcel source) {
            return new CardChecksubscriptionResponse(source);
        }

        @Override
        public CardChecksubscriptionResponse[] newArray(int size) {
            return new CardChecksubscriptionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
