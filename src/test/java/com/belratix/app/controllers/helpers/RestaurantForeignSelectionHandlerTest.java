/*
 * Covers a visit to a neighbor's bakery, from the social screen to the return home. The test loads
 * the friend list, visits the third friend and waits until the board is foreign. It then checks
 * that the neighbor's stove can't be helped without water, and that with water a first tap selects
 * the stove and a second helps it, which spends one water, pays 10 cash and sends a change to the
 * server. It also checks the messages for items that can't be helped, the home button restoring
 * the player's own board and tools, and the connection-error dialog when the host can't be
 * reached.
 */
package com.belratix.app.controllers.helpers;

import static com.belratix.app.GameTestSupport.tapBoard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.Board;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.StormApi;
import com.belratix.dolphin.activity.SocialActivity;
import com.belratix.dolphin.controllers.InputHandling.ConfirmModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestaurantForeignSelectionHandlerTest extends GameTestSupport
{
    @Test
    public void visitingANeighborWatersTheirStoveThenGoesHome()
    {
        GameContext context = GameContext.instance();
        Board home = context.board;
        game.findViewById(R.id.social_button).performClick();
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        ListView list = (ListView) social.findViewById(R.id.list_view);
        // The adapter fills only as the looper runs, so the test idles until all four rows exist
        // before it uses row 2.
        GameTestSupport.idleUntil(() -> list.getAdapter().getCount() == 4);
        list.getAdapter().getView(2, null, list).findViewById(R.id.visit_button).performClick();
        assertTrue(social.isFinishing());
        GameTestSupport.idleUntil(context::isCurrentBoardForeign);
        // The visit puts a new board on the context; the home board is kept so the return can be
        // checked with assertSame.
        assertNotSame(home, context.board);
        assertEquals(3, context.foreignProfileInfo.water);
        assertEquals(View.VISIBLE, game.findViewById(R.id.home_button).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.tool_menu_view).getVisibility());

        // Board coordinates are 120 per tile, so 120,120 is the stove on tile (1,1).
        Cell stove = context.board.getCell(120, 120);
        // With no water left, the select and help taps leave flag bit 2, which helping sets,
        // clear.
        context.foreignProfileInfo.water = 0;
        tapBoard(1, 1);
        tapBoard(1, 1);
        assertEquals(0, stove.flags & 2);

        context.foreignProfileInfo.water = 3;
        long cash = context.userInfo.cash;
        tapBoard(1, 1);
        // The first tap only selects: it suggests mode 12 and shows the dish on the stove in the
        // bubble's visitor label.
        assertEquals(12, ConfirmModel.instance().getSuggestedMode());
        TextView visitorName = (TextView) game.getItemDetailsView().findViewById(R.id.visitor_name_label);
        assertEquals(View.VISIBLE, visitorName.getVisibility());
        assertEquals("Cupcakes", visitorName.getText().toString());
        tapBoard(1, 1);
        assertEquals(2, stove.flags & 2);
        assertEquals(2, context.foreignProfileInfo.water);
        assertEquals(cash + 10, context.userInfo.cash);
        // applyChanges sends the queued changes now instead of waiting for the periodic sync.
        StormApi.instance().applyChanges(null);
        GameTestSupport.idleUntil(() -> server.appliedChanges.stream().anyMatch(line -> line.contains(",w,120,120,101,")));
        assertTrue(server.appliedChanges.stream().anyMatch(line -> line.contains(",w,120,120,101,")));

        // under level 10 a tap says why an item can't be watered
        TextView info = (TextView) game.findViewById(R.id.info_message_label);
        // The stove was helped above, and the oven on tile (5,1) has spoiled, so each tap shows
        // only its reason.
        tapBoard(1, 1);
        assertEquals("Basic Oven has already been helped today.", info.getText().toString());
        tapBoard(5, 1);
        assertEquals("Basic Oven has spoiled and can not be helped.", info.getText().toString());

        // Going home puts back the same Board object and swaps the visible tool views back.
        game.findViewById(R.id.home_button).performClick();
        assertFalse(context.isCurrentBoardForeign());
        assertSame(home, context.board);
        assertEquals(View.VISIBLE, game.findViewById(R.id.tool_menu_view).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.home_button).getVisibility());
        // the chairs are drawn again
        assertNotNull(home.getCell(480, 600).associatedView().billboardList()[0]);

        // no server: the connection-error dialog
        ConfigManager.instance().setValue(ConfigManager.C_BASE_HOST, "http://127.0.0.1:9");
        game.visit("mia");
        GameTestSupport.idleUntil(ViewUtil::isConnectionErrorShowing);
        assertTrue(ViewUtil.isConnectionErrorShowing());
    }
}
