/**
 * Applies the NonNullForAll annotation to the whole pay activity package.
 */
@NonNullForAll
package com.welmetia.android.modules.pay.activity;

import com.wireguard.util.NonNullForAll;
