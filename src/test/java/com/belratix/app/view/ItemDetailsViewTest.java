/*
 * Taps the oven and a counter and reads the item-details bubble through each state. With a start
 * time 10 seconds ago and 30 seconds of cooking, 20 seconds are left; at 30 seconds the dish is
 * ready to serve, and at 700, past 30 + 600, it has spoiled. A foreign profile shows the dish in
 * the visitor label and hides the percentage label. The profile is cleared after the test.
 */
package com.belratix.app.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.util.StringUtil;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.ProfileInfo;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Cupcakes (1001): two preparation stages before cooking, one after; cooks 30 s, spoils 600 s later.
@RunWith(RobolectricTestRunner.class)
public class ItemDetailsViewTest extends GameTestSupport
{
    private ItemDetailsView bubble;

    private String text(int id)
    {
        TextView label = (TextView) bubble.findViewById(id);
        // Hidden labels read as null, so the asserts can check visibility and text in one call.
        return label.getVisibility() == View.VISIBLE ? label.getText().toString() : null;
    }

    @After
    public void goHome()
    {
        // The test sets a foreign profile on the shared context, so it is cleared after the test.
        GameContext.instance().foreignProfileInfo = null;
    }

    @Test
    public void aTappedItemShowsItsNameAndState()
    {
        GameContext context = GameContext.instance();
        // With the tutorial finished, taps on the oven aren't limited by it.
        context.userInfo.tutorialState = context.appConstants.tutorialFinishState;
        bubble = game.getItemDetailsView();
        GameTestSupport.tapBoard(1, 1);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("Basic Oven", text(R.id.visitor_name_label));

        Cell oven = Board.currentBoard().getCell(Vertex.make(1, 0, 1));
        oven.secondaryItemId = 1001;
        // Cupcakes has two preparation stages, 0 and 1, so state 1 shows "Stage 1" and state 2 is
        // cooking.
        oven.setState(1);
        bubble.refresh();
        assertEquals("Cupcakes", text(R.id.name_label));
        assertEquals("Stage 1", text(R.id.percentage_label));
        oven.setState(2);
        oven.setStartTime(context.now() - 10);
        bubble.refresh();
        assertEquals(StringUtil.shortTimeRemainingString(20), text(R.id.percentage_label));
        oven.setStartTime(context.now() - 30);
        bubble.refresh();
        assertEquals("Ready to Serve", text(R.id.percentage_label));
        oven.setStartTime(context.now() - 700);
        bubble.refresh();
        assertEquals("Spoiled", text(R.id.percentage_label));

        Cell counter = BoardManager.instance().addCell(Vertex.make(7, 0, 2), 201);
        counter.secondaryItemId = 1001;
        // A counter's state is its plate count, shown as "3 plates".
        counter.setState(3);
        GameTestSupport.tapBoard(7, 2);
        assertEquals("Cupcakes", text(R.id.name_label));
        assertEquals("3 plates", text(R.id.percentage_label));

        // With a foreign profile set, the visitor label shows the dish and the percentage label is
        // hidden.
        context.foreignProfileInfo = new ProfileInfo();
        bubble.refresh();
        assertEquals("Cupcakes", text(R.id.visitor_name_label));
        assertEquals(null, text(R.id.percentage_label));

        // a tap on nothing of one's own board clears the bubble
        context.foreignProfileInfo = null;
        // Tile (8,8) is empty, and the profile was cleared first so the board counts as the
        // player's own.
        GameTestSupport.tapBoard(8, 8);
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }
}
