/**
 * Applies the NonNullForAll annotation to every class in this package.
 */
@NonNullForAll
package com.welmetia.android.modules.pay.fragment;

import com.wireguard.util.NonNullForAll;
