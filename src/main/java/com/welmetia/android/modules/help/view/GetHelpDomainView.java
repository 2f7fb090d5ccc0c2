/*
 * Callback through which a help screen receives the parsed help-domain reply, in addition to
 * BaseView's own methods.
 */
package com.welmetia.android.modules.help.view;

import com.welmetia.android.modules.help.response.GetHelpDomainResponse;
import com.lib.base.BaseView;

public interface GetHelpDomainView extends BaseView {
    void onSuccessGetHelpDomain(GetHelpDomainResponse response);
}
