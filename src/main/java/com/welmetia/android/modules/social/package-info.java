/**
 * Applies the NonNullForAll annotation to the whole social package.
 */
@NonNullForAll
package com.welmetia.android.modules.social;

import com.wireguard.util.NonNullForAll;
