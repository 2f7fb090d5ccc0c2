@NonNullForAll
package com.welmetia.android.modules.pay.activity;

import com.welmetia.util.NonNullForAll;
