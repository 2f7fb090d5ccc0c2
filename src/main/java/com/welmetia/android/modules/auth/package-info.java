@NonNullForAll
package com.welmetia.android.modules.auth;

import com.welmetia.util.NonNullForAll;
