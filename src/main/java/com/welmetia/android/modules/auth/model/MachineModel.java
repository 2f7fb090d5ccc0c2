/*
 * Holds one device record (uid, device name, IMEI), read from JSON by Gson through the
 * SerializedName keys, and passes it between Android components as a Parcelable. The parcel
 * constructor reads the three strings in the same order that writeToParcel writes them, so the two
 * must always change together.
 */
package com.welmetia.android.modules.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class MachineModel implements Parcelable {

    @SerializedName("uid")
    private String uid;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("imei")
    private String imei;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceName() {
        // Falls back to an empty string whenever ValidUtil.isEmpty reports the name empty; getUid
        // has no such fallback.
        return !ValidUtil.isEmpty(deviceName) ? deviceName : "";
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getImei() {
        return !ValidUtil.isEmpty(imei) ? imei : "";
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.deviceName);
        dest.writeString(this.imei);
    }

    public MachineModel() {
    }

    protected MachineModel(Parcel in) {
        // The read order must match writeToParcel: uid, then device name, then IMEI.
        this.uid = in.readString();
        this.deviceName = in.readString();
        this.imei = in.readString();
    }

    public static final Parcelable.Creator<MachineModel> CREATOR = new Parcelable.Creator<MachineModel>() {
        @Override
        public MachineModel createFromParcel(Parcel source) {
            return new MachineModel(source);
        }

        @Override
        public MachineModel[] newArray(int size) {
            return new MachineModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
