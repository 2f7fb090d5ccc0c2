/**
 * Applies the NonNullForAll annotation across the help fragment package.
 */
@NonNullForAll
package com.welmetia.android.modules.help.fragment;

import com.wireguard.util.NonNullForAll;
