/**
 * Marks declarations in the model package non-null by default through NonNullForAll.
 */
@NonNullForAll
package com.welmetia.android.modules.main.model;

import com.wireguard.util.NonNullForAll;
