/*
 * Tests how BoardManager serves dishes to counter cells and how a stove's contract moves through
 * its stages: preparation, cooking, harvest, spoiling and clearing. Before each test the tutorial
 * state is set to 2 and the stove cell at (1, 0, 1) is looked up. Time is simulated by moving a
 * cell's start time back, not by waiting.
 */
package com.belratix.cafe;

import static com.belratix.app.GameTestSupport.overlay;
import static com.belratix.app.GameTestSupport.tapBoard;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.*;
import com.belratix.base.view.MessageDialogView;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.ChangeEvent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CafeBoardManagerTest extends GameTestSupport
{
    private final BoardManager boards = BoardManager.instance();
    private Cell stove;

    @Before
    public void startBakery()
    {
        GameContext.instance().userInfo.tutorialState = 2;
        stove = Board.currentBoard().getCell(Vertex.make(1, 0, 1));
    }

    @Test
    public void aDishGoesOntoTheCounterWithItElseAnEmptyOneAndWithNoneFreeTheStoveKeepsIt()
    {
        // Both counters are item 201. serveItem prefers a counter already holding the same dish
        // over an empty one.
        Cell empty = boards.addCell(Vertex.make(2, 0, 3), 201);
        Cell cupcakes = boards.addCell(Vertex.make(2, 0, 6), 201);
        cupcakes.secondaryItemId = 1001;
        cupcakes.setState(3);
        // The counter already holds dish 1001 in state 3, so serving 10 more adds to it: 3 + 10 =
        // 13. Dish 1002 matches no counter, so it takes the empty one with state 20.
        assertSame(cupcakes, boards.serveItem(1001, 10));
        assertEquals(13, cupcakes.getState());
        assertSame(empty, boards.serveItem(1002, 20));
        assertEquals(1002, empty.secondaryItemId);
        assertEquals(20, empty.getState());

        // Both counters now hold dishes, so harvesting fails and the stove keeps recipe 1003. No
        // harvest event is recorded, the no-counter error shows, and the market opens on its
        // second category tab.
        boards.startContract(stove, 1003);
        stove.setStartTime(stove.startTime - 60);
        assertFalse(boards.harvestContractCell(stove));
        assertEquals(1003, stove.secondaryItemId);
        assertTrue(lastEvent() instanceof ChangeEvent.StartFactoryContract);
        assertEquals(game.getString(R.string.error_no_counter),
                text(overlay(MessageDialogView.class), R.id.description_label));
        assertTrue(((ViewGroup) game.marketTabView.findViewById(R.id.category_tabs)).getChildAt(1).isSelected());
        assertTrue(game.marketTabVisible());
    }

    @Test
    public void stagesGoInOrderAroundTheCookingAndADishLeftTooLongSpoilsAndCanOnlyBeCleaned()
    {
        // After a 100-second shift, the first prepare leaves the stove at 0 percent. The second
        // prepare starts the cooking with about 30 seconds left, within a tolerance of 1.
        boards.startContract(stove, 1001);
        stove.setStartTime(stove.startTime - 100);
        boards.prepareContractCell(stove);
        assertEquals(0, stove.percentCompleted(), 0);
        boards.prepareContractCell(stove);
        // cooking starts with the last stage before it
        assertEquals(30, stove.secondsToMaturity(), 1);
        // Even once the cooking time has passed, the stove can't be harvested until the final
        // prepare step runs.
        stove.setStartTime(stove.startTime - 30);
        assertFalse(boards.canHarvestContractCell(stove));
        boards.prepareContractCell(stove);
        assertTrue(boards.canHarvestContractCell(stove));

        // Another 601 seconds spoil the dish. The first tap on x 1, z 1 (the stove) shows
        // "Spoiled", and the second tap clears the recipe and records a clear event.
        stove.setStartTime(stove.startTime - 601);
        assertFalse(boards.canHarvestContractCell(stove));
        tapBoard(1, 1);
        assertEquals("Spoiled", text(game.getItemDetailsView(), R.id.percentage_label));
        tapBoard(1, 1);
        assertEquals(0, stove.secondaryItemId);
        assertTrue(lastEvent() instanceof ChangeEvent.ClearFactoryContract);
    }
}
