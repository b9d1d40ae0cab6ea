// Stands in for the GetJar SDK's response caching rules: a response's TTL is its "ttl" (seconds), in milliseconds.
package com.beltetor.sdk.comm;

public class ResultCachingManager
{
    public static Long getTtlFromResult(Result result)
    {
        return Long.valueOf(result.getResponseJson().optLong("ttl") * 1000);
    }
}
