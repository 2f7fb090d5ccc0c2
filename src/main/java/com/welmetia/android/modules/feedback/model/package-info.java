/**
 * Applies the NonNullForAll annotation to every type in the feedback model package.
 */
@NonNullForAll
package com.welmetia.android.modules.feedback.model;

import com.wireguard.util.NonNullForAll;
