// Stands in for the GetJar SDK's logger, over android.util.Log; the areas are named in the tag.
package com.beltetor.sdk.logging;

import android.util.Log;

public class Logger
{
    public static void v(long area, String format, Object... args)
    {
        log(Log.VERBOSE, area, null, format, args);
    }

    public static void d(long area, String format, Object... args)
    {
        log(Log.DEBUG, area, null, format, args);
    }

    public static void d(long area, Throwable t, String format, Object... args)
    {
        log(Log.DEBUG, area, t, format, args);
    }

    public static void i(long area, String format, Object... args)
    {
        log(Log.INFO, area, null, format, args);
    }

    public static void w(long area, String format, Object... args)
    {
        log(Log.WARN, area, null, format, args);
    }

    public static void w(long area, Throwable t, String format, Object... args)
    {
        log(Log.WARN, area, t, format, args);
    }

    public static void e(long area, String format, Object... args)
    {
        log(Log.ERROR, area, null, format, args);
    }

    public static void e(long area, Throwable t, String format, Object... args)
    {
        log(Log.ERROR, area, t, format, args);
    }

    private static void log(int priority, long area, Throwable t, String format, Object... args)
    {
        StringBuilder tag = new StringBuilder("Beltetor");
        for (Area a : Area.values())
        {
            if ((area & a.value()) != 0)
                tag.append('.').append(a.name());
        }
        String message = args.length == 0 ? format : String.format(format, args);
        Log.println(priority, tag.toString(), t == null ? message : message + '\n' + Log.getStackTraceString(t));
    }
}
