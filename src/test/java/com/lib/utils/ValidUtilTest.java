/*
 * Checks that ValidUtil.isEmpty treats boxed values as present and empty containers as empty.
 */
package com.lib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class ValidUtilTest {

    @Test
    public void boxedFalseAndZeroAreNotEmpty() {
        // Boxed false and 0 count as present, while null, "", an empty collection and a
        // zero-length array count as empty.
        assertFalse(ValidUtil.isEmpty(false));
        assertFalse(ValidUtil.isEmpty(0));
        assertTrue(ValidUtil.isEmpty(null));
        assertTrue(ValidUtil.isEmpty(""));
        assertTrue(ValidUtil.isEmpty(Collections.emptyList()));
        assertTrue(ValidUtil.isEmpty(new String[0]));
    }
}
