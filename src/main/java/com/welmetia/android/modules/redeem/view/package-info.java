/**
 * Applies NonNullForAll to the redeem view package.
 */
@NonNullForAll
package com.welmetia.android.modules.redeem.view;

import com.wireguard.util.NonNullForAll;
