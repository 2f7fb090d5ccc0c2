/*
 * Holds a priced item that Gson reads from JSON into final string fields. It is passed between
 * components as a Parcelable. With no public constructor, instances come from deserialization or
 * from the protected parcel constructor. The seven fields are written and read in the same order.
 * Only getReal_cost derives a value; it turns cost into display text according to a language code.
 */
package com.welmetia.android.modules.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.text.DecimalFormat;

public class UsdtModel implements Parcelable {

    @SerializedName("id")
    private final String id;
    @SerializedName("discount")
    private final String discount;
    @SerializedName("cost")
    private final String cost;
    @SerializedName("name")
    private final String name;
    @SerializedName("key")
    private final String key;
    @SerializedName("real_cost")
    private final String real_cost;
    @SerializedName("usdt")
    private final String usdt;


    protected UsdtModel(Parcel in) {
        id = in.readString();
        discount = in.readString();
        cost = in.readString();
        name = in.readString();
        key = in.readString();
        real_cost = in.readString();
        usdt = in.readString();
    }

    public static final Creator<UsdtModel> CREATOR = new Creator<UsdtModel>() {
        @Override
        public UsdtModel createFromParcel(Parcel in) {
            return new UsdtModel(in);
        }

        @Override
        public UsdtModel[] newArray(int size) {
            return new UsdtModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCost() {
        return cost;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    /**
     * Derives the value from cost. For "en" or "fa" the parsed number is printed as a double, so
     * "4" becomes "4.0". Any other code, including null or empty, multiplies by 5 and formats with
     * at most two decimals, so "4" becomes "20" and "2.5" becomes "12.5".
     */
    public String getReal_cost(String lang) {
        if (!ValidUtil.isEmpty(lang) && lang.equals("en")){
            return String.valueOf(ParseUtil.parseDouble(cost));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")){
            return String.valueOf(ParseUtil.parseDouble(cost));
        } else {
            double number = ParseUtil.parseDouble(cost) * 5;
            DecimalFormat decf = new DecimalFormat("#.##");
            return decf.format(number);
        }
    }

    public String getUsdt() {
        return usdt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write the fields in the same order the protected constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(discount);
        dest.writeString(cost);
        dest.writeString(name);
        dest.writeString(key);
        dest.writeString(real_cost);
        dest.writeString(usdt);
    }
}
