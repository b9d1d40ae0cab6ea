// Stands in for the GetJar config service. Plain stand-in: there is no service to ask, so every request
// answers 503 (unavailable) and SettingsManager keeps the settings it has.
package com.beltetor.sdk.config;

import com.beltetor.sdk.comm.CommContext;
import com.beltetor.sdk.comm.Operation;
import com.beltetor.sdk.comm.Result;

public class ConfigServiceProxy
{
    private static final ConfigServiceProxy _instance = new ConfigServiceProxy();

    public static ConfigServiceProxy getInstance()
    {
        return _instance;
    }

    public Operation getConfig(CommContext commContext, SettingsManager.Scope scope)
    {
        return new Operation(new Result(503, null));
    }
}
