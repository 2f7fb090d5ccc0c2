/**
 * Applies the NonNullForAll package annotation to every type declared here.
 */
@NonNullForAll
package com.welmetia.android.modules.bind.view;

import com.wireguard.util.NonNullForAll;
