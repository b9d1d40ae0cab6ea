/*
 * Checks micro-tappable spawning and collection. With the interval at 0, idling spawns them up to
 * the cap, inside the board. A tap at the screen point of the last one credits the cash and
 * experience from its reward entry and shows "+cash" text. After applyChanges, the server records
 * a line containing ",mt,<reward id>,". The interval then controls whether the one collected is
 * replaced.
 */
package com.belratix.dolphin.controllers.InputHandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belratix.app.GameTestSupport;
import com.belratix.app.controllers.InputHandling.GameInputHandler;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.drive.BillboardPrimitive;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.StormApi;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.view.MicroTappableBillboardPrimitive;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MicroTappableTest extends GameTestSupport
{
    private static BillboardPrimitive[] shown()
    {
        // Advancing the main looper one second runs the scheduled spawns before the billboard list
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return MicroTappable.instance().microTappableDriveStar().billboardList();
    }

    @Test
    public void microTappablesComeUpToTheCapAtTheIntervalAndATapCollectsOne()
    {
        GameContext context = GameContext.instance();
        context.appConstants.microtappableInterval = 0;
        BillboardPrimitive[] shown = shown();
        assertEquals(context.appConstants.maxNumberMicroTappable, shown.length);
        for (BillboardPrimitive b : shown)
            assertTrue(b.getPosition().x > 0 && b.getPosition().x < 9 && b.getPosition().z > 0 && b.getPosition().z < 9);

        MicroTappableBillboardPrimitive tapped = (MicroTappableBillboardPrimitive) shown[shown.length - 1];
        StormHashMap reward = context.microTappableRewardInfo.get(tapped.rewardIndex);
        UserInfo user = context.userInfo;
        long cash = user.cash;
        int experience = user.experience;
        // The tap point is the projected position plus the billboard's offset, one pixel up.
        CGPoint p = DriveEngine.currentScene.screenCoordinatesForVertex(tapped.getPosition().add(tapped.getOffset()));
        GameInputHandler.instance().handleTap(p.x, p.y - 1);
        // The interval is raised right after the tap, so no replacement spawns before the count
        // check below.
        context.appConstants.microtappableInterval = 3600;
        assertEquals(cash + reward.getInt("cash"), user.cash);
        assertEquals(experience + reward.getInt("experience"), user.experience);
        assertTrue(showsText(game.getWindow().getDecorView(), "+" + reward.getInt("cash")));
        // applyChanges with null sends the queued events; the server's log is then polled for the
        // micro-tappable line.
        StormApi.instance().applyChanges(null);
        String event = ",mt," + reward.getInt("id") + ",";
        GameTestSupport.idleUntil(() -> server.appliedChanges.stream().anyMatch(line -> line.contains(event)));
        assertTrue(server.appliedChanges.stream().anyMatch(line -> line.contains(event)));
        assertFalse(Arrays.asList(MicroTappable.instance().microTappableDriveStar().billboardList()).contains(tapped));

        // At 3600 the idle spawns nothing, so one fewer shows. Back at 0, the list refills to the
        // cap.
        assertEquals(shown.length - 1, shown().length);
        context.appConstants.microtappableInterval = 0;
        assertEquals(shown.length, shown().length);
    }
}
