/**
 * Annotates the whole support view package with NonNullForAll.
 */
@NonNullForAll
package com.welmetia.android.modules.support.view;

import com.wireguard.util.NonNullForAll;
