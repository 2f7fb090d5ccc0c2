/**
 * Applies the NonNullForAll annotation from com.wireguard.util to this whole response package.
 */
@NonNullForAll
package com.welmetia.android.modules.auth.response;

import com.wireguard.util.NonNullForAll;
