/**
 * Applies NonNullForAll to the redeem fragment package.
 */
@NonNullForAll
package com.welmetia.android.modules.redeem.fragment;

import com.wireguard.util.NonNullForAll;
