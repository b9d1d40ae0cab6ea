/*
 * Drives customers through the bakery by moving the game's clock and running the game loop. In the
 * first test a customer comes in within 20 seconds, reserves the only table and walks to a chair.
 * Six seconds later the customer waits for food, with the chair's billboards shown except in edit
 * mode. The customer eats from the first stocked counter, pays, and leaves ten seconds later,
 * freeing the table. The second test shows that a reserved table takes no second customer and that
 * a customer left unfed leaves unhappy without paying. Both tests start from empty chairs and a
 * free table.
 */
package com.belratix.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.view.ChairDriveStar;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.AvatarBase;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The new bakery has a table at (5,5) with chairs at (4,5) and (6,5), the door at (0,5) and no counter.
@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends GameTestSupport
{
    private Cell[] chairs;
    private Cell table;

    @Before
    public void startBakery()
    {
        Board board = Board.currentBoard();
        chairs = new Cell[] { board.getCell(Vertex.make(4, 0, 5)), board.getCell(Vertex.make(6, 0, 5)) };
        table = board.getCell(Vertex.make(5, 0, 5));
        // a customer may have come in at the login
        chairs[0].avatar = chairs[1].avatar = null;
        table.tableReserved = false;
    }

    // the game's clock moves on by `seconds`, then the game loop runs once
    private static void tick(int seconds)
    {
        // The offset changes nothing until the loop runs, so every tick idles the looper, even
        // tick(0).
        GameContext.instance().timeOffset += seconds;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private Cell seated()
    {
        // Only one customer sits at a time; if neither chair holds one, chairs[1] is returned.
        return chairs[0].getAvatar() != null ? chairs[0] : chairs[1];
    }

    private static Cell addCounter(int x, int dish, int plates)
    {
        // Counters go on row z = 7, and a counter's state is the number of plates it holds.
        Cell counter = new Cell(Vertex.make(x, 0, 7), 201);
        counter.secondaryItemId = dish;
        counter.state = plates;
        Board.currentBoard().addCell(counter);
        return counter;
    }

    @Test
    public void aCustomerTakesAFreeTableEatsFromACounterPaysAndLeaves()
    {
        tick(20);
        Cell chair = seated();
        Avatar customer = chair.getAvatar();
        ChairDriveStar view = (ChairDriveStar) chair.associatedView();
        assertEquals(Avatar.AvatarState.WalkingToTable, customer.getState());
        assertTrue(table.isTableReserved());
        // The door's search finds no free table, because the bakery's only table is now reserved.
        assertNull(BoardManager.instance().findFreeTable(Board.currentBoard().door()));
        assertTrue(view.avatarBillboard().isHidden());

        tick(6);
        assertEquals(Avatar.AvatarState.WaitingForFood, customer.getState());
        assertFalse(view.avatarBillboard().isHidden());
        assertEquals(customer.getTextures().get(0), view.avatarBillboard().getTextureFile());
        // The customer's picture is flipped when the chair has rotation 0.
        assertEquals(chair.getItem().rotation == 0, view.avatarBillboard().horizontalFlip);
        assertEquals("status_waiting.png", view.avatarStatusBillboard().getTextureFile());
        assertFalse(view.avatarStatusBillboard().isHidden());
        // Edit mode hides both billboards on the next loop run; the second click leaves edit mode
        // again.
        game.findViewById(R.id.edit_button).performClick();
        tick(0);
        assertTrue(view.avatarBillboard().isHidden() && view.avatarStatusBillboard().isHidden());
        game.findViewById(R.id.edit_button).performClick();

        // the first stocked counter serves, at its dish's price
        Cell counter = addCounter(2, 1001, 2), pies = addCounter(3, 1002, 1);
        // With 9 collected, this meal makes 10 and reaches rank 1 of achievement type 80; the 5 is
        // the dish's price, and the other 50 arrives on the same tick as that rank.
        GameContext.instance().userInfo.totalCollectedFood = 9;
        long cash = GameContext.instance().userInfo.cash;
        tick(0);
        assertEquals(Avatar.AvatarState.Eating, customer.getState());
        assertEquals(1, counter.getState());
        assertEquals(1, pies.getState());
        assertEquals(10, GameContext.instance().userInfo.totalCollectedFood);
        assertEquals(1, GameContext.instance().userAchievements().rankForType(80));
        assertEquals(cash + 5 + 50, GameContext.instance().userInfo.cash);

        tick(10);
        assertNull(chair.getAvatar());
        assertNotNull(BoardManager.instance().findFreeTable(Board.currentBoard().door()));
    }

    @Test
    public void aReservedTableTakesNoOtherCustomerAndTheUnfedLeaveUnhappy()
    {
        tick(20);
        // other is whichever chair the customer did not take.
        Cell chair = seated(), other = chairs[chair == chairs[0] ? 1 : 0];
        Avatar customer = chair.getAvatar();
        tick(6);
        // Twenty seconds after the customer starts waiting, the free chair is still empty because
        // the table stays reserved.
        tick(20);
        assertNull(other.getAvatar());

        long cash = GameContext.instance().userInfo.cash;
        // By 60 seconds of waiting (20 + 40) the unfed customer is leaving unhappy.
        tick(40);
        assertEquals(Avatar.AvatarState.Leaving, customer.getState());
        assertEquals(AvatarBase.AvatarEmotionState.Unhappy, customer.emotionState);
        assertEquals("status_unhappy.png", ((ChairDriveStar) chair.associatedView()).avatarStatusBillboard().getTextureFile());
        tick(3);
        // The chair may already hold a new customer, so the check is only that this one is gone.
        assertTrue(chair.getAvatar() != customer);
        assertEquals(cash, GameContext.instance().userInfo.cash);
    }
}
