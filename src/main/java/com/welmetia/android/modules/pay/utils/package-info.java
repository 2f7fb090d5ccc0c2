@NonNullForAll
package com.welmetia.android.modules.pay.utils;

import com.welmetia.util.NonNullForAll;
