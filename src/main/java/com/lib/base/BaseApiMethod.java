/*
 * An empty public class that declares no fields or methods.
 */
package com.lib.base;

public class BaseApiMethod {
}
