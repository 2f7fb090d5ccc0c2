@NonNullForAll
package com.welmetia.android.widget.vpnwidget;

import com.welmetia.util.NonNullForAll;
