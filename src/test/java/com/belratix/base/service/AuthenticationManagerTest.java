/*
 * Tests how AuthenticationManager follows changes to the account: resuming the activity after
 * another device altered it, and logging out. Both tests run on the game and server that
 * GameTestSupport starts, and they wait with idleUntil until a new session is in place.
 */
package com.belratix.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.belratix.app.GameTestSupport;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.AppBase;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationManagerTest extends GameTestSupport
{
    @Test
    public void becomingActivePollsAndLogsInToTheAccountChangedElsewhere() throws Exception
    {
        String id = String.valueOf(GameContext.instance().userInfo.id);
        StormHashMap session = GameContext.instance().session;
        // another device logs in to this account and changes it
        JSONObject login = GameTestSupport.call(server, "", "login", new JSONObject().put("deviceId", "other").put("profileId", id));
        String token = login.getJSONObject("gameData").getJSONObject("session").getString("token");
        GameTestSupport.call(server, token, "setCredentials", new JSONObject().put("accountName", "dave"));
        GameTestSupport.call(server, token, "applyChanges", new JSONObject());
        // Pausing and resuming the activity is what makes it poll on becoming active.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(game);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(game);
        // A new session object shows that a fresh login took place, and AppBase.hasLoaded that its
        // game data was applied.
        GameTestSupport.idleUntil(() -> GameContext.instance().session != session && AppBase.hasLoaded);
        assertEquals("dave", GameContext.instance().userInfo.accountName);
        // The same profile id carrying the other device's account name shows that the login went
        // to the changed account.
        assertEquals(id, String.valueOf(GameContext.instance().userInfo.id));
    }

    @Test
    public void logoutLogsInAsANewGuest()
    {
        // Names the guest first, so the logout can be seen clearing the name.
        AuthenticationManager.instance().setAccountNameEmailPassword("erin", null, "pw");
        GameTestSupport.idleUntil(() -> "erin".equals(GameContext.instance().userInfo.accountName));
        int id = GameContext.instance().userInfo.id;
        AuthenticationManager.instance().logout();
        // Waits for both a different user id and a non-null session, meaning the new guest's login
        // has finished.
        GameTestSupport.idleUntil(() -> GameContext.instance().userInfo.id != id && GameContext.instance().session != null);
        assertNotEquals(id, GameContext.instance().userInfo.id);
        assertNull(GameContext.instance().userInfo.accountName);
    }
}
