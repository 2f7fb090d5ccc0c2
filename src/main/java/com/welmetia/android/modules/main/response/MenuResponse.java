/*
 * Holds the "menu_list" array as MenuModel items, with a getter and a setter. It travels between
 * components as a Parcelable that writes the list as a typed list and reads it back through
 * MenuModel.CREATOR.
 */
package com.welmetia.android.modules.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.modules.main.model.MenuModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuResponse implements Parcelable {
    @SerializedName("menu_list")
    private List<MenuModel> menuModelList;

    public List<MenuModel> getMenuModelList() {
        return menuModelList;
    }

    public void setMenuModelList(List<MenuModel> menuModelList) {
        this.menuModelList = menuModelList;
    }

    public static final Creator<MenuResponse> CREATOR = new Creator<MenuResponse>() {
        @Override
        public MenuResponse createFromParcel(Parcel in) {
            return new MenuResponse(in);
        }

        @Override
        public MenuResponse[] newArray(int size) {
            return new MenuResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(menuModelList);
    }

    public MenuResponse() {
    }

    /**
     * Reads exactly one list, matching the single writeTypedList call, and a null list written
     * there comes back as null.
     */
    protected MenuResponse(Parcel in) {
        this.menuModelList = in.createTypedArrayList(MenuModel.CREATOR);
    }
}
