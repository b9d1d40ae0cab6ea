// Stands in for the GetJar SDK's string helpers.
package com.beltetor.sdk.utilities;

public class StringUtility
{
    public static boolean isNullOrEmpty(String value)
    {
        return value == null || value.length() == 0;
    }
}
