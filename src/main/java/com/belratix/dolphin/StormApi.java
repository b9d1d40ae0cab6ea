/*
 * Extends StormApiBase with the "android" API context, a login call and applyChanges. A single
 * lazily created instance is used. Login adds the device's ANDROID_ID, and a profileId when given.
 * applyChanges turns the game context's queued change events into csv lines and sends them in one
 * asynchronous call.
 */
package com.belratix.dolphin;

import android.content.Context;
import android.provider.Settings;

import com.belratix.app.model.GameContext;
import com.belratix.base.StormApiBase;
import com.belratix.base.StormApiRequestDelegate;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.model.ChangeEvent;

import java.util.ArrayList;

/**
 * The game's server client: StormApiBase plus the login call; loads the native hash library.
 */
public class StormApi extends StormApiBase
{
    private static StormApi instance;

    static
    {
        // Runs once, when the class is first used, before any instance exists.
        System.loadLibrary("stormhash");
    }

    public static StormApi instance()
    {
        // Created on first use without locking.
        if(instance == null)
            instance = new StormApi();
        return instance;
    }

    @Override
    protected String getApiContext()
    {
        return "android";
    }

    public void login(Context context, StormApiRequestDelegate delegate, StormHashMap parameters, String profileId)
    {
        // The caller's map is filled in place when given, so it gains the "deviceId" and
        // "profileId" keys.
        if(parameters == null)
            parameters = new StormHashMap();
        parameters.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        if(profileId != null)
            parameters.put("profileId", profileId);
        asyncCallMethod("login", parameters, delegate);
    }

    // sends the queued change events (their csv lines) and clears them
    @Override
    public void applyChanges(StormApiRequestDelegate delegate)
    {
        ArrayList<String> lines = new ArrayList<String>();
        for(ChangeEvent e : GameContext.instance().changeEvents)
            lines.add(e.csv());
        // With nothing queued there is no request, and the delegate is not called.
        if(lines.isEmpty())
            return;
        // The queue is emptied before the asynchronous call starts, so events added meanwhile wait
        // for the next applyChanges.
        GameContext.instance().changeEvents.clear();
        StormHashMap parameters = new StormHashMap();
        parameters.put("changeEvents", lines);
        asyncCallMethod("applyChanges", parameters, delegate);
    }
}
