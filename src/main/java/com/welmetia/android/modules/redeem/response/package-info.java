/**
 * Applies NonNullForAll to the redeem response package.
 */
@NonNullForAll
package com.welmetia.android.modules.redeem.response;

import com.wireguard.util.NonNullForAll;
