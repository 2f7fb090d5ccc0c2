/**
 * Applies the NonNullForAll annotation to the whole password view package.
 */
@NonNullForAll
package com.welmetia.android.modules.password.view;

import com.wireguard.util.NonNullForAll;
