// Stands in for the GetJar SDK's config directives: they are the settings the config service delivered.
package com.beltetor.sdk.config;

import android.content.Context;

public class GetJarConfig
{
    private static GetJarConfig _instance;

    private final Context _context;

    private GetJarConfig(Context context)
    {
        _context = context;
    }

    public static synchronized GetJarConfig getInstance(Context context)
    {
        if (_instance == null)
            _instance = new GetJarConfig(context);
        return _instance;
    }

    public String getDirectiveValue(String key, SettingsManager.Scope scope)
    {
        return SettingsManager.getInstance(_context).getValue(key, scope);
    }
}
