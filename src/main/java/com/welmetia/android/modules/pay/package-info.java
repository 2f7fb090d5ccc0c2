/**
 * Applies the NonNullForAll annotation to the whole pay package.
 */
@NonNullForAll
package com.welmetia.android.modules.pay;

import com.wireguard.util.NonNullForAll;
