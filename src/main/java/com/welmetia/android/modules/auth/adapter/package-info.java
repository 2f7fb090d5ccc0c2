/**
 * Applies NonNullForAll to every type in this adapter package.
 */
@NonNullForAll
package com.welmetia.android.modules.auth.adapter;

import com.wireguard.util.NonNullForAll;
