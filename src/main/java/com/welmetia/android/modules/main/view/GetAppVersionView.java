/*
 * Callbacks for app version, backup URL list, first-open and domain list results. Extending
 * RefreshTokenView also obliges implementers to handle token refresh, busy updates and favorite
 * results.
 */
package com.welmetia.android.modules.main.view;

import com.welmetia.android.modules.baseurl.response.GetDomainListResponse;
import com.welmetia.android.modules.main.response.FirstTimeOpenResponse;
import com.welmetia.android.modules.main.response.GetAppVersionResponse;
import com.welmetia.android.modules.main.response.GetBackupUrlResponse;

public interface GetAppVersionView extends RefreshTokenView {
  void onGetAppVersion(GetAppVersionResponse response);

  void onGetBackUrlList(GetBackupUrlResponse response);

  void onSuccessFirstTimeOpen(FirstTimeOpenResponse response);

  void onGetDomainList(GetDomainListResponse response);
}
