/*
 * A model class with no fields or methods.
 */
package com.welmetia.android.modules.baseurl.model;

public class BaseUrlModel {
}
