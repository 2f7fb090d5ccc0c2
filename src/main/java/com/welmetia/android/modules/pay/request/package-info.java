/**
 * Marks the request package with the NonNullForAll annotation imported from com.wireguard.util.
 */
@NonNullForAll
package com.welmetia.android.modules.pay.request;

import com.wireguard.util.NonNullForAll;
