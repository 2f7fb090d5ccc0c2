/**
 * Annotates the whole support response package with NonNullForAll.
 */
@NonNullForAll
package com.welmetia.android.modules.support.response;

import com.wireguard.util.NonNullForAll;
