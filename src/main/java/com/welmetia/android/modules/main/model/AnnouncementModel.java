/*
 * Holds an announcement's type, title and content, whose JSON keys are given by @SerializedName,
 * and can travel in a Parcel. writeToParcel and the Parcel constructor use the same order, type
 * then title then content, because Parcel values are read back by position.
 */
package com.welmetia.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnnouncementModel implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The framework looks up this public static field named CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<AnnouncementModel> CREATOR = new Creator<AnnouncementModel>() {
        @Override
        public AnnouncementModel createFromParcel(Parcel source) {
            return new AnnouncementModel(source);
        }

        @Override
        public AnnouncementModel[] newArray(int size) {
            return new AnnouncementModel[size];
        }
    };

    public AnnouncementModel() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected AnnouncementModel(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }
}
