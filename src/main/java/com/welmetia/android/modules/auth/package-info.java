/**
 * Annotates this package with NonNullForAll from com.wireguard.util.
 */
@NonNullForAll
package com.welmetia.android.modules.auth;

import com.wireguard.util.NonNullForAll;
