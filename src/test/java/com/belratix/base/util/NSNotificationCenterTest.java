/*
 * Tests NSNotificationCenter, which calls an observer's method by its name when a notification it
 * registered for is posted. Selectors ending in ':' get the NSNotification and plain ones get no
 * argument; a registration can filter by name, by sender or both, and removal can drop one
 * registration or all of an observer's. The center is the shared default one, so after every test
 * both observers are removed to keep their registrations from leaking into the next test.
 */
package com.belratix.base.util;

import static org.junit.Assert.assertEquals;

import com.belratix.base.StormHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NSNotificationCenterTest
{
    /**
     * Records each call in order, so the tests can compare the exact sequence delivered.
     */
    public static class Observer
    {
        public final List<Object> calls = new ArrayList<Object>();

        public void refresh()
        {
            calls.add("refresh");
        }

        public void changed(NSNotification notification)
        {
            calls.add(notification.name());
            // Only notifications posted with user info add the count.
            if (notification.userInfo() != null)
                calls.add(notification.userInfo().getInt("count"));
        }

        public void fail()
        {
            throw new IllegalStateException("observer failed");
        }
    }

    private final NSNotificationCenter center = NSNotificationCenter.defaultCenter();
    private final Observer observer = new Observer();
    private final Observer other = new Observer();

    @After
    public void tearDown()
    {
        center.removeObserver(observer);
        center.removeObserver(other);
    }

    @Test
    public void deliversByNameToPlainAndColonSelectors()
    {
        center.addObserver(observer, "refresh", "Refresh");
        center.addObserver(observer, "changed:", "Changed");
        StormHashMap info = new StormHashMap();
        info.put("count", 3);

        center.postNotification("Refresh");
        center.postNotificationNameObjectUserInfo("Changed", this, info);
        center.postNotification("Unobserved");

        assertEquals(Arrays.<Object>asList("refresh", "Changed", 3), observer.calls);
    }

    @Test
    public void deliversBySenderOnlyForThatSender()
    {
        Object sender = new Object();
        // A null name matches any notification from this sender, so both 'Refresh' and 'Changed'
        // from sender reach changed:.
        center.addObserverSelectorNameObject(observer, "changed:", null, sender);
        center.addObserverSelectorNameObject(other, "refresh", "Refresh", sender);

        // A post from a different sender reaches neither observer.
        center.postNotificationNameObject("Refresh", new Object());
        center.postNotificationNameObject("Refresh", sender);
        center.postNotificationNameObject("Changed", sender);

        assertEquals(Arrays.<Object>asList("Refresh", "Changed"), observer.calls);
        assertEquals(Arrays.<Object>asList("refresh"), other.calls);
    }

    @Test
    public void stopsDeliveringAfterRemoval()
    {
        Object sender = new Object();
        center.addObserver(observer, "refresh", "Refresh");
        center.addObserverSelectorNameObject(observer, "changed:", "Changed", sender);

        // Drops only the 'Changed' registration for that sender; 'Refresh' still arrives once, and
        // nothing arrives after removeObserver.
        center.removeObserverNameObject(observer, "Changed", sender);
        center.postNotificationNameObject("Changed", sender);
        center.postNotification("Refresh");
        center.removeObserver(observer);
        center.postNotification("Refresh");

        assertEquals(Arrays.<Object>asList("refresh"), observer.calls);
    }

    @Test
    public void skipsUnknownSelectorsAndKeepsDeliveringPastAFailingObserver()
    {
        // A selector with no matching method is passed over without failing the post.
        center.addObserver(observer, "noSuchMethod", "Refresh");
        center.addObserver(observer, "fail", "Fail");
        // The exception thrown by fail must not stop other, registered for the same name, from
        // being called.
        center.addObserver(other, "refresh", "Fail");

        center.postNotification("Refresh");
        center.postNotification("Fail");

        assertEquals(0, observer.calls.size());
        assertEquals(Arrays.<Object>asList("refresh"), other.calls);
    }
}
