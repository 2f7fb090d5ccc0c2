/**
 * Applies the NonNullForAll annotation across the feedback response package.
 */
@NonNullForAll
package com.welmetia.android.modules.feedback.response;

import com.wireguard.util.NonNullForAll;
