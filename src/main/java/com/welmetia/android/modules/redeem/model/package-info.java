/**
 * Applies NonNullForAll to the redeem model package.
 */
@NonNullForAll
package com.welmetia.android.modules.redeem.model;

import com.wireguard.util.NonNullForAll;
