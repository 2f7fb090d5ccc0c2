/**
 * Applies the NonNullForAll annotation to this whole request package.
 */
@NonNullForAll
package com.welmetia.android.modules.task.request;

import com.wireguard.util.NonNullForAll;
