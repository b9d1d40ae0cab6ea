/*
 * Tests the market screen and the market bar on a new bakery. Two taps on an empty spot open the
 * market, and picking an item starts placing it. Locked and rotated items are listed as expected.
 * A pick the player cannot pay for names what is missing. The stove-limit overlay follows the
 * player's level. Each test gets a fresh server and account from the base class, and each market
 * is built from the intent the game recorded.
 */
package com.belratix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.view.MessageDialogView;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.view.MarketLockedItemView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The new bakery: an oven at (1,1), the host table at (4,1), a table at (5,5); 1,500 cash, 5 favor points, one oven
// allowed more at level 1 (two), three from level 3.
@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest extends GameTestSupport
{
    // the market the game started
    private MarketActivity openedMarket()
    {
        // Reading the next started activity also removes it, so each call returns the market
        // started since the last call.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MarketActivity.class, intent).setup().get();
    }

    // the text of the dialog shown, which closes
    private static String dialogText()
    {
        // Takes the topmost message dialog; its description is read after dismiss, since the view
        // keeps its text.
        MessageDialogView dialog = GameTestSupport.overlay(MessageDialogView.class);
        dialog.dismiss();
        return text(dialog, R.id.description_label);
    }

    @Test
    public void anEmptySpotConfirmedOpensTheMarketAndAPickStartsPlacing()
    {
        // The first tap on an empty spot opens nothing, as the next line checks; a second tap on
        // the same spot opens the market.
        GameTestSupport.tapBoard(2, 3);
        assertNull(shadowOf(game).getNextStartedActivity());
        GameTestSupport.tapBoard(2, 3);
        MarketActivity market = openedMarket();
        // The market opened from the board shows category 3 with one item, and formats cash and
        // favor points as the game bar does.
        assertEquals(3, market.currentCategory);
        assertEquals(1, market.currentItemList.size());
        assertEquals("1,500", market.cashLabel.getText().toString());
        assertEquals("5", market.favorCashLabel.getText().toString());
        ((ViewGroup) market.scrollView.getChildAt(0)).getChildAt(0).performClick();
        // Picking the row puts the game in place mode with item 701 and closes the market.
        assertEquals(GameActivity.MODE_PLACE, game.mode);
        assertEquals(701, game.getCurrentItemId());
        assertTrue(market.isFinishing());

        game.findViewById(R.id.market_button).performClick();
        MarketActivity appliances = openedMarket();
        // The market button opens on the first market tab's category.
        assertEquals(GameContext.instance().marketTabs.get(0).category, appliances.currentCategory);
        // the Stove Top (level 2) is locked; a chair is listed once for its four rotations, here and in the Edit bar
        assertTrue(((ViewGroup) appliances.scrollView.getChildAt(0)).getChildAt(1) instanceof MarketLockedItemView);
        // Category 2 lists one item, and the bar's tab 3 also shows one button; both list each
        // item once, whatever its rotations.
        appliances.refreshForCategory(2, 0);
        assertEquals(1, appliances.currentItemList.size());
        game.marketTabView.selectTab(3);
        assertEquals(1, ((ViewGroup) game.marketTabView.findViewById(R.id.items_layout)).getChildCount());
    }

    @Test
    public void aPickShortOfNeighborsCashOrFavorPointsShowsTheNamedDialog()
    {
        game.findViewById(R.id.market_button).performClick();
        MarketActivity market = openedMarket();
        UserInfo user = GameContext.instance().userInfo;
        Item oven = Item.loadById(101);
        oven.minGroupSize = 2;
        // The shortages are checked one after another: neighbors, then cash, then favor points.
        // Each step clears the earlier shortage so the next message shows. Cutting cash to 100
        // leaves a shortfall of 400 coins.
        market.itemSelected(101, false);
        assertEquals("You need more neighbors for this item.", dialogText());
        oven.minGroupSize = 0;
        user.cash = 100;
        market.itemSelected(101, false);
        assertEquals("You need 400 more coins.", dialogText());
        user.favorAmount = 4;
        market.itemSelected(1101, false);
        assertEquals("You need more favor points.", dialogText());
        // No refused pick closes the market or changes the game's mode.
        assertFalse(market.isFinishing());
        assertEquals(GameActivity.MODE_NONE, game.mode);
    }

    @Test
    public void stovesPastTheLimitShowWhenMoreUnlock()
    {
        // Enough cash that only the stove limit can refuse the second oven.
        GameContext.instance().userInfo.cash = 5000;
        // A non-null cell means the oven was placed; the next call returns null because the limit
        // is reached.
        assertNotNull(BoardManager.instance().addCell(Vertex.make(8, 0, 8), 101));
        assertNull(BoardManager.instance().addCell(Vertex.make(8, 0, 6), 101));
        game.findViewById(R.id.market_button).performClick();
        MarketActivity market = openedMarket();
        assertEquals(View.VISIBLE, market.limitExceededOverlay.getVisibility());
        assertEquals("More stoves unlock at level 3.", market.limitExceededLabel.getText().toString());
        // the Tables row left under the overlay takes no touch
        market.refreshForCategory(1, 0);
        market.refreshForCategory(7, 0);
        ShadowLooper.idleMainLooper();
        int[] row = new int[2];
        ((ViewGroup) market.scrollView.getChildAt(0)).getChildAt(0).getLocationInWindow(row);
        // A down and an up 5 pixels inside the row's corner make a tap; the market staying open
        // shows the tap reached no row.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
        {
            market.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row[0] + 5, row[1] + 5, 0));
        }
        ShadowLooper.idleMainLooper();
        assertFalse(market.isFinishing());

        // Experience 1000 lifts the player to a level where two more ovens fit. Once both are
        // placed, refresh shows the final limit message.
        GameContext.instance().userInfo.setExperience(1000);
        assertNotNull(BoardManager.instance().addCell(Vertex.make(8, 0, 6), 101));
        assertNotNull(BoardManager.instance().addCell(Vertex.make(8, 0, 4), 101));
        market.refresh();
        assertEquals("You have the most stoves you can have.", market.limitExceededLabel.getText().toString());
    }
}
