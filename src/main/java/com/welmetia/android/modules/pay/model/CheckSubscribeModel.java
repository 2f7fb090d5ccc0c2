/*
 * Holds a subscription record that Gson reads from JSON keys and that is passed between Android
 * components as a Parcelable. Every field is kept as the raw string received, including amount,
 * card details and period bounds. Only getAmount turns a value into display text, and its result
 * depends on a language code. The parcel code writes and reads the nine fields in one fixed order,
 * which both sides must keep identical.
 */
package com.welmetia.android.modules.pay.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.welmetia.android.R;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.text.DecimalFormat;

public class CheckSubscribeModel implements Parcelable {

    /**
     * Required by Parcelable; it rebuilds an instance through the protected parcel constructor, so
     * it depends on that constructor's read order.
     */
    public static final Creator<CheckSubscribeModel> CREATOR = new Creator<CheckSubscribeModel>() {
        @Override
        public CheckSubscribeModel createFromParcel(Parcel in) {
            return new CheckSubscribeModel(in);
        }

        @Override
        public CheckSubscribeModel[] newArray(int size) {
            return new CheckSubscribeModel[size];
        }
    };
    @SerializedName("status")
    private String status;
    @SerializedName("amount")
    private String amount;
    @SerializedName("created")
    private String created;
    @SerializedName("currentPeriodStart")
    private String currentPeriodStart;
    @SerializedName("currentPeriodEnd")
    private String currentPeriodEnd;
    @SerializedName("cardNo")
    private String cardNo;
    @SerializedName("expMonth")
    private String expMonth;
    @SerializedName("expYear")
    private String expYear;

    @SerializedName("cardBrand")
    private String cardBrand;

    public String getCardBrand(){
        return cardBrand;
    }

    public void setCardBrand(String cardBrand){
        this.cardBrand = cardBrand;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * For "en" or "fa" the parsed number is returned through String.valueOf, so "10" becomes
     * "10.0". Any other code, including null or empty, multiplies the amount by 5 and formats it
     * with at most two decimals. In that case "10" gives 50 and is shown as "50", and "2.5" gives
     * "12.5".
     */
    public String getAmount(String lang) {
        if (!ValidUtil.isEmpty(lang) && lang.equals("en")){
            return String.valueOf(ParseUtil.parseDouble(amount));
        } else if (!ValidUtil.isEmpty(lang) && lang.equals("fa")){
            return String.valueOf(ParseUtil.parseDouble(amount));
        } else {
            double number = ParseUtil.parseDouble(amount) * 5;
            DecimalFormat decf = new DecimalFormat("#.##");
            return decf.format(number);
        }
    }

    /**
     * Ignores every field of the model and returns the same string resource for any instance.
     */
    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public void setCurrentPeriodStart(String currentPeriodStart) {
        this.currentPeriodStart = currentPeriodStart;
    }

    public String getCurrentPeriodEnd() {
        return currentPeriodEnd;
    }

    public void setCurrentPeriodEnd(String currentPeriodEnd) {
        this.currentPeriodEnd = currentPeriodEnd;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the protected constructor field for field.
     * Swapping two lines would silently put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(amount);
        dest.writeString(created);
        dest.writeString(currentPeriodStart);
        dest.writeString(currentPeriodEnd);
        dest.writeString(cardNo);
        dest.writeString(expMonth);
        dest.writeString(expYear);
        dest.writeString(cardBrand);
    }

    /**
     * Builds an empty instance with all fields null, to be filled through the setters.
     */
    public CheckSubscribeModel(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected CheckSubscribeModel(Parcel in) {
        status = in.readString();
        amount = in.readString();
        created = in.readString();
        currentPeriodStart = in.readString();
        currentPeriodEnd = in.readString();
        cardNo = in.readString();
        expMonth = in.readString();
        expYear = in.readString();
        cardBrand = in.readString();
    }

}
