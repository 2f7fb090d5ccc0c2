/**
 * Applies the NonNullForAll annotation from com.wireguard.util to this package.
 */
@NonNullForAll
package com.welmetia.android.modules.other.model;

import com.wireguard.util.NonNullForAll;
