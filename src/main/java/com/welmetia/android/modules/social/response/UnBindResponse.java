/*
 * Unbind reply type with no fields; nothing from the body is read.
 */
package com.welmetia.android.modules.social.response;

public class UnBindResponse {

    public UnBindResponse() {
    }
}
