/*
 * Has no fields, so onSuccessGetHistoryList receives no reply data through it.
 */
package com.welmetia.android.modules.history.response;

public class GetHistoryListResponse {
}
