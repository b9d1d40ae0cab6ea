/*
 * The Application class. onCreate switches on feature flags and registers this instance, the game
 * context and the server client in ConfigManager; instance reads the registration back. It also
 * passes login results to the current GameActivity, opens the screen for a named page, and logs
 * elapsed times between labelled marks. hasLoaded turns true after the first successful login.
 */
package com.belratix.dolphin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.RootAppBase;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.activity.S8ActivityBase;
import com.belratix.base.util.LogPal;
import com.belratix.dolphin.activity.SocialActivity;

import java.util.Collections;
import java.util.Map;

public class AppBase extends RootAppBase {

    /**
     * Only completedLoginApiCall sets this, and it never resets it.
     */
    public static boolean hasLoaded = false;
    public static String menuSlideInSound = "main_menu_slide_in";

    // the activity opened for each page controller named in jumpToPage
    private static final Map<String, Class<? extends Activity>> pageActivities =
            Collections.<String, Class<? extends Activity>>singletonMap("SocialViewController", SocialActivity.class);
    /**
     * Starts at class load, so the first markTime measures from there.
     */
    private static long lastMarkTime = SystemClock.elapsedRealtime();

    public static AppBase instance() {
        // Returns null until onCreate has stored the instance.
        return (AppBase) ConfigManager.instance().getValue(ConfigManager.C_APP_BASE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigManager config = ConfigManager.instance();
        config.turnOn(ConfigManager.C_BAKERY_STORY);
        config.turnOn(ConfigManager.C_RESTAURANT_STORY);
        config.turnOn(ConfigManager.C_MULTI_DEVICE_LOGIN);
        config.turnOn(ConfigManager.IS_HIGH_END_DEVICE);
        config.setValue(ConfigManager.C_APP_BASE, this);
        config.setValue(ConfigManager.C_GAME_CONTEXT, GameContext.instance());
        config.setValue(ConfigManager.C_STORM_API, StormApi.instance());
    }

    public static boolean BAKERY_STORY() {
        return ConfigManager.instance().boolValue(ConfigManager.C_BAKERY_STORY);
    }

    public static boolean RESTAURANT_STORY() {
        return ConfigManager.instance().boolValue(ConfigManager.C_RESTAURANT_STORY);
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    public void completedLoginApiCall(StormHashMap result) {
        // Every login result is passed on, but only a successful one marks the app as loaded.
        CallCenter.getGameActivity().loginCompleted(result);
        if (result.getBoolean("success")) {
            hasLoaded = true;
        }
    }

    // page is "<controller>.<section>", e.g. "SocialViewController.inviteFriend"; the controller's screen opens
    public static void jumpToPage(String page, int animIn, int animOut, String sound) {
        S8ActivityBase activity = instance().currentActivity();
        // For example, "SocialViewController.inviteFriend" splits into "SocialViewController",
        // which opens SocialActivity; the part after the dot is not used here.
        activity.startActivity(new Intent(activity, pageActivities.get(page.split("\\.")[0])));
        activity.overridePendingTransition(animIn, animOut);
        instance().playSound(sound);
    }

    /**
     * synchronized so that concurrent marks read and update lastMarkTime one at a time.
     */
    public static synchronized void markTime(String label) {
        long now = SystemClock.elapsedRealtime();
        // For example, marks at 1000 ms and then 1250 ms log "(+250 ms)".
        LogPal.d("%s (+%d ms)", label, now - lastMarkTime);
        lastMarkTime = now;
    }
}
