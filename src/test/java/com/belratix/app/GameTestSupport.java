package com.belratix.app;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belratix.app.activity.GameActivity;
import com.belratix.app.controllers.InputHandling.GameInputHandler;
import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.StormApiBase;
import com.belratix.base.util.StringUtil;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.controllers.InputHandling.MicroTappable;
import com.belratix.dolphin.drive.BillboardPrimitive;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.ChangeEvent;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import server.GameServer;

// Starts the game as the launcher does: the game-server stand-in on 127.0.0.1, then GameActivity through its lifecycle.
// As a base class: each test starts on a fresh server and game (a new account).
public class GameTestSupport
{
    protected GameServer server;
    protected GameActivity game;

    @Before
    public void startServerAndGame() throws Exception
    {
        // The server comes first because startServer points the base host at it before the game
        // starts.
        server = startServer();
        game = startGame();
    }

    @After
    public void stopServer()
    {
        // Overlays are hidden so none carry into the next test.
        ViewUtil.hideAllOverlays();
        server.stop();
    }

    public static GameServer startServer() throws Exception
    {
        GameServer server = new GameServer();
        // Every request the game makes after this goes to the local server.
        ConfigManager.instance().setValue(ConfigManager.C_BASE_HOST, server.baseUrl());
        return server;
    }

    public static GameActivity startGame()
    {
        // This is reset so the wait below sees this start's load, not a flag left by an earlier
        // test.
        AppBase.hasLoaded = false;
        // a fresh start: no overlay left from an earlier test in this JVM
        ViewUtil.getShowingOverlays().clear();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // idleUntil gives up silently after 15 seconds, so a failed load shows up only in the
        // caller's asserts.
        idleUntil(() -> AppBase.hasLoaded);
        return activity;
    }

    // a tap on the middle of the board's tile (x, z), through the game's input handler (the micro-tappables that came
    // up at random hidden, so they do not take it)
    public static void tapBoard(float x, float z)
    {
        for (BillboardPrimitive b : MicroTappable.instance().microTappableDriveStar().billboardList())
        {
            b.setHidden(true);
        }
        // Adding 0.5 hits the tile centre, the same point the micro-tappables use, mapped to
        // screen through the current scene.
        CGPoint p = DriveEngine.currentScene.screenCoordinatesForVertex(Vertex.make(x + 0.5f, 0, z + 0.5f));
        GameInputHandler.instance().handleTap(p.x, p.y);
    }

    // runs the main looper until the condition holds (the server answers on its own thread)
    public static void idleUntil(BooleanSupplier condition)
    {
        // The wait is at most 15,000 ms and never fails by itself. The 20 ms sleeps give the
        // server thread time to answer.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; )
        {
            ShadowLooper.idleMainLooper();
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // On interrupt this returns at once, skipping the final idle.
                return;
            }
        }
        // One more pass runs whatever was posted just as the condition became true.
        ShadowLooper.idleMainLooper();
    }

    // the topmost showing overlay of the class
    public static <T> T overlay(Class<T> type)
    {
        List<View> overlays = ViewUtil.getShowingOverlays();
        // The search runs from the end, since the most recently shown overlay is on top. It
        // returns null when none matches.
        for (int i = overlays.size() - 1; i >= 0; i--)
        {
            if (type.isInstance(overlays.get(i)))
            {
                return type.cast(overlays.get(i));
            }
        }
        return null;
    }

    // waits for an alert (ViewUtil.showAlert), closes it and returns its message
    public static String alertMessage()
    {
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.dismiss();
        // String.valueOf turns a null message into the text "null" rather than throwing.
        return String.valueOf(Shadows.shadowOf(dialog).getMessage());
    }

    public static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // whether the view or one inside it shows the text
    public static boolean showsText(View view, String text)
    {
        if (view instanceof TextView)
        {
            // A TextView must match exactly. Only ViewGroups are searched further.
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            if (showsText(((ViewGroup) view).getChildAt(i), text))
            {
                return true;
            }
        }
        return false;
    }

    public static ChangeEvent lastEvent()
    {
        List<ChangeEvent> events = GameContext.instance().changeEvents;
        // This throws IndexOutOfBoundsException when no change event exists yet.
        return events.get(events.size() - 1);
    }

    // an api.php call to the stand-in as another device would make it (token "" for login)
    // another device's guest account takes the name and password; returns its profile id
    protected String otherDevice(String name, String password) throws Exception
    {
        // A different deviceId gives an account separate from the game's own.
        JSONObject login = call(server, "", "login", new JSONObject().put("deviceId", "other"));
        String token = login.getJSONObject("gameData").getJSONObject("session").getString("token");
        // The password goes through StringUtil.encrypt before sending.
        call(server, token, "setCredentials", new JSONObject().put("accountName", name).put("password", StringUtil.encrypt(password)));
        return login.getJSONObject("callResult").getString("profileId");
    }

    public static JSONObject call(GameServer server, String token, String method, JSONObject p) throws Exception
    {
        // The hash covers token, method, the unencoded params and the "android" context. The
        // params are URL-encoded only afterwards, for the query.
        String params = p.toString(), hash = StormApiBase.calculateHash(token, method, params, "android");
        URL url = new URL(server.baseUrl() + "/api.php?ctx=android&method=" + method + "&st=" + token + "&sh=" + hash + "&p=" + URLEncoder.encode(params, "UTF-8"));
        try (InputStream in = url.openStream())
        {
            // The whole response is read as UTF-8 and parsed as one JSON object.
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }
}
