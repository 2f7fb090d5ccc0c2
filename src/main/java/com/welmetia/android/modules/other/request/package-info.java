/**
 * Applies the NonNullForAll annotation from com.wireguard.util to this package.
 */
@NonNullForAll
package com.welmetia.android.modules.other.request;

import com.wireguard.util.NonNullForAll;
