/*
 * Holds one payment history entry read from JSON by Gson. It has getters but no setters, so its
 * values come only from deserialization or from a parcel. The fifteen fields stay raw strings,
 * including costs, times and status, with no parsing or formatting. The entry is passed between
 * components as a Parcelable. writeToParcel and the protected constructor must list the fields in
 * one matching order, or the values land in the wrong fields.
 */
package com.welmetia.android.modules.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayHistoryModel implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("pid")
    private String pid;
    @SerializedName("real_cost")
    private String realCost;
    @SerializedName("insert_time")
    private String insertTime;
    @SerializedName("status")
    private String status;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("order_id")
    private String orderId;
    /**
     * Mapped from the p_order_id key; its getter is spelled getpOrderId, and pName follows the
     * same pattern.
     */
    @SerializedName("p_order_id")
    private String pOrderId;
    @SerializedName("cost_code")
    private String costCode;
    @SerializedName("cost")
    private String cost;
    @SerializedName("vip_time")
    private String vipTime;
    @SerializedName("discount")
    private String discount;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("p_name")
    private String pName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPid() {
        return pid;
    }

    public String getRealCost() {
        return realCost;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getpOrderId() {
        return pOrderId;
    }

    public String getCostCode() {
        return costCode;
    }

    public String getCost() {
        return cost;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPayType() {
        return payType;
    }

    public String getpName() {
        return pName;
    }

    /**
     * Leaves every field null; with no setters, such an instance stays empty unless Gson fills its
     * fields.
     */
    public PayHistoryModel() {
    }

    /**
     * The order here, from id through pName, must stay identical to the reads in the protected
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(pid);
        dest.writeString(realCost);
        dest.writeString(insertTime);
        dest.writeString(status);
        dest.writeString(updateTime);
        dest.writeString(orderId);
        dest.writeString(pOrderId);
        dest.writeString(costCode);
        dest.writeString(cost);
        dest.writeString(vipTime);
        dest.writeString(discount);
        dest.writeString(payType);
        dest.writeString(pName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them.
     */
    protected PayHistoryModel(Parcel in) {
        id = in.readString();
        userId = in.readString();
        pid = in.readString();
        realCost = in.readString();
        insertTime = in.readString();
        status = in.readString();
        updateTime = in.readString();
        orderId = in.readString();
        pOrderId = in.readString();
        costCode = in.readString();
        cost = in.readString();
        vipTime = in.readString();
        discount = in.readString();
        payType = in.readString();
        pName = in.readString();
    }

    /**
     * Rebuilds entries through the protected constructor, so the parcel round trip keeps all
     * fifteen fields.
     */
    public static final Creator<PayHistoryModel> CREATOR = new Creator<PayHistoryModel>() {
        @Override
        public PayHistoryModel createFromParcel(Parcel in) {
            return new PayHistoryModel(in);
        }

        @Override
        public PayHistoryModel[] newArray(int size) {
            return new PayHistoryModel[size];
        }
    };
}
