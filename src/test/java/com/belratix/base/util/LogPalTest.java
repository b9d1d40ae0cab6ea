/*
 * Checks that LogPal writes under the tag Storm8, puts the current thread's name and a colon
 * before each message, and formats only when arguments are given, so the lone '%' in '100% done'
 * passes through unchanged.
 */
package com.belratix.base.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogPalTest
{
    @Test
    public void logsUnderStorm8WithTheThreadNameAndFormatsOnlyWithArguments()
    {
        LogPal.w("%d coins", 3);
        LogPal.i("100% done");
        var logs = ShadowLog.getLogsForTag("Storm8");
        // The last two entries under the tag are the ones just written.
        ShadowLog.LogItem warn = logs.get(logs.size() - 2), info = logs.get(logs.size() - 1);
        String thread = Thread.currentThread().getName() + ": ";
        assertEquals(Log.WARN + thread + "3 coins", warn.type + warn.msg);
        assertEquals(Log.INFO + thread + "100% done", info.type + info.msg);
    }
}
