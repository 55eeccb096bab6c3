/*
 * Null-tolerant checks on values and strings. isNotEmpty tests an object by its runtime kind and
 * isEmpty is its negation. isEqual compares strings and treats two nulls as equal, and the last
 * two methods check ids and characters.
 */
package com.evlenor.bigpluslib.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class StringUtils2 {

    /** Null, an empty text/collection/map/array, or a zero number. */
    public static boolean isEmpty(Object value) {
        return !isNotEmpty(value);
    }

    public static boolean isNotEmpty(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        // Checked through reflection so primitive arrays such as int[] count too, not only
        // Object[].
        if (value.getClass().isArray()) {
            return Array.getLength(value) > 0;
        }
        if (value instanceof Number) {
            // Compared as a double, so 0, 0L and 0.0 are empty, while NaN counts as not empty
            // because NaN != 0 holds.
            return ((Number) value).doubleValue() != 0;
        }
        // Any other object, such as a Boolean false, counts as not empty.
        return true;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    /** A positive id or time. */
    public static boolean isValid(Long value) {
        return value != null && value > 0;
    }

    /** Text holding anything other than letters (any script) and digits. */
    public static boolean isInvalid(String text) {
        // Null counts as invalid, while the empty string passes the loop and returns false; "ab_1"
        // returns true at the underscore.
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isLetterOrDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
