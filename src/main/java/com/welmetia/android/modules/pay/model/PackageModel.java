/*
 * Describes a purchasable package that Gson reads from JSON. Costs, flags and codes are stored as
 * strings, and accessors turn them into display text, booleans or uppercased codes. The class is
 * both Parcelable and Serializable, so it can be passed either way. writeToParcel and the
 * protected constructor handle all sixteen fields in the same order. A static copy helper clones
 * any Parcelable by writing it to a parcel and reading it back.
 */
package com.welmetia.android.modules.pay.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.R;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.io.Serializable;

public class PackageModel implements Parcelable, Serializable {
    public static final Creator<PackageModel> CREATOR = new Creator<PackageModel>() {
        @Override
        public PackageModel createFromParcel(Parcel in) {
            return new PackageModel(in);
        }

        @Override
        public PackageModel[] newArray(int size) {
            return new PackageModel[size];
        }
    };
    @SerializedName("id")
    private String id;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("cost")
    private String cost;
    @SerializedName("discount")
    private String discount;
    @SerializedName("vip_time")
    private String vipTime;
    @SerializedName("is_hot")
    private String isHot;
    @SerializedName("cost_code")
    private String costCode;
    @SerializedName("cost_perday")
    private String costperday;

    @SerializedName("real_cost")
    private String realCost;

    @SerializedName("off_cost")
    private String offCost;

    /**
     * Has no SerializedName, so Gson maps it from a JSON key named exactly "coupon".
     */
    private String coupon;

    @SerializedName("allow_subs")
    private String allowSubs;

    @SerializedName("real_cost_sgd")
    private String realCostSgd;

    /**
     * Returns the code uppercased, or "" when ValidUtil.isEmpty reports it empty. For example,
     * "sgd" becomes "SGD".
     */
    public String getRealCostCode() {
        return !ValidUtil.isEmpty(realCostCode) ? realCostCode.toUpperCase() : "";
    }

    public void setRealCostCode(String realCostCode) {
        this.realCostCode = realCostCode;
    }

    /**
     * Declared after its accessors but handled like the other fields: it is written last to the
     * parcel and read last from it.
     */
    @SerializedName("real_cost_code")
    private String realCostCode;

    public String getRealCostSgd() {
        return realCostSgd;
    }

    public void setRealCostSgd(String realCostSgd) {
        this.realCostSgd = realCostSgd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes src into a freshly obtained parcel and rewinds to position 0, so the read starts at
     * the data just written. It then reads the data back using src's class loader, so the concrete
     * class's CREATOR can be found. The finally block returns the parcel to the pool on both
     * success and exception. The unchecked cast means a T that does not match src's class fails
     * only where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T copy(Parcelable src) {
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(src, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(src.getClass().getClassLoader());
        }
        finally {
            parcel.recycle();
        }
    }

    /**
     * Only the string "1" counts as allowed; empty, "0", "true" or any other value gives false.
     */
    public boolean isAllowSubs(){
        if (!ValidUtil.isEmpty(allowSubs)) {
            return allowSubs.equalsIgnoreCase("1");
        }
        return false;
    }

    public void setAllowSubs(String allowSubs) {
        this.allowSubs = allowSubs;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setRealCost(String realCost) {
        this.realCost = realCost;
    }

    public String getOffCost() {
        return offCost;
    }

    /**
     * The lang argument is ignored; this returns the same raw string as the no-argument overload.
     */
    public String getOffCost(String lang) {
        return offCost;
    }



    public String getRealCost() {
        return realCost;
    }

    /**
     * lang is ignored; realCost is parsed and printed as a double, so "12" becomes "12.0".
     */
    public String getRealDisplayCost(String lang) {

        return String.valueOf(ParseUtil.parseDouble(realCost));

    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    /**
     * Uses the same rule as isAllowSubs: only "1" is true.
     */
    public boolean getIsHot() {
        if (!ValidUtil.isEmpty(isHot)) {
            return isHot.equalsIgnoreCase("1");
        }
        return false;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getCostCode() {
        return !ValidUtil.isEmpty(costCode) ? costCode.toUpperCase() : "";
    }

    /**
     * For "en" this returns costCode uppercased, as the no-argument overload does. Any other code,
     * including null or empty, returns the fixed pricing-code string resource.
     */
    public String getCostCode(String lang, Context context) {
        if (!ValidUtil.isEmpty(lang) && lang.equals("en")){
            return !ValidUtil.isEmpty(costCode) ? costCode.toUpperCase() : "";
        } else {
            return context.getString(R.string.__t_app_pricing_code);
        }
    }

    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    /**
     * lang is ignored; "3" is returned as "3.0".
     */
    public String getCostperday(String lang) {

        return String.valueOf(ParseUtil.parseDouble(costperday));

    }

    public void setCostperday(String costperday) {
        this.costperday = costperday;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCost() {
        return cost;
    }

    public String getCost(String lang) {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Subtracts the parsed discount from the parsed cost and prints the result as a double: cost
     * "30" and discount "5" give "25.0".
     */
    public String getPrice() {
        double price = ParseUtil.parseDouble(getCost()) - ParseUtil.parseDouble(getDiscount());
        return String.valueOf(price);
    }

    public PackageModel() {
    }

    /**
     * The field order here must match the protected constructor exactly, ending with realCostSgd
     * and then realCostCode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(cost);
        dest.writeString(discount);
        dest.writeString(vipTime);
        dest.writeString(isHot);
        dest.writeString(costCode);
        dest.writeString(costperday);
        dest.writeString(realCost);
        dest.writeString(offCost);
        dest.writeString(coupon);
        dest.writeString(allowSubs);
        dest.writeString(realCostSgd);
        dest.writeString(realCostCode);
    }

    /**
     * Reads the sixteen fields in the order writeToParcel wrote them.
     */
    protected PackageModel(Parcel in) {
        id = in.readString();
        key = in.readString();
        name = in.readString();
        description = in.readString();
        cost = in.readString();
        discount = in.readString();
        vipTime = in.readString();
        isHot = in.readString();
        costCode = in.readString();
        costperday = in.readString();
        realCost = in.readString();
        offCost = in.readString();
        coupon = in.readString();
        allowSubs = in.readString();
        realCostSgd = in.readString();
        realCostCode = in.readString();
    }
}
