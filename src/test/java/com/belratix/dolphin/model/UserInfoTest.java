/*
 * Checks UserInfo rules in one sequence over the shared GameContext. It covers levels and unlocks
 * from experience, the meter drained over time by a DJ set, bank protection from bank cells on the
 * board, spending counters, stored item counts, ensemble mastery rewards, and a setting mirrored
 * into preferences. Later steps build on earlier ones: the cash and experience checked after
 * mastery start from the 1400 cash and 5000 experience set before.
 */
package com.belratix.dolphin.model;

import static org.junit.Assert.*;

import com.belratix.app.GameTestSupport;
import com.belratix.app.model.*;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.AppBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends GameTestSupport
{
    /**
     * Registers a bank Item under the given id and level in the context's item map, so that
     * bankProtection can find it through a board cell's itemId.
     */
    private static void bank(int id, int level)
    {
        Item item = new Item();
        item.id = id;
        item.category = Item.BANK;
        item.level = level;
        item.baseItemId = 1201;
        item.buildTime = 3600;
        GameContext.instance().items.put(id, item);
    }

    @Test
    public void rulesOfTheUser()
    {
        GameContext context = GameContext.instance();
        UserInfo user = context.userInfo;
        assertEquals(3, user.nextFactoryIncreaseLevel());
        assertEquals(5, user.nextEnergyIncreaseLevel());
        // At 150 experience the user is level 6 and may have 4 factories. No further factory
        // increase is left, so the next level is -1.
        user.setExperience(150);
        assertEquals(6, user.getLevel());
        assertEquals(4, user.maxFactories());
        assertEquals(-1, user.nextFactoryIncreaseLevel());
        user.setExperience(5000);
        assertEquals(11, user.getLevel());

        // no DJ set on the board: nothing uses the meter up
        user.meterLeft = 10;
        assertEquals(10, user.getMeter());
        DjSet djSet = new DjSet();
        djSet.meterPeriod = 10;
        djSet.meterConsumptionRate = 2;
        Item.loadById(101).info = new StormHashMap();
        Item.loadById(101).info.put("djSet", djSet);
        user.maxMeter = 20;
        user.meterLeft = 10;
        // The checkpoint lies 25 seconds back. With a 10-second period, two full periods have
        // passed; at rate 2 that consumes 4, so the meter shows 10 - 4 = 6.
        user.meterLastCheckpoint = context.now() - 25;
        assertEquals(6, user.getMeter());
        // meterLeft becomes 6 + 3 = 9. Adding 100 then stops at maxMeter, 20.
        assertEquals(2, user.addToMeter(3));
        assertEquals(9, user.meterLeft);
        user.addToMeter(100);
        assertEquals(20, user.meterLeft);

        assertEquals(0, user.bankProtection());
        bank(1201, 1);
        bank(1202, 2);
        Cell cell = new Cell();
        cell.itemId = 1202;
        context.board.cells.add(cell);
        // The level-2 bank cell gives 2000 protection. Setting the cell's startTime to now drops
        // it to 1000.
        assertEquals(2000, user.bankProtection());
        cell.startTime = context.now();
        assertEquals(1000, user.bankProtection());

        // Starting from 1500 cash and 5 favor points, cash falls to 1400 and favor points to 3.
        // The spent totals grow by the same amounts.
        user.adjustCashAmount(100);
        user.adjustFavorAmount(2);
        assertEquals(1400, user.cash);
        assertEquals(100, user.totalSpentCash);
        assertEquals(3, user.favorAmount);
        assertEquals(2, user.totalSpentFavorPoints);

        BoardManager.instance().storeItem(602);
        BoardManager.instance().storeItem(602);
        // Only two of item 602 are stored, so asking for 3 fails while a single unstore succeeds.
        // Item 601 can be unstored once, and the second try fails.
        assertFalse(user.unstoreItem(602, 3));
        assertTrue(user.unstoreItem(602));
        assertTrue(user.unstoreItem(601));
        assertFalse(user.unstoreItem(601));

        Ensemble ensemble = context.ensembles.get(0);
        // Mastery level 0 yields nothing. Level 1 returns the first mastery and grants 200 cash
        // (1400 to 1600), 10 experience (5000 to 5010) and a stored 701. Level 5 yields nothing.
        assertNull(user.gainMasteryForEnsemble(ensemble, 0));
        assertSame(ensemble.masteries.get(0), user.gainMasteryForEnsemble(ensemble, 1));
        assertEquals(1600, user.cash);
        assertEquals(5010, user.experience);
        assertEquals(2, context.storedItems().get("701").count);
        assertNull(user.gainMasteryForEnsemble(ensemble, 5));

        // setValue sets the isSoundEnabled field and also writes it to the app's preferences.
        user.setValue("isSoundEnabled", true);
        assertTrue(user.isSoundEnabled && AppBase.instance().getPreferences().getBoolean("isSoundEnabled", false));
    }
}
