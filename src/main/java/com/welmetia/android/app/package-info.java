/**
 * Applies the package-wide non-null default annotation to this package's types.
 */
@NonNullForAll
package com.welmetia.android.app;

import com.wireguard.util.NonNullForAll;
