/*
 * Extends BaseView with a single success callback that receives the parsed AgentInfoResponse.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.AgentInfoResponse;
import com.lib.base.BaseView;

public interface AgentInfoView extends BaseView {
    void onSuccessAgentInfo(AgentInfoResponse response);
}
