/*
 * Response type with no fields, so no body values are kept.
 */
package com.welmetia.android.modules.other.response;

public class DownloadResponse {
}
