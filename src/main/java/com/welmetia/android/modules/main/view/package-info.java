/**
 * Applies NonNullForAll from the wireguard utilities to every declaration in this view package.
 */
@NonNullForAll
package com.welmetia.android.modules.main.view;

import com.wireguard.util.NonNullForAll;
