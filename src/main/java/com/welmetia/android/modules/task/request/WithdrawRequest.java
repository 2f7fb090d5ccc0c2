/*
 * Collects a withdrawal into one request from token, withdraw_ammount, withdraw_type_id, fee,
 * account_name, account_no, bank_name, account_key and account_type. The Builder gathers these
 * nine strings and a Context, build passes itself to the private constructor, and getRequestMap
 * puts each under a key equal to its field name before returning the base class's map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class WithdrawRequest extends AppBaseRequest {
    private final String token;
    /**
     * Amounts and fees are held as Strings and passed as given; nothing in this class parses them,
     * checks their sign or compares fee with withdraw_ammount.
     */
    private final String withdraw_ammount;
    private final String withdraw_type_id;
    private final String fee;
    private final String account_name;
    private final String account_no;
    private final String bank_name;
    private final String account_key;
    private final String account_type;

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        // The key string is spelled exactly like the field, withdraw_ammount; changing this
        // literal changes the key of the entry the map carries.
        putRequestMap("withdraw_ammount", this.withdraw_ammount);
        putRequestMap("withdraw_type_id", this.withdraw_type_id);
        putRequestMap("fee", this.fee);
        putRequestMap("account_name", this.account_name);
        putRequestMap("account_no", this.account_no);
        putRequestMap("bank_name", this.bank_name);
        putRequestMap("account_key", this.account_key);
        putRequestMap("account_type", this.account_type);
        // All nine entries are put before the base class's getRequestMap is called, so values
        // never set on the builder still reach putRequestMap, as null.
        return super.getRequestMap();
    }

    /**
     * Although it is declared after getRequestMap, this is still the only constructor, and only
     * Builder.build calls it; each field is copied once and then stays fixed.
     */
    private WithdrawRequest(WithdrawRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.token = builder.token;
        this.withdraw_ammount = builder.withdraw_ammount;
        this.withdraw_type_id = builder.withdraw_type_id;
        this.fee = builder.fee;
        this.account_name = builder.account_name;
        this.account_no = builder.account_no;
        this.bank_name = builder.bank_name;
        this.account_key = builder.account_key;
        this.account_type = builder.account_type;
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String withdraw_ammount;
        private String withdraw_type_id;
        private String fee;
        private String account_name;
        private String account_no;
        private String bank_name;
        private String account_key;
        private String account_type;

        public WithdrawRequest.Builder context(Context context) {
            this.context = context;
            return this;
        }
        public WithdrawRequest.Builder token(String val) {
            token = val;
            return this;
        }
        public WithdrawRequest.Builder withdraw_ammount(String val) {
            withdraw_ammount = val;
            return this;
        }
        public WithdrawRequest.Builder withdraw_type_id(String val) {
            withdraw_type_id = val;
            return this;
        }
        public WithdrawRequest.Builder fee(String val) {
            fee = val;
            return this;
        }
        public WithdrawRequest.Builder account_name(String val) {
            account_name = val;
            return this;
        }
        public WithdrawRequest.Builder account_no(String val) {
            account_no = val;
            return this;
        }
        public WithdrawRequest.Builder bank_name(String val) {
            bank_name = val;
            return this;
        }
        public WithdrawRequest.Builder account_key(String val) {
            account_key = val;
            return this;
        }
        public WithdrawRequest.Builder account_type(String val) {
            account_type = val;
            return this;
        }

        /**
         * Setters may run in any order and chain, for example
         * token(t).withdraw_ammount(a).fee(f).build(); each build makes a new request.
         */
        public WithdrawRequest build() {
            return new WithdrawRequest(this);
        }
    }
}
