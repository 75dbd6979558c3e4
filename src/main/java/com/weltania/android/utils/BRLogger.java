/*
 * The framework's log: formats the message and writes it to the Android log under one tag.
 */
package com.weltania.android.utils;

import android.util.Log;

public class BRLogger {
    private static final String TAG = "WELTANIA";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
