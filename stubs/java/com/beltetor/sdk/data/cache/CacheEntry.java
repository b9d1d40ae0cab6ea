// Stands in for the GetJar SDK's cache record: a named value with its update time and TTL (milliseconds).
package com.beltetor.sdk.data.cache;

import java.nio.charset.StandardCharsets;

public class CacheEntry
{
    private final String _name;
    private final byte[] _content;
    private final long _lastUpdated;
    private final long _ttl;

    public CacheEntry(String name, byte[] content, long lastUpdated, long ttl)
    {
        _name = name;
        _content = content;
        _lastUpdated = lastUpdated;
        _ttl = ttl;
    }

    public String getName()
    {
        return _name;
    }

    public String getValue()
    {
        return _content == null ? null : new String(_content, StandardCharsets.UTF_8);
    }

    public long getLastUpdated()
    {
        return _lastUpdated;
    }

    public long getTtl()
    {
        return _ttl;
    }
}
