/*
 * Wraps the JSON "data" array as a list of PackageModel and makes it Parcelable, writing and
 * reading only that list through the typed-list calls so it can pass between Android components.
 */
package com.welmetia.android.modules.pay.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.pay.model.PackageModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageBuyResponse implements Parcelable {

    @SerializedName("data")
    private List<PackageModel> packageModels;

    public List<PackageModel> getPackageModels() {
        return packageModels;
    }

    public void setPackageModels(List<PackageModel> packageModels) {
        this.packageModels = packageModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(packageModels);
    }


    public PackageBuyResponse() {
    }

    protected PackageBuyResponse(Parcel in) {
        // Reads the list back in the same single step writeToParcel used, rebuilding each element
        // through PackageModel.CREATOR; a null list comes back as null.
        packageModels = in.createTypedArrayList(PackageModel.CREATOR);
    }

    public static final Parcelable.Creator<PackageBuyResponse> CREATOR = new Parcelable.Creator<PackageBuyResponse>() {
        @Override
        public PackageBuyResponse createFromParcel(Parcel source) {
            return new PackageBuyResponse(source);
        }

        @Override
        public PackageBuyResponse[] newArray(int size) {
            return new PackageBuyResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
