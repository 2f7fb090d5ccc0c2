/**
 * Applies NonNullForAll to the service package.
 */
@NonNullForAll
package com.welmetia.android.modules.service;

import com.wireguard.util.NonNullForAll;
