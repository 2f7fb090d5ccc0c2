/**
 * Makes this package's types non-null by default for annotation-aware checkers.
 */
@NonNullForAll
package com.welmetia.android.modules.main.activity;

import com.wireguard.util.NonNullForAll;
