/*
 * Thin wrapper that writes debug-level messages to Android's log.
 */
package com.allero.fuckmemory.util;

import android.util.Log;

public class AppLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
