/**
 * Applies NonNullForAll to the whole invitation view package.
 */
@NonNullForAll
package com.welmetia.android.modules.invitation.view;

import com.wireguard.util.NonNullForAll;
