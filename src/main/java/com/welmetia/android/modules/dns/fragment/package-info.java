/**
 * Applies the NonNullForAll package annotation to every type declared here.
 */
@NonNullForAll
package com.welmetia.android.modules.dns.fragment;

import com.wireguard.util.NonNullForAll;
