/**
 * Applies NonNullForAll to the top-level redeem package.
 */
@NonNullForAll
package com.welmetia.android.modules.redeem;

import com.wireguard.util.NonNullForAll;
