/**
 * Applies the NonNullForAll package annotation to every type declared here.
 */
@NonNullForAll
package com.welmetia.android.modules.bind.response;

import com.wireguard.util.NonNullForAll;
