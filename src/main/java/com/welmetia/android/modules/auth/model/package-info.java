/**
 * Marks the auth model package with the package-level NonNullForAll annotation.
 */
@NonNullForAll
package com.welmetia.android.modules.auth.model;

import com.wireguard.util.NonNullForAll;
