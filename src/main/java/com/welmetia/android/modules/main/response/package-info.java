/**
 * Applies NonNullForAll from the wireguard utilities to every declaration in this response
 * package.
 */
@NonNullForAll
package com.welmetia.android.modules.main.response;

import com.wireguard.util.NonNullForAll;
