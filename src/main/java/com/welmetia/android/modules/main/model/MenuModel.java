/*
 * Holds a menu entry with only a name, mapped from the JSON "name" key and made Parcelable so it
 * can be put in Intents or Bundles. Its Parcel form is that single string.
 */
package com.welmetia.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MenuModel implements Parcelable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public static final Creator<MenuModel> CREATOR = new Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel source) {
            return new MenuModel(source);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };

    /**
     * Leaves name null until Gson or the Parcel constructor sets it.
     */
    public MenuModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    protected MenuModel(Parcel in) {
        this.name = in.readString();
    }
}
