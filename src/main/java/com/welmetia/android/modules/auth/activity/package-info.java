@NonNullForAll
package com.welmetia.android.modules.auth.activity;

import com.welmetia.util.NonNullForAll;
