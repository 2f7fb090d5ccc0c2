/**
 * Applies NonNullForAll to the whole package, so its references default to non-null.
 */
@NonNullForAll
package com.welmetia.android.modules.task.adapter;

import com.wireguard.util.NonNullForAll;
