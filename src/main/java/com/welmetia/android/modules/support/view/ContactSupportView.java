package com.welmetia.android.modules.support.view;

import com.welmetia.android.modules.support.response.ContactSupportResponse;
import com.lib.base.BaseView;

/**
 * A view that handles the results of contacting support.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public interface ContactSupportView extends BaseView {

  /**
   * Called when contacting support succeeds.
   */
  void onSuccessContact(ContactSupportResponse response);

}
