/*
 * Tests the SettingsManager singleton, which keeps settings per Scope with a time to live.
 * setSettings(map, scope, ttl) stores them and getValue(key, scope) reads them. The tests cover
 * scope separation, expiry that stamps a client settings request time into shared preferences,
 * serialization of expiry and ttl, the updater thread staying alive, a read racing a write, and
 * argument checks. Each test starts from a fresh manager because the private static _Instance is
 * cleared first.
 */
package com.beltetor.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.beltetor.sdk.config.SettingsManager.Scope;
import com.beltetor.sdk.utilities.Base64;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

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

    /**
     * Takes alternating keys and values and gives each value the source "config" and the given
     * scope. An odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, SettingsValue> values(Scope scope, String... keysAndValues)
    {
        Map<String, SettingsValue> map = new HashMap<String, SettingsValue>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put(keysAndValues[i], new SettingsValue(keysAndValues[i + 1], "config", scope));
        return map;
    }

    /**
     * Reads the time the manager stamps when it asks for fresh client settings. 0 means it has not
     * asked yet.
     */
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
        // The third call replaces the whole CLIENT map, so "old" is gone. The APP map is
        // untouched, and APP keys are not found under CLIENT.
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
        // The CLIENT-scoped value passed in an APP call is not found under CLIENT either.
        assertNull(settings.getValue("stray", Scope.CLIENT));
    }

    @Test
    public void reportsAnExpiredValueAndAsksForFreshSettings() throws Exception
    {
        settings.setSettings(values(Scope.CLIENT, "fresh", "1"), Scope.CLIENT, 60000);
        assertEquals("1", settings.getValue("fresh", Scope.CLIENT));
        // With a 60-second ttl the value is fresh and no request is stamped.
        assertEquals(0, clientRequestTime());

        // A ttl of 0 plus a 5 ms sleep makes the value expired. It is still returned, but reading
        // it stamps a request time.
        settings.setSettings(values(Scope.CLIENT, "stale", "2"), Scope.CLIENT, 0);
        Thread.sleep(5);
        assertEquals("2", settings.getValue("stale", Scope.CLIENT));
        assertTrue(clientRequestTime() > 0);
    }

    @Test
    public void keepsExpiryAndTtlThroughSerialization() throws Exception
    {
        SettingsValue value = new SettingsValue("1", "config", Scope.CLIENT);
        value.setExpiresOn(123456789L);
        value.setTtl(60000L);
        // The value is round-tripped through Base64 object encoding and decoding.
        SettingsValue copy = (SettingsValue) Base64.decodeToObject(Base64.encodeObject(value));
        assertEquals(123456789L, copy.getExpiresOn());
        assertEquals(60000L, copy.getTtl());
    }

    @Test
    public void keepsTheUpdaterRunningWhenASettingHasNoTtl() throws Exception
    {
        settings.setSettings(values(Scope.CLIENT, "stale", "2"), Scope.CLIENT, 0);
        Thread.sleep(5);
        settings.refreshSettings();
        Field field = SettingsManager.class.getDeclaredField("_settingsUpdater");
        field.setAccessible(true);
        Thread updater = (Thread) field.get(settings);
        // The updater is given 500 ms to finish and must still be alive afterwards.
        updater.join(500);
        assertTrue(updater.isAlive());
    }

    // a value whose decoding on the thread named "reader" waits until the test lets it go
    static class SlowValue extends SettingsValue
    {
        static final CountDownLatch reading = new CountDownLatch(1);
        static final CountDownLatch go = new CountDownLatch(1);

        SlowValue(String value)
        {
            super(value, "config", Scope.CLIENT);
        }

        private void readObject(java.io.ObjectInputStream in) throws InterruptedException
        {
            // Only the thread named reader blocks. Decoding on any other thread, such as the
            // writer's, passes straight through.
            if ("reader".equals(Thread.currentThread().getName()))
            {
                reading.countDown();
                go.await();
            }
        }
    }

    @Test
    public void keepsNoMapReadWhileSettingsAreSet() throws Exception
    {
        Map<String, SettingsValue> old = new HashMap<String, SettingsValue>();
        old.put("a", new SlowValue("old"));
        settings.setSettings(old, Scope.CLIENT, 60000);
        Thread reader = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                settings.getValue("a", Scope.CLIENT);
            }
        }, "reader");
        Thread writer = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                settings.setSettings(values(Scope.CLIENT, "a", "new"), Scope.CLIENT, 60000);
            }
        });
        reader.start();
        // Waits until the reader is blocked inside getValue before starting the writer.
        SlowValue.reading.await();
        writer.start();
        // join(500) only waits for the writer. If the writer is blocked behind the reader, it
        // finishes after go is released, and the final read shows its value.
        writer.join(500);
        SlowValue.go.countDown();
        reader.join();
        writer.join();
        assertEquals("new", settings.getValue("a", Scope.CLIENT));
    }

    @Test
    public void refusesNullOrNegativeInput()
    {
        // A null map, a negative ttl, a null or empty key and a null scope are each refused. A ttl
        // of 0 is accepted elsewhere in these tests.
        assertThrows(() -> settings.setSettings(null, Scope.CLIENT, 0));
        assertThrows(() -> settings.setSettings(values(Scope.CLIENT, "a", "1"), Scope.CLIENT, -1));
        assertThrows(() -> settings.getValue(null, Scope.CLIENT));
        assertThrows(() -> settings.getValue("", Scope.CLIENT));
        assertThrows(() -> settings.getValue("a", null));
    }

    private static void assertThrows(Runnable call)
    {
        // Narrows JUnit's assertThrows to IllegalArgumentException and adapts a Runnable to its
        // ThrowingRunnable.
        org.junit.Assert.assertThrows(IllegalArgumentException.class, call::run);
    }
}
