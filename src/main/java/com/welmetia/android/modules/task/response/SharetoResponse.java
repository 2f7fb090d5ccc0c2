/*
 * Empty reply type received by AgentView.onSuccessShareto; it carries no fields.
 */
package com.welmetia.android.modules.task.response;

public class SharetoResponse {
}
