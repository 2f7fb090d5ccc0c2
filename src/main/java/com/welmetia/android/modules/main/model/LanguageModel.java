/*
 * Describes one language as a code and a title, mapped from the JSON keys id and value. Both
 * fields can be changed through setters. The object round-trips through a Parcel as two strings,
 * code first.
 */
package com.welmetia.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LanguageModel  implements Parcelable {

    @SerializedName("id")
    private String languageCode;

    @SerializedName("value")
    private String languageTitle;

    /**
     * Builds an entry without JSON. Both arguments are stored exactly as given, including null.
     */
    public LanguageModel(String languageCode, String languageTitle) {
        this.languageCode = languageCode;
        this.languageTitle = languageTitle;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageTitle() {
        return languageTitle;
    }

    public void setLanguageTitle(String languageTitle) {
        this.languageTitle = languageTitle;
    }

    public static final Creator<LanguageModel> CREATOR = new Creator<LanguageModel>() {
        @Override
        public LanguageModel createFromParcel(Parcel source) {
            return new LanguageModel(source);
        }

        @Override
        public LanguageModel[] newArray(int size) {
            return new LanguageModel[size];
        }
    };

    /**
     * No-arg form for Gson, which then fills both fields from the id and value keys.
     */
    public LanguageModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.languageCode);
        dest.writeString(this.languageTitle);

    }

    protected LanguageModel(Parcel in) {
        this.languageCode = in.readString();
        this.languageTitle = in.readString();

    }
}
