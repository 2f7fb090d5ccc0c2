/*
 * Joins the KeyedList contract with ObservableList change callbacks in one interface, for use with
 * data binding.
 */
package com.welmetia.android.util;

import androidx.databinding.ObservableList;

import com.welmetia.util.Keyed;
import com.welmetia.util.KeyedList;

public interface ObservableKeyedList<K, E extends Keyed<? extends K>> extends KeyedList<K, E>, ObservableList<E> { }
