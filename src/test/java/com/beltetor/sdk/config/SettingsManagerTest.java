package com.beltetor.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.beltetor.sdk.config.SettingsManager.Scope;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest
{
    private Context context;
    private SettingsManager settings;

    @Before
    public void setUp() throws Exception
    {
        // a fresh manager over this test's application
        Field instance = SettingsManager.class.getDeclaredField("_Instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        settings = SettingsManager.getInstance(context);
    }

    private static Map<String, SettingsValue> values(Scope scope, String... keysAndValues)
    {
        Map<String, SettingsValue> map = new HashMap<String, SettingsValue>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put(keysAndValues[i], new SettingsValue(keysAndValues[i + 1], "config", scope));
        return map;
    }

    private long clientRequestTime()
    {
        return context.getSharedPreferences("GetJarClientPrefs", Context.MODE_PRIVATE)
                .getLong("prefs.client_settings_request_timestamp", 0);
    }

    @Test
    public void keepsSettingsPerScope()
    {
        settings.setSettings(values(Scope.CLIENT, "ads.enabled", "true", "old", "x"), Scope.CLIENT, 60000);
        settings.setSettings(values(Scope.APP, "currency", "coins"), Scope.APP, 60000);
        settings.setSettings(values(Scope.CLIENT, "ads.enabled", "false"), Scope.CLIENT, 60000);

        assertEquals("false", settings.getValue("ads.enabled", Scope.CLIENT));
        assertNull(settings.getValue("old", Scope.CLIENT));
        assertEquals("coins", settings.getValue("currency", Scope.APP));
        assertNull(settings.getValue("currency", Scope.CLIENT));
    }

    @Test
    public void dropsAValueOfTheWrongScope()
    {
        Map<String, SettingsValue> mixed = values(Scope.APP, "currency", "coins");
        mixed.putAll(values(Scope.CLIENT, "stray", "1"));
        settings.setSettings(mixed, Scope.APP, 60000);

        assertEquals("coins", settings.getValue("currency", Scope.APP));
        assertNull(settings.getValue("stray", Scope.CLIENT));
    }

    @Test
    public void reportsAnExpiredValueAndAsksForFreshSettings() throws Exception
    {
        settings.setSettings(values(Scope.CLIENT, "fresh", "1"), Scope.CLIENT, 60000);
        assertEquals("1", settings.getValue("fresh", Scope.CLIENT));
        assertEquals(0, clientRequestTime());

        settings.setSettings(values(Scope.CLIENT, "stale", "2"), Scope.CLIENT, 0);
        Thread.sleep(5);
        assertEquals("2", settings.getValue("stale", Scope.CLIENT));
        assertTrue(clientRequestTime() > 0);
    }

    @Test
    public void refusesNullOrNegativeInput()
    {
        assertThrows(() -> settings.setSettings(null, Scope.CLIENT, 0));
        assertThrows(() -> settings.setSettings(values(Scope.CLIENT, "a", "1"), Scope.CLIENT, -1));
        assertThrows(() -> settings.getValue(null, Scope.CLIENT));
        assertThrows(() -> settings.getValue("", Scope.CLIENT));
        assertThrows(() -> settings.getValue("a", null));
    }

    private static void assertThrows(Runnable call)
    {
        org.junit.Assert.assertThrows(IllegalArgumentException.class, call::run);
    }
}
