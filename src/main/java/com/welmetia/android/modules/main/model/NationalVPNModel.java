/*
 * Represents a country entry from the server's JSON: id, key, address and port, coordinates, name,
 * icons, a default marker, and the child server entries under the key child. Two UI flags, isClick
 * and isShow, sit alongside the parsed data. Parcelling writes the scalar fields first, then the
 * child list through NationalChildVPNModel.CREATOR, then isClick. Because of that, the child
 * class's parcel layout is part of this one's.
 */
package com.welmetia.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;

import java.util.List;

public class NationalVPNModel implements Parcelable {

    @SerializedName("id")
    private String nationId;

    @SerializedName("key")
    private String nationKey;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("ip")
    private String nationIpAddress;

    @SerializedName("port")
    private String nationPort;

    @SerializedName("x_position")
    private String nationXposition;

    @SerializedName("y_position")
    private String nationYposition;

    @SerializedName("name")
    private String nationName;

    @SerializedName("icon")
    private String nationIcon;

    @SerializedName("icon_round")
    private String iconRound;

    /**
     * Int from the JSON key default, returned unchanged by getDefaultCountry. A missing key leaves
     * it at 0.
     */
    @SerializedName("default")
    private int defaultCountry;

    /**
     * May be null when the key is absent. writeTypedList accepts null, and createTypedArrayList
     * reads it back as null or as a new ArrayList.
     */
    @SerializedName("child")
    private List<NationalChildVPNModel> nationalChildVPNModel;

    private boolean isClick;

    /**
     * Package-private and never parcelled, so a copy rebuilt from a Parcel starts with isShow
     * false.
     */
    boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<NationalChildVPNModel> getNationalChildVPNModel() {
        return nationalChildVPNModel;
    }

    public void setNationalChildVPNModel(List<NationalChildVPNModel> nationalChildVPNModel) {
        this.nationalChildVPNModel = nationalChildVPNModel;
    }

    public String getIconRound() {
        return iconRound;
    }

    public void setIconRound(String iconRound) {
        this.iconRound = iconRound;
    }

    public String getCountryCode() {
        return countryCode;
    }


    public int getDefaultCountry() {
        return this.defaultCountry;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getNationId() {
        return nationId;
    }


    public String getNationKey() {
        return nationKey;
    }

    public String getNationIpAddress() {
        return nationIpAddress;
    }

    public String getNationPort() {
        return nationPort;
    }

    public String getNationXposition() {
        // Any value that starts with "0" reads as empty: "0.35" and "0" both give "", while "12.5"
        // is returned as is. startsWith is called on the field directly, so it must be non-null
        // here.
        if (nationXposition.startsWith("0")) {
            return "";
        }
        return nationXposition;
    }

    public float getNationXpositionDisplay() {
        // Parses the raw field, not the filtered getter's result, so "0.35" still yields 0.35
        // here.
        return ParseUtil.parseFloat(nationXposition);
    }

    public String getNationYposition() {
        if (nationYposition.startsWith("0")) {
            return "";
        }
        return nationYposition;
    }

    public float getNationYpositionDisplay() {
        return ParseUtil.parseFloat(nationYposition);
    }

    public String getNationName() {
        return nationName;
    }

    public String getNationIcon() {
        return nationIcon;
    }

    public static final Creator<NationalVPNModel> CREATOR = new Creator<NationalVPNModel>() {
        @Override
        public NationalVPNModel createFromParcel(Parcel source) {
            return new NationalVPNModel(source);
        }

        @Override
        public NationalVPNModel[] newArray(int size) {
            return new NationalVPNModel[size];
        }
    };

    public NationalVPNModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nationId);
        dest.writeString(this.nationKey);
        dest.writeString(this.countryCode);
        dest.writeString(this.nationIpAddress);
        dest.writeString(this.nationPort);
        dest.writeString(this.nationXposition);
        dest.writeString(this.nationYposition);
        dest.writeString(this.nationName);
        dest.writeString(this.nationIcon);
        dest.writeString(this.iconRound);
        dest.writeInt(this.defaultCountry);
        // The child list sits between defaultCountry and isClick, and the constructor reads it
        // back at the same point with the child's CREATOR.
        dest.writeTypedList(this.nationalChildVPNModel);
        // isShow is not written here or read back in the Parcel constructor.
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
    }

    protected NationalVPNModel(Parcel in) {
        this.nationId = in.readString();
        this.nationKey = in.readString();
        this.countryCode = in.readString();
        this.nationIpAddress = in.readString();
        this.nationPort = in.readString();
        this.nationXposition = in.readString();
        this.nationYposition = in.readString();
        this.nationName = in.readString();
        this.nationIcon = in.readString();
        this.iconRound = in.readString();
        this.defaultCountry = in.readInt();
        this.nationalChildVPNModel = in.createTypedArrayList(NationalChildVPNModel.CREATOR);
        this.isClick = in.readByte() != 0;
    }
}
