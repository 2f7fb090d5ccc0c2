package com.lib.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ValidUtil {

    /**
     * True for null and for an empty text, collection, map or array. Any other object, boxed false
     * and 0 included, is not empty.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        } else if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        } else if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        } else if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    /**
     * Letters and digits only, with at least one of each.
     */
    public static boolean isAlphanumeric(String text) {
        return text != null && text.matches("[A-Za-z0-9]*[A-Za-z][A-Za-z0-9]*") && text.matches(".*[0-9].*");
    }
}
