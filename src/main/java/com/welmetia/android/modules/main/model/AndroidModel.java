/*
 * Holds the app version record that Gson parses from JSON: the version strings, a download URL,
 * the is_constraint int, a title and content, and two public keys. Only getters are offered, so
 * callers cannot change the record after parsing. It is Parcelable so it can travel in a Bundle or
 * Intent.
 */
package com.welmetia.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AndroidModel implements Parcelable {

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("code_version")
    private String codeVersion;

    @SerializedName("down_url")
    private String downUrl;

    /**
     * Plain int, so a missing JSON key leaves it at 0.
     */
    @SerializedName("is_constraint")
    private int isConstraint;

    @SerializedName("content")
    private String content;

    @SerializedName("title")
    private String title;

    @SerializedName("stripe_public_key1")
    private String stripe_public_key1;

    public String getStripe_public_key1() {
        return stripe_public_key1;
    }

    public String getStripe_public_key2() {
        return stripe_public_key2;
    }

    @SerializedName("stripe_public_key2")
    private String stripe_public_key2;

    public String getTitle() {
        return title;
    }

    public String getCodeVersion() {
        return this.codeVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getContent() {
        return this.content;
    }

    public String getDownUrl() {
        return downUrl;
    }


    public int getIsConstraint() {
        return this.isConstraint;
    }

    public static final Creator<AndroidModel> CREATOR = new Creator<AndroidModel>() {
        @Override
        public AndroidModel createFromParcel(Parcel in) {
            return new AndroidModel(in);
        }

        @Override
        public AndroidModel[] newArray(int size) {
            return new AndroidModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are positional. This write order (title first, unlike the declaration
        // order) must match the reading constructor exactly, and a new field has to be added at
        // the same position in both.
        dest.writeString(this.title);
        dest.writeString(this.codeVersion);
        dest.writeString(this.appVersion);
        dest.writeString(this.content);
        dest.writeString(this.downUrl);
        dest.writeInt(this.isConstraint);
        dest.writeString(stripe_public_key1);
        dest.writeString(stripe_public_key2);
    }

    /**
     * Gson uses this no-arg constructor and then sets the fields by reflection.
     */
    public AndroidModel() {
    }

    protected AndroidModel(Parcel in) {
        this.title = in.readString();
        this.codeVersion = in.readString();
        this.appVersion = in.readString();
        this.content = in.readString();
        this.downUrl = in.readString();
        this.isConstraint = in.readInt();
        this.stripe_public_key1 = in.readString();
        this.stripe_public_key2 = in.readString();
    }
}
