package com.lantelor.wyvisionhelper.app;

import com.google.gson.JsonElement;

/**
 * The envelope of every API reply: {"code": ..., "msg": ..., "data": ...}.
 */
public class AppBaseResponse {

    /** JSON key of the status code, a number or a string. */
    public static final String KEY_CODE = "code";
    /** JSON key of the message, shown to the user when the call failed. */
    public static final String KEY_MESSAGE = "msg";
    /** JSON key of the payload: an object maps onto the response class, any other value onto its "data" field. */
    public static final String KEY_DATA = "data";
    /** Status code of a successful call; any other code is a failure (see AppBasePresenter). */
    public static final String CODE_SUCCESS = "200";

    private final String code;
    private final String message;
    private final JsonElement data;

    public AppBaseResponse(String code, String message, JsonElement data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }
}
