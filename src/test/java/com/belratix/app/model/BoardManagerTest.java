/*
 * Tests placing, fitting, selling and storing items through BoardManager and edit-mode taps. Each
 * test checks cash, the board's cells and wall slots, and the change events queued as csv lines.
 * Board coordinates are 120 per tile, so tile (2,3) becomes 240,360 in the events. Before each
 * test, avatars and table reservations are cleared and the event queue emptied, so events() sees
 * only what that test queued.
 */
package com.belratix.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.controllers.InputHandling.Cursor;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.ChangeEvent;
import com.belratix.dolphin.model.Wall;
import com.belratix.dolphin.model.WallFeature;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The new bakery: an oven at (1,1), the host table at (4,1), a table at (5,5) with chairs at (4,5) and (6,5),
// a painting in slot 2 of wall x, a potted plant in storage; 1,500 cash.
@RunWith(RobolectricTestRunner.class)
public class BoardManagerTest extends GameTestSupport
{
    private BoardManager boardManager;
    private Board board;

    @Before
    public void startBakery()
    {
        boardManager = BoardManager.instance();
        board = Board.currentBoard();
        // a customer may have sat down at the login
        for (Cell cell : board.getCells())
        {
            cell.avatar = null;
            cell.tableReserved = false;
        }
        // With the queue emptied, event checks and the empty-queue asserts see only this test's
        // changes.
        GameContext.instance().changeEvents.clear();
    }

    private Cell at(int x, int z)
    {
        return board.getCell(Vertex.make(x, 0, z));
    }

    private static long cash()
    {
        return GameContext.instance().userInfo.cash;
    }

    // the queued change events' csv lines
    private static String events()
    {
        // Lines are joined with newlines so one contains or matches call can search every event;
        // the last test's regex uses (?s) to match across them.
        StringBuilder lines = new StringBuilder();
        for (ChangeEvent e : GameContext.instance().changeEvents)
        {
            lines.append(e.csv()).append('\n');
        }
        return lines.toString();
    }

    @Test
    public void aPickedItemIsPlacedByATapAndAConfirmingTapAndReachesTheServer()
    {
        game.setCurrentItemId(401);
        game.setMarketMode();
        // In market mode the first tap only attaches a phantom cell to the cursor at tile (2,3), x
        // = 240, without placing anything.
        GameTestSupport.tapBoard(2, 3);
        Cell phantom = Cursor.instance().getAttachedCell();
        assertTrue(phantom.phantom);
        assertEquals(401, phantom.itemId);
        assertEquals(240, phantom.x);
        assertNull(at(2, 3));

        GameTestSupport.tapBoard(2, 3);
        // The confirming tap places item 401 and charges its price of 100: 1500 to 1400.
        assertEquals(401, at(2, 3).itemId);
        assertEquals(1400, cash());
        assertNull(Cursor.instance().getAttachedCell());

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The sent line is two numbers, then the placement of 401 at 240,360, then one more
        // number.
        GameTestSupport.idleUntil(() -> server.appliedChanges.stream().anyMatch(line -> line.matches("\\d+,\\d+,a,240,360,401,\\d+")));
        assertTrue(server.appliedChanges.stream().anyMatch(line -> line.matches("\\d+,\\d+,a,240,360,401,\\d+")));
        // Once the change reaches the server the local queue is empty.
        assertTrue(GameContext.instance().changeEvents.isEmpty());
    }

    @Test
    public void itemsGoOnlyWhereTheyFitChairsFaceTablesAndStoredOnesComeFirst()
    {
        game.setCurrentItemId(401);
        game.setMarketMode();
        // Tile (5,5) holds the table, so neither the two taps nor addCell place item 401 there,
        // and nothing is charged or queued.
        GameTestSupport.tapBoard(5, 5);
        GameTestSupport.tapBoard(5, 5);
        assertNull(boardManager.addCell(Vertex.make(5, 0, 5), 401));
        assertEquals(1500, cash());
        assertTrue(GameContext.instance().changeEvents.isEmpty());

        // A chair (501) beside the table at (5,4) gets its rotated variant so it faces the table,
        // while one at (8,8), with no table near, keeps id 501.
        assertEquals(Item.loadById(501).rotatedItemId(1), boardManager.addCell(Vertex.make(5, 0, 4), 501).itemId);
        assertEquals(501, boardManager.addCell(Vertex.make(8, 0, 8), 501).itemId);

        // Wall item 601 can't go on the floor, and (2,-1) fails because the painting fills slot 2;
        // (3,-1) lands it in slot 3 of wall x.
        assertNull(boardManager.addCell(Vertex.make(2, 0, 2), 601));
        assertNull(boardManager.addCell(Vertex.make(2, 0, -1), 601));
        assertNotNull(boardManager.addCell(Vertex.make(3, 0, -1), 601));
        assertEquals(601, ((WallFeature) board.features.get(0)).wallx().getDecorationItemId(3));

        long cash = cash();
        // The first 701 comes from storage at no cost, queued as a different event line; the
        // second is bought for 40.
        assertNotNull(boardManager.addCell(Vertex.make(2, 0, 2), 701));
        assertEquals(cash, cash());
        assertTrue(events().contains(",u,240,240,701,"));
        assertNotNull(boardManager.addCell(Vertex.make(2, 0, 3), 701));
        assertEquals(cash - 40, cash());
        assertTrue(events().contains(",a,240,360,701,"));
    }

    @Test
    public void sellingAndStoringTakeItemsOffButKeepTheLastHostTable()
    {
        game.findViewById(R.id.edit_button).performClick();
        tapAndPress(5, 5, R.id.sell_button);
        assertNull(at(5, 5));
        // Selling refunds a quarter of the price: 100 / 4 = 25, so cash becomes 1525.
        assertEquals(1500 + 100 / 4, cash());
        assertTrue(events().contains(",s,600,600,401,"));

        Cell chair = at(4, 5);
        tapAndPress(4, 5, R.id.storage_button);
        assertNull(at(4, 5));
        // Stored items are counted under the chair's unrotated id, and a "+1" label is shown.
        assertEquals(1, GameContext.instance().storedItems().get(String.valueOf(chair.getItem().getUnrotatedItemId())).count);
        assertTrue(showsText(game.getWindow().getDecorView(), "+1"));

        // a painting on the wall is sold or stored like a floor item
        Wall wallx = ((WallFeature) board.features.get(0)).wallx();
        long cash = cash();
        // Wall taps land one slot past the tile index: (1,-1) reaches the painting in slot 2, and
        // (2,-1) slot 3.
        tapAndPress(1, -1, R.id.sell_button);
        assertEquals(0, wallx.getDecorationItemId(2));
        // Integer division: 50 / 4 = 12 cash.
        assertEquals(cash + 50 / 4, cash());
        // an empty slot offers nothing, and a later tap still works
        GameTestSupport.tapBoard(2, -1);
        // The empty slot shows no actions overlay; slot 3 is then filled so the next tap can store
        // it.
        assertNull(GameTestSupport.overlay(LinearLayout.class));
        wallx.setDecorationItemId(3, 601);
        tapAndPress(2, -1, R.id.storage_button);
        assertEquals(0, wallx.getDecorationItemId(3));
        assertEquals(1, GameContext.instance().storedItems().get("601").count);
        // one hung on wall z is sold off that wall
        boardManager.addCell(Vertex.make(-1, 0, 3), 601);
        tapAndPress(-1, 2, R.id.sell_button);
        assertEquals(0, ((WallFeature) board.features.get(0)).wallz().getDecorationItemId(3));

        Cell host = at(4, 1);
        // The host table at (4,1) is the last one, so both selling and storing refuse and leave
        // the cell in place.
        assertFalse(boardManager.sellCell(host));
        assertFalse(boardManager.storeCell(host));
        assertSame(host, at(4, 1));

        // The counter at (7,2), 840,240 on the board, holds two plates; after eatFromCounter the
        // regex requires its line to come before the storage line.
        Cell counter = boardManager.addCell(Vertex.make(7, 0, 2), 201);
        counter.secondaryItemId = 1001;
        counter.setState(2);
        boardManager.eatFromCounter(5);
        assertTrue(boardManager.storeCell(counter));
        assertTrue(events().matches("(?s).*,efc,840,240,1,5,.*,st,840,240,201,.*"));
    }

    // in edit mode a tap on an item offers its actions; a press on one closes them
    private static void tapAndPress(int x, int z, int button)
    {
        GameTestSupport.tapBoard(x, z);
        View actions = GameTestSupport.overlay(LinearLayout.class);
        actions.findViewById(button).performClick();
        // The actions overlay is the LinearLayout the tap shows; pressing a button must remove it
        // from the showing overlays.
        assertFalse(ViewUtil.getShowingOverlays().contains(actions));
    }}
