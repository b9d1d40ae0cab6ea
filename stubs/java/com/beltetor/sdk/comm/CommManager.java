// Stands in for the GetJar SDK's communication manager (no network here).
package com.beltetor.sdk.comm;

import android.content.Context;

public class CommManager
{
    public static CommContext createContext(Context androidContext)
    {
        return new CommContext();
    }
}
