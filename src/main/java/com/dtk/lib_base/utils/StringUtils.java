/*
 * True for null and for zero-length text; text of only spaces counts as not empty.
 */
package com.dtk.lib_base.utils;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
