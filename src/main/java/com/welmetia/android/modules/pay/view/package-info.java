/**
 * Applies NonNullForAll to the whole pay view package.
 */
@NonNullForAll
package com.welmetia.android.modules.pay.view;

import com.wireguard.util.NonNullForAll;
