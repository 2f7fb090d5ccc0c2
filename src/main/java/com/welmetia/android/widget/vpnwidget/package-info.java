/**
 * Makes every type in this widget package non-null by default.
 */
@NonNullForAll
package com.welmetia.android.widget.vpnwidget;

import com.wireguard.util.NonNullForAll;
