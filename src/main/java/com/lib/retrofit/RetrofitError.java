package com.lib.retrofit;

/**
 * A failed call: url is the request path, statusCode the envelope's code (or the HTTP status, or
 * AppBasePresenter.CODE_NO_REPLY when no usable reply came).
 */
public class RetrofitError {

    private final String url;
    private final String statusCode;
    private final String message;

    public RetrofitError(String url, String statusCode, String message) {
        this.url = url;
        this.statusCode = statusCode;
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
