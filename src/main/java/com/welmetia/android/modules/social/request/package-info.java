/**
 * Applies the NonNullForAll annotation to every type in this package.
 */
@NonNullForAll
package com.welmetia.android.modules.social.request;

import com.wireguard.util.NonNullForAll;
