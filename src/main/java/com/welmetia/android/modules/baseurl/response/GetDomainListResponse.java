/*
 * A response class with no fields or methods.
 */
package com.welmetia.android.modules.baseurl.response;

public class GetDomainListResponse {
}
