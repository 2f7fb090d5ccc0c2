package com.lib.utils;

import java.util.HashMap;

/**
 * A map meant to be read both ways; App only creates one.
 */
public class ReverseMap<K, V> extends HashMap<K, V> {
}
