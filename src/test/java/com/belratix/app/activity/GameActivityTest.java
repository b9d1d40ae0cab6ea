/*
 * Tests game start-up under Robolectric. With the local game server running, a new player is
 * logged in and their cash, level and board show. With nothing listening, the connection error
 * dialog appears and loading never finishes. These tests start the server and activity themselves
 * instead of extending the shared base class.
 */
package com.belratix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.model.UserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
    @Test
    public void startLogsInAndShowsTheNewPlayersBakery() throws Exception
    {
        GameServer server = GameTestSupport.startServer();
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // later tests.
        try
        {
            GameActivity activity = GameTestSupport.startGame();
            UserInfo user = GameContext.instance().userInfo;
            assertNotNull(user);
            assertEquals(1500, user.cash);
            // Cash is shown with grouping separators, so 1500 becomes "1,500".
            assertEquals("1,500", ((TextView) activity.findViewById(R.id.cash_button)).getText().toString());
            assertEquals(String.valueOf(user.getLevel()), ((TextView) activity.findViewById(R.id.level_button)).getText().toString());
            assertTrue(GameContext.instance().board.getCells().iterator().hasNext());
            assertFalse(ViewUtil.isConnectionErrorShowing());
        }
        finally
        {
            server.stop();
        }
    }

    @Test
    public void noServerShowsTheConnectionErrorDialog()
    {
        // a loopback port nobody listens on
        ConfigManager.instance().setValue(ConfigManager.C_BASE_HOST, "http://127.0.0.1:9");
        // Reset by hand because the flag is static, and an earlier test in the same JVM may have
        // set it.
        AppBase.hasLoaded = false;
        org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
        GameTestSupport.idleUntil(ViewUtil::isConnectionErrorShowing);
        assertTrue(ViewUtil.isConnectionErrorShowing());
        assertFalse(AppBase.hasLoaded);
    }
}
