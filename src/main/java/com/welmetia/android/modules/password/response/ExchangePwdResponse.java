/*
 * Empty class with no fields, passed to ExchangePwdView's exchange and set callbacks.
 */
package com.welmetia.android.modules.password.response;

public class ExchangePwdResponse {
}
