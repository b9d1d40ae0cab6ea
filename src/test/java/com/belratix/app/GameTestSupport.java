package com.belratix.app;

import com.belratix.app.activity.GameActivity;
import com.belratix.base.ConfigManager;
import com.belratix.dolphin.AppBase;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import server.GameServer;

// Starts the game as the launcher does: the game-server stand-in on 127.0.0.1, then GameActivity through its lifecycle
public class GameTestSupport
{
    public static GameServer startServer() throws Exception
    {
        GameServer server = new GameServer();
        ConfigManager.instance().setValue(ConfigManager.C_BASE_HOST, server.baseUrl());
        return server;
    }

    public static GameActivity startGame()
    {
        AppBase.hasLoaded = false;
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idleUntil(() -> AppBase.hasLoaded);
        return activity;
    }

    // runs the main looper until the condition holds (the server answers on its own thread)
    public static void idleUntil(BooleanSupplier condition)
    {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; )
        {
            ShadowLooper.idleMainLooper();
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
