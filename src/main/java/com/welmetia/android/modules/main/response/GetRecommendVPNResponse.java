/*
 * Holds the "recommend_list" entries as NationalVPNModel objects and the "history_list" entries as
 * NationalChildVPNModel objects, both filled by Gson and exposed through getters. The Parcelable
 * methods write and read the two lists as typed lists, recommended first and history second.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRecommendVPNResponse implements Parcelable {

    @SerializedName("recommend_list")
    private List<NationalVPNModel> nationalVPNModelList;

    @SerializedName("history_list")
    private List<NationalChildVPNModel> nationalChildVPNModels;

    public List<NationalChildVPNModel> getNationalChildVPNModels() {
        return nationalChildVPNModels;
    }

    public List<NationalVPNModel> getNationalVPNModelList() {
        return nationalVPNModelList;
    }


    public static final Parcelable.Creator<GetRecommendVPNResponse> CREATOR = new Parcelable.Creator<GetRecommendVPNResponse>() {
        @Override
        public GetRecommendVPNResponse createFromParcel(Parcel in) {
            return new GetRecommendVPNResponse(in);
        }

        @Override
        public GetRecommendVPNResponse[] newArray(int size) {
            return new GetRecommendVPNResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. The reader uses each list's own CREATOR,
        // so reading the lists in a different order would try to build the wrong model type from
        // the bytes.
        dest.writeTypedList(nationalVPNModelList);
        dest.writeTypedList(nationalChildVPNModels);
    }

    public GetRecommendVPNResponse() {
    }

    protected GetRecommendVPNResponse(Parcel in) {
        this.nationalVPNModelList = in.createTypedArrayList(NationalVPNModel.CREATOR);
        this.nationalChildVPNModels = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
