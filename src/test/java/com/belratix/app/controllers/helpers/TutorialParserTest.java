/*
 * Follows one player through the tutorial's states and checks what each one allows. In state 0 the
 * market is in single-item mode: taps on the stove start nothing, and only selecting item 201
 * moves the state on, queueing a SetTutorialState change with state 1. In state 1 the cookbook is
 * held on "All" under its hint overlay with scrolling off, and harvesting is allowed but patching
 * is not. Serving through harvestContract moves the state to 2, after which patching, the market
 * and categories are all allowed and the cookbook works normally.
 */
package com.belratix.app.controllers.helpers;

import static com.belratix.app.GameTestSupport.tapBoard;
import static com.belratix.app.activity.ProductionActivityTest.openCookbook;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.activity.*;
import com.belratix.app.model.*;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.ChangeEvent;
import com.belratix.dolphin.model.UserInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialParserTest extends GameTestSupport
{
    @Test
    public void aNewPlayerMayOnlyTakeTheTutorialsStepsAndAPlayerPastItIsNotLimited()
    {
        TutorialParser tutorial = TutorialParser.instance();
        UserInfo user = GameContext.instance().userInfo;
        Cell stove = Board.currentBoard().getCell(Vertex.make(1, 0, 1));
        // first the market in single-item mode: an idle stove opens nothing, only the tutorial item moves on
        assertTrue(tutorial.isMarketInSingleItemMode());
        tapBoard(1, 1);
        tapBoard(1, 1);
        // Null means the two taps on the idle stove started no activity.
        assertNull(shadowOf(game).getNextStartedActivity());
        // Item 401 isn't the tutorial's item, so its selection leaves the state at 0; item 201
        // moves it to 1.
        Robolectric.buildActivity(MarketActivity.class).setup().get().itemSelected(401, false);
        assertEquals(0, user.tutorialState);
        Robolectric.buildActivity(MarketActivity.class).setup().get().itemSelected(201, false);
        assertEquals(1, ((ChangeEvent.SetTutorialState) lastEvent()).tutorialState);
        game.setMode(GameActivity.MODE_NONE);

        // then cooking and serving: the cookbook stays on "All" under its hint; spoiled dishes stay
        assertFalse(tutorial.isMarketInSingleItemMode());
        ProductionActivity cookbook = openCookbook(game, 1, 1);
        assertFalse(cookbook.subcategory1Button.isClickable());
        assertEquals(View.VISIBLE, cookbook.findViewById(R.id.tutorial_cookbook_overlay).getVisibility());
        // The locked subcategory button and the disabled scroll view keep the player on the
        // tutorial's recipe.
        assertFalse(cookbook.scrollView.isEnabled());
        assertTrue(tutorial.harvestAllowedForCell(stove));
        assertFalse(tutorial.patchAllowed(stove));

        // serving ends it; then nothing is limited
        tutorial.harvestContract(1001);
        assertEquals(2, user.tutorialState);
        assertTrue(tutorial.patchAllowed(stove) && tutorial.marketAllowed() && tutorial.categoryAllowed(1));
        cookbook = openCookbook(game, 1, 1);
        assertTrue(cookbook.subcategory1Button.isClickable());
        assertTrue(cookbook.scrollView.isEnabled());
    }
}
