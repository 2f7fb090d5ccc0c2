/*
 * Builds the parameters for a contact-support call. The Builder collects a context, token and
 * code, and build() passes the builder to the private constructor, which copies all three.
 * getRequestMap() then registers token and code under those keys before returning the map held by
 * AppBaseRequest.
 */
package com.welmetia.android.modules.support.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * A request sent to the server to contact support.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public class ContactSupportRequest extends AppBaseRequest {

  private final String token;
  private final String code;

  // context is a field inherited from AppBaseRequest; any value left unset on the builder arrives
  // here as null, since nothing checks it.
  private ContactSupportRequest(Builder builder) {
    this.context = builder.context;
    this.token = builder.token;
    this.code = builder.code;
  }

  @Override
  public Map<String, Object> getRequestMap() {
    putRequestMap("token", token);
    putRequestMap("code", code);
    return super.getRequestMap();
  }

  public static final class Builder {
    private Context context;
    private String token;
    private String code;

    public Builder context(Context context) {
      this.context = context;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public ContactSupportRequest build() {
      return new ContactSupportRequest(this);
    }
  }
}
