/*
 * Extends BaseView with four success callbacks: two take AgentResponse, one takes the empty
 * SharetoResponse and one takes AgentLimitResponse.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.AgentLimitResponse;
import com.welmetia.android.modules.task.response.AgentResponse;
import com.welmetia.android.modules.task.response.SharetoResponse;
import com.lib.base.BaseView;

public interface AgentView extends BaseView {
    void onSuccessAgent(AgentResponse response);
    /**
     * Shares its reply type with onSuccessAgent, so implementers tell the two apart only by which
     * one is called.
     */
    void onSuccessAgent2(AgentResponse response);
    void onSuccessShareto(SharetoResponse response);
    void onSuccessAgentLimit(AgentLimitResponse response);
}
