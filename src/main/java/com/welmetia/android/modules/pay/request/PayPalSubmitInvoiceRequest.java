package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Turns a token, an invoice number and a source id into request parameters: the Builder gathers
 * them, build() copies them into final fields, and getRequestMap() writes them and adds the public
 * key entry before returning the base class map.
 */
public class PayPalSubmitInvoiceRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    private final String invoiceNo;

    private final String sourceId;

    /**
     * Values that were never set stay null after copying.
     */
    private PayPalSubmitInvoiceRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
        invoiceNo = builder.invoiceNo;
        sourceId = builder.sourceId;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        // The map keys use snake_case ("invoice_no", "source_id") while the Java fields and
        // builder methods use camelCase, so renaming a field does not change what is sent.
        putRequestMap("invoice_no",invoiceNo);
        putRequestMap("source_id",sourceId);
        putRequestPublicKey();
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;
        private String invoiceNo;
        private String sourceId;

        public Builder() {
        }

        public Builder context(Context context){
            this.context=context;
            return this;
        }

        public Builder token(String token){
            this.token=token;
            return this;
        }

        public Builder invoiceNo(String invoiceNo){
            this.invoiceNo=invoiceNo;
            return this;
        }

        public Builder sourceId(String sourceId){
            this.sourceId=sourceId;
            return this;
        }

        public PayPalSubmitInvoiceRequest build() {
            return new PayPalSubmitInvoiceRequest(this);
        }

    }
}
