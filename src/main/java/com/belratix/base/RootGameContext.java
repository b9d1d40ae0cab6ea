package com.belratix.base;

import org.json.JSONObject;

public abstract class RootGameContext
{
    public StormHashMap ads;
    public StormHashMap session;

    public static RootGameContext instance()
    {
        // Looked up in ConfigManager on each call.
        return (RootGameContext)ConfigManager.instance().getValue(ConfigManager.C_GAME_CONTEXT);
    }

    // Each key of the server's gameData replaces the field of that name; JSON objects carrying a "type"
    // become the model classes AppConfig.nameClassMap names.
    public void mergeChanges(StormHashMap gameData)
    {
        ModelObjectManager manager = new ModelObjectManager();
        // The map goes through a JSONObject so ModelObjectManager can build typed objects, and
        // they are set on this context.
        manager.setTypedJSONObject(manager.parseHashMap(new JSONObject(gameData)), this);
    }

    public abstract void cacheUserInfo();
}
