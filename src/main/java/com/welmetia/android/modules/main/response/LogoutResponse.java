/*
 * Declares no fields, so no response values are kept on it.
 */
package com.welmetia.android.modules.main.response;

public class LogoutResponse  {
}
