/**
 * Marks the whole package with NonNullForAll, so the nullness default it defines covers every
 * class here.
 */
@NonNullForAll
package com.welmetia.android.modules.pay.utils;

import com.wireguard.util.NonNullForAll;
