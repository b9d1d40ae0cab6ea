// Stands in for the GetJar SDK's auth helpers: reads the settings of a response body
// {"settings": {key: {"value", "type", "scope"}}}.
package com.beltetor.sdk.comm.auth;

import com.beltetor.sdk.comm.Result;
import com.beltetor.sdk.config.SettingsManager;
import com.beltetor.sdk.config.SettingsValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AuthUtilities
{
    public static Map<String, SettingsValue> getSettingsFromResult(Result result)
    {
        Map<String, SettingsValue> settings = new HashMap<String, SettingsValue>();
        JSONObject json = result.getResponseJson().optJSONObject("settings");
        Iterator<String> keys = json == null ? Collections.<String>emptyIterator() : json.keys();
        while (keys.hasNext())
        {
            String key = keys.next();
            JSONObject setting = json.optJSONObject(key);
            settings.put(key, new SettingsValue(setting.optString("value"), setting.optString("type"),
                    SettingsManager.Scope.valueOf(setting.optString("scope"))));
        }
        return settings;
    }
}
