package com.welmetia.util;

import java.util.Collection;

/**
 * A collection of elements that are each known by a key.
 */
public interface KeyedList<K, E extends Keyed<? extends K>> extends Collection<E> {
}
