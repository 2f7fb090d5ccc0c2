/*
 * Holds three lists parsed from JSON: the server list and the recommended list as NationalVPNModel
 * items, and the history list as NationalChildVPNModel items. The getters return the stored lists
 * directly with no null checks. As a Parcelable it writes and reads the lists in a fixed sequence
 * that differs from the field declaration order.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllNationalVPNResponse implements Parcelable {

    @SerializedName("server_list")
    private List<NationalVPNModel> nationalVPNModelList;

    @SerializedName("recommend_list")
    private List<NationalVPNModel> nationalRecommendList;

    @SerializedName("history_list")
    private List<NationalChildVPNModel> nationalChildVPNModels;

    public List<NationalChildVPNModel> getNationalChildVPNModels() {
        return nationalChildVPNModels;
    }

    public List<NationalVPNModel> getNationalVPNModelList() {
        return nationalVPNModelList;
    }

    public List<NationalVPNModel> getNationalRecommendList() {
        return nationalRecommendList;
    }

    public static final Parcelable.Creator<GetAllNationalVPNResponse> CREATOR = new Parcelable.Creator<GetAllNationalVPNResponse>() {
        @Override
        public GetAllNationalVPNResponse createFromParcel(Parcel in) {
            return new GetAllNationalVPNResponse(in);
        }

        @Override
        public GetAllNationalVPNResponse[] newArray(int size) {
            return new GetAllNationalVPNResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is server list, history list, recommended list, and the Parcel constructor
        // must read in this same order. A parcel holds no field names, so reordering would
        // silently swap the two NationalVPNModel lists.
        dest.writeTypedList(nationalVPNModelList);
        dest.writeTypedList(nationalChildVPNModels);
        dest.writeTypedList(nationalRecommendList);
    }

    public GetAllNationalVPNResponse() {
    }

    protected GetAllNationalVPNResponse(Parcel in) {
        this.nationalVPNModelList = in.createTypedArrayList(NationalVPNModel.CREATOR);
        this.nationalChildVPNModels = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
        // Reads the recommended list last, matching its third position in writeToParcel.
        this.nationalRecommendList = in.createTypedArrayList(NationalVPNModel.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
