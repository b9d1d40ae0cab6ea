/*
 * Tests how achievement ranks rise: from a local counter through
 * UserAchievement.increaseRankIfNeeded, from item counts as cells are added to the board, and from
 * rank maps that a server answer merges into the shared GameContext. The helpers read the rank for
 * an achievement type, count the achievement dialogs among the showing overlays, and read the
 * detail text of the dialog that overlay finds. Because dialogs may already be showing, each test
 * compares dialog counts against a baseline it takes before acting.
 */
package com.belratix.dolphin.model;

import static com.belratix.app.GameTestSupport.overlay;
import static org.junit.Assert.*;

import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.*;
import com.belratix.base.JsonParserYajl;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.view.AchievementUnlockedDialogView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAchievementTest extends GameTestSupport
{
    private GameContext context;

    @Before
    public void startBakery()
    {
        context = GameContext.instance();
    }

    private int rank(int type)
    {
        return context.userAchievements().rankForType(type);
    }

    private String dialog()
    {
        return text(overlay(AchievementUnlockedDialogView.class), R.id.achievement_detail_label);
    }

    private int dialogs()
    {
        // Only AchievementUnlockedDialogView overlays are counted, so other overlays opened by the
        // same actions don't shift the baseline comparisons.
        return (int) ViewUtil.getShowingOverlays().stream().filter(v -> v instanceof AchievementUnlockedDialogView).count();
    }

    // as StormApiBase takes a call's gameData
    private void answer(String gameData) throws Exception
    {
        // The answer is merged before cacheUserInfo runs, and the test then reads ranks through
        // the context.
        context.mergeChanges((StormHashMap) JsonParserYajl.instance().parse(gameData));
        context.cacheUserInfo();
    }

    @Test
    public void ranksRiseAtTheirThresholdsSeveralAtOnceWithTheirRewardsAndOneDialog()
    {
        UserInfo user = context.userInfo;
        int shown = dialogs();
        // Four harvestings are below type 10's first threshold, so the rank stays 0 and no dialog
        // opens.
        user.totalHarvestings = 4;
        UserAchievement.increaseRankIfNeeded(10, true, true);
        assertEquals(0, rank(10));
        assertEquals(shown, dialogs());
        long cash = user.cash;
        int experience = user.experience;
        // Going from 4 to 25 crosses two thresholds in one call: the rank jumps to 2, the rewards
        // of both ranks add up to 600 cash and 25 experience, and only one dialog opens, naming
        // rank 2.
        user.totalHarvestings = 25;
        UserAchievement.increaseRankIfNeeded(10, true, true);
        assertEquals(2, rank(10));
        assertEquals(cash + 600, user.cash);
        assertEquals(experience + 25, user.experience);
        assertEquals(shown + 1, dialogs());
        assertEquals("Master Chef: Rank 2 (25)", dialog());
        // the top rank reached: no more is needed
        assertEquals(75, context.userAchievements().valueIncreaseNeededForType(10));
        // 25 harvestings plus the 75 still needed gives 100. With that count,
        // valueIncreaseNeededForType gives 0. This call passes false for both flags, and only the
        // needed value is checked after it.
        user.totalHarvestings = 100;
        UserAchievement.increaseRankIfNeeded(10, false, false);
        assertEquals(0, context.userAchievements().valueIncreaseNeededForType(10));
    }

    @Test
    public void itemCountRanksCountTheBoardsItemsAndItsWallDecorations()
    {
        // the wall has a flower painting: a second is the first rank of "Art Lover"
        BoardManager boards = BoardManager.instance();
        boards.addCell(Vertex.make(5, 0, -1), 601);
        assertEquals(1, rank(210));
        assertEquals("Art Lover: Rank 1 (2)", dialog());
        // Adding the cell leaves a CheckForItemCountAchievement as the newest change event, with
        // newRanks 1.
        assertEquals(1, ((ChangeEvent.CheckForItemCountAchievement) lastEvent()).newRanks);

        boards.addCell(Vertex.make(2, 0, 8), 701);
        boards.addCell(Vertex.make(3, 0, 8), 701);
        // Two of item 701 leave type 200 at rank 0. The third addition lifts it to rank 1.
        assertEquals(0, rank(200));
        boards.addCell(Vertex.make(4, 0, 8), 701);
        assertEquals(1, rank(200));
    }

    @Test
    public void higherServerRanksAreTakenWithTheirDialogAndALoginTakesTheAccountsOwn() throws Exception
    {
        int shown = dialogs();
        // A server rank of 2 is above the local 0, so it is taken and its dialog opens.
        answer("{'userInfo': {'type': 'UserInfo', 'achievementRanks': {'10': 2}}}");
        assertEquals(2, rank(10));
        assertEquals("Master Chef: Rank 2 (25)", dialog());
        // A lower server rank of 1 leaves rank 2 in place and opens no dialog, so the count stays
        // at shown + 1.
        answer("{'userInfo': {'type': 'UserInfo', 'achievementRanks': {'10': 1}}}");
        assertEquals(2, rank(10));
        assertEquals(shown + 1, dialogs());

        // This answer carries the current session token, and its ranks replace the local ones
        // rather than being compared with them. Type 10 falls back to 0, type 70 becomes 1, and no
        // dialog opens.
        answer("{'session': {'token': '" + context.session.getString("token") + "'}, 'userInfo': {'type': 'UserInfo', 'achievementRanks': {'70': 1}}}");
        assertEquals(0, rank(10));
        assertEquals(1, rank(70));
        assertEquals(shown + 1, dialogs());
    }
}
