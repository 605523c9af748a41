/*
 * Null-or-empty checks; text made only of whitespace also counts as empty.
 */
package com.galrovo.qysh.utils;

import java.util.Collection;

public class StrUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
