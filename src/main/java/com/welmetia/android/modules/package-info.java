@NonNullForAll
package com.welmetia.android.modules;

import com.welmetia.util.NonNullForAll;
