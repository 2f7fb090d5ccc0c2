/**
 * Applies NonNullForAll to every type declared in this package.
 */
@NonNullForAll
package com.welmetia.android.modules.feedback.model;

import com.welmetia.util.NonNullForAll;
