/*
 * Extends BaseView with one callback that receives the parsed GetAgentListResponse and its
 * AgentModel list.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.GetAgentListResponse;
import com.lib.base.BaseView;

public interface GetAgentListView extends BaseView {
    void onSuccessGetAgentList(GetAgentListResponse response);
}
