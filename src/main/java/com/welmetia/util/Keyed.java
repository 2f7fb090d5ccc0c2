package com.welmetia.util;

/**
 * An element that a KeyedList finds by its key.
 */
public interface Keyed<K> {
    K getKey();
}
