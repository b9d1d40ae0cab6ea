/*
 * The assertion only logs the message and the current stack trace; it never throws.
 */
package com.belratix.base.util;

public class StormUtil {

    public static void S8Assert(boolean condition, String message) {
        if (!condition) {
            LogPal.e("S8Assert failed: %s\n%s", message, LogPal.getStackTraceString(new Throwable()));
        }
    }
}
