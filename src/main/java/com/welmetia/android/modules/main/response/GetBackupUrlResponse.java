/*
 * Holds one string read from the JSON key "lbapi" and exposes it through a getter. As a Parcelable
 * it writes that string, and the Parcel constructor reads it back, so a null value survives the
 * round trip as null.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetBackupUrlResponse implements Parcelable {
    @SerializedName("lbapi")
    private String lbapi;

    public String getLbapi() {
        return lbapi;
    }

    public static final Parcelable.Creator<GetBackupUrlResponse> CREATOR = new Parcelable.Creator<GetBackupUrlResponse>() {
        @Override
        public GetBackupUrlResponse createFromParcel(Parcel in) {
            return new GetBackupUrlResponse(in);
        }

        @Override
        public GetBackupUrlResponse[] newArray(int size) {
            return new GetBackupUrlResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lbapi);
    }

    public GetBackupUrlResponse() {
    }

    protected GetBackupUrlResponse(Parcel in) {
        this.lbapi = in.readString();
    }
}
