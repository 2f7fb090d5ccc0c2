/**
 * Applies the NonNullForAll annotation across the top-level help package.
 */
@NonNullForAll
package com.welmetia.android.modules.help;

import com.wireguard.util.NonNullForAll;
