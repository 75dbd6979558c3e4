/*
 * Text values as numbers: 0 where the text is missing or not a number.
 */
package com.weltania.android.utils;

public class BRUtils {
    public static float fmtFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static int fmtInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNotEmpty(Object value) {
        return value != null && !"".equals(value);
    }
}
