// Stands in for the GetJar SDK's log areas, bit flags that can be OR-ed.
package com.beltetor.sdk.logging;

public enum Area
{
    CONFIG, AUTH, STORAGE, UI;

    public long value()
    {
        return 1L << ordinal();
    }
}
