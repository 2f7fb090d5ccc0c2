/*
 * Has no fields, so onSuccessGetFavoriteList receives no reply data through it.
 */
package com.welmetia.android.modules.favorite.response;

public class GetFavoriteListResponse {
}
