/*
 * Pairs a node id with its busybusy value as read from JSON. The two strings are parcelled in the
 * same order the Parcel constructor reads them back.
 */
package com.welmetia.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusyModel implements Parcelable {

    @SerializedName("node_id")
    private String nodeId;

    @SerializedName("busybusy")
    private String busybusy;

    public String getNodeId() {
        return this.nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns the raw string as received, decimals and null included.
     * NationalChildVPNModel.getBusybusy, by contrast, trims the value to its integer part.
     */
    public String getBusybusy() {
        return this.busybusy;
    }

    public static final Creator<BusyModel> CREATOR = new Creator<BusyModel>() {
        @Override
        public BusyModel createFromParcel(Parcel source) {
            return new BusyModel(source);
        }

        @Override
        public BusyModel[] newArray(int size) {
            return new BusyModel[size];
        }
    };

    public BusyModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeId);
        dest.writeString(this.busybusy);
    }

    protected BusyModel(Parcel in) {
        this.nodeId = in.readString();
        this.busybusy = in.readString();

    }
}
