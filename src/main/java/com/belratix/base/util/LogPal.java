/*
 * Thin wrapper over android.util.Log that writes every message under one fixed tag, prefixed with
 * the name of the calling thread, at the level chosen by the d/e/i/v/w helper.
 */
package com.belratix.base.util;

import android.util.Log;

public class LogPal {
    
    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }
    
    public static void i(String message, Object... args) {
        log(Log.INFO, message, args);
    }
    
    public static void v(String message, Object... args) {
        log(Log.VERBOSE, message, args);
    }
    
    public static void w(String message, Object... args) {
        log(Log.WARN, message, args);
    }
    
    /**
     * The message goes through String.format only when arguments are given, so e("100% done") is
     * logged as it is; with arguments, any literal '%' must be written as '%%'.
     */
    public static void log(int mode, String message, Object... args) {
        final String DOLPHIN_LOG_TAG = "Storm8";
        String msg = Thread.currentThread().getName() + ": ";
        if (args.length == 0)
            Log.println(mode, DOLPHIN_LOG_TAG, msg + message);
        else
            Log.println(mode, DOLPHIN_LOG_TAG, msg + String.format(message, args));
    }
    
    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }
    
    
}
