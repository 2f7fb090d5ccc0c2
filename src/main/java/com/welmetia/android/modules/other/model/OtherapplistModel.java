/*
 * A Parcelable with no state: it writes nothing to a parcel and reads nothing back, so
 * unparcelling yields a new empty instance.
 */
package com.welmetia.android.modules.other.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherapplistModel implements Parcelable {

    public static final Creator<OtherapplistModel> CREATOR = new Creator<OtherapplistModel>() {
        @Override
        public OtherapplistModel createFromParcel(Parcel source) {
            return new OtherapplistModel(source);
        }

        @Override
        public OtherapplistModel[] newArray(int size) {
            return new OtherapplistModel[size];
        }
    };

    public OtherapplistModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected OtherapplistModel(Parcel in) {
    }
}
