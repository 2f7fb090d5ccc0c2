/**
 * Applies NonNullForAll to the redeem request package.
 */
@NonNullForAll
package com.welmetia.android.modules.redeem.request;

import com.wireguard.util.NonNullForAll;
