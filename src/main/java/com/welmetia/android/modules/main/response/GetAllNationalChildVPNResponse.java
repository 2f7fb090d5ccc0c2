/*
 * Carries the "node_list" array of NationalChildVPNModel entries, filled either by Gson or by the
 * list constructor, and can pass between Android components as a Parcelable. writeToParcel writes
 * the list as a typed list, and the Parcel constructor rebuilds it with
 * NationalChildVPNModel.CREATOR, so both sides handle exactly one list in the same position.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllNationalChildVPNResponse implements Parcelable {
    @SerializedName("node_list")
    private List<NationalChildVPNModel> nationalChildVPNModels;

    public GetAllNationalChildVPNResponse(List<NationalChildVPNModel> nationalChildVPNModels) {
        this.nationalChildVPNModels = nationalChildVPNModels;
    }

    public List<NationalChildVPNModel> getNationalChildVPNModels() {
        return nationalChildVPNModels;
    }

    public static final Parcelable.Creator<GetAllNationalChildVPNResponse> CREATOR = new Parcelable.Creator<GetAllNationalChildVPNResponse>() {
        @Override
        public GetAllNationalChildVPNResponse createFromParcel(Parcel in) {
            return new GetAllNationalChildVPNResponse(in);
        }

        @Override
        public GetAllNationalChildVPNResponse[] newArray(int size) {
            return new GetAllNationalChildVPNResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a marker, and createTypedArrayList reads that back
        // as null rather than as an empty list, so callers still need a null check after a round
        // trip.
        dest.writeTypedList(nationalChildVPNModels);
    }

    public GetAllNationalChildVPNResponse() {
    }

    protected GetAllNationalChildVPNResponse(Parcel in) {
        this.nationalChildVPNModels = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
