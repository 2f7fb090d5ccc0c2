/*
 * Adds a DNS web URL result callback to the user-info callbacks inherited from GetUserInfoView.
 */
package com.welmetia.android.modules.main.view;

import com.welmetia.android.modules.main.response.DnsWebUrlResponse;

public interface DnsWebUrlView extends GetUserInfoView {
  void onSuccessDnsUrl(DnsWebUrlResponse response);
}
