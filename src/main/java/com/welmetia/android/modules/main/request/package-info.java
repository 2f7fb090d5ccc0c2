/**
 * Applies the NonNullForAll annotation from com.wireguard.util to every type in this package.
 */
@NonNullForAll
package com.welmetia.android.modules.main.request;

import com.wireguard.util.NonNullForAll;
