package com.welmetia.android.modules.support.response;

/**
 * A response returned from the server when contacting support.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public class ContactSupportResponse {}
