/*
 * Robolectric tests for the cookbook (ProductionActivity) that a stove opens. One test picks a
 * recipe and steps the stove through its stages with board taps. It then moves the start time back
 * past cooking and serves the dish onto a counter, checking cash, experience, the mastery and
 * achievement dialogs, quest progress and the change the next sync sends. The other test checks
 * which recipes each stove's cookbook lists and which row view each one gets, how the subcategory
 * buttons filter them, and the level gate on the cash store. openCookbook is also used by
 * TutorialParserTest.
 */
package com.belratix.app.activity;

import static com.belratix.app.GameTestSupport.tapBoard;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.controllers.helpers.TutorialParser;
import com.belratix.app.model.*;
import com.belratix.app.view.ItemMasteryDialogView;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.model.UserItemMastery;
import com.belratix.dolphin.view.AchievementUnlockedDialogView;
import com.belratix.dolphin.view.CashStoreView;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProductionActivityTest extends GameTestSupport
{
    // a tap on the stove suggests its cookbook, a second one opens it
    public static ProductionActivity openCookbook(GameActivity game, int x, int z)
    {
        tapBoard(x, z);
        tapBoard(x, z);
        // Robolectric only records the intent the game started, so the cookbook activity is built
        // and set up here from that intent.
        return Robolectric.buildActivity(ProductionActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    /**
     * With views true each entry is a row view's simple class name; otherwise it is the name of
     * the Item at the same index in currentItemList. Both assume the scroll view's first child has
     * one row per list entry, in list order.
     */
    private static List<String> shown(ProductionActivity cookbook, boolean views)
    {
        List<String> shown = new ArrayList<String>();
        ViewGroup items = (ViewGroup) cookbook.scrollView.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++)
            shown.add(views ? items.getChildAt(i).getClass().getSimpleName() : ((Item) cookbook.currentItemList.get(i)).name);
        return shown;
    }

    private String bubble()
    {
        // The bubble's percentage label shows the stove's stage, its remaining cooking time or its
        // state, depending on the stove's step.
        return text(game.getItemDetailsView(), R.id.percentage_label);
    }

    @Test
    public void aPickedRecipeIsPreparedByTapsCooksAndIsServedOntoACounter()
    {
        GameContext context = GameContext.instance();
        UserInfo user = context.userInfo;
        // past the tutorial's market step: a counter is placed
        TutorialParser.instance().marketSelectedItem(context.appConstants.tutorialItemId);
        // Item 201 is a counter, placed at tile (3,3) so the served dish has a counter to go to.
        Cell counter = BoardManager.instance().addCell(Vertex.make(3, 0, 3), 201);
        Cell stove = Board.currentBoard().getCell(Vertex.make(1, 0, 1));
        ProductionActivity cookbook = openCookbook(game, 1, 1);
        long cash = user.cash;
        ((ViewGroup) cookbook.scrollView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1001, stove.secondaryItemId);
        assertEquals(cash - 20, user.cash);

        // Taps come in pairs: this one shows stage 0, the next two reach stage 1, and the one
        // after starts cooking, so the bubble shows the time left.
        tapBoard(1, 1);
        assertEquals("Stage 0", bubble());
        tapBoard(1, 1);
        tapBoard(1, 1);
        assertEquals("Stage 1", bubble());
        tapBoard(1, 1);
        assertTrue(bubble(), bubble().endsWith("secs left"));
        // Moving the start time back 30 seconds, the Cupcakes cooking time given in
        // ItemDetailsViewTest, ends cooking without waiting.
        stove.setStartTime(stove.startTime - 30);
        // a tap ends the cooking stove's selection; the stage after cooking ("Frost") takes two, then a tap serves
        tapBoard(1, 1);
        tapBoard(1, 1);
        tapBoard(1, 1);
        assertTrue(stove.readyToServe());
        // The seeded mastery record and four harvestings make this one serve reach mastery rank 1
        // and harvest achievement rank 1.
        context.userItemMastery().put("1001", new UserItemMastery(1001, 0, 5));
        user.totalHarvestings = 4;
        int experience = user.experience;
        cash = user.cash;
        tapBoard(1, 1);

        assertEquals(0, stove.secondaryItemId);
        assertEquals(1001, counter.secondaryItemId);
        // Serving empties the stove and puts the dish on the counter with state 10.
        assertEquals(10, counter.getState());
        // recipe XP 2; mastery rank 1 (+100, +5 XP); harvest achievement rank 1 (+100, +5 XP)
        assertEquals(experience + 12, user.experience);
        assertEquals(cash + 200, user.cash);
        assertEquals(1, context.userAchievements().rankForType(10));
        List<View> overlays = ViewUtil.getShowingOverlays();
        // The achievement dialog is the last overlay shown, with the mastery dialog just under it.
        assertTrue(overlays.get(overlays.size() - 2) instanceof ItemMasteryDialogView);
        assertTrue(overlays.get(overlays.size() - 1) instanceof AchievementUnlockedDialogView);
        assertEquals(1, user.questProgressMap.getInt("harvestContract:1001"));
        assertFalse(TutorialParser.instance().isUserInTutorial());
        // the next sync sends the harvest to the server
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        BooleanSupplier sent = () -> server.appliedChanges.stream().anyMatch(line -> line.contains(",hfc,120,120,101,360,360,"));
        GameTestSupport.idleUntil(sent);
        // idleUntil can return without the line having arrived, so the assert is what fails the
        // test.
        assertTrue(sent.getAsBoolean());
    }

    @Test
    public void aCookbookShowsItsStovesRecipesAndSubcategoriesAndTheCashStore()
    {
        UserInfo user = GameContext.instance().userInfo;
        // State 2 is the one serving reaches in TutorialParserTest, so this cookbook is not
        // limited by the tutorial.
        user.tutorialState = 2;
        ProductionActivity oven = openCookbook(game, 1, 1);
        assertEquals(Arrays.asList("Cupcakes", "Apple Pie"), shown(oven, false));
        assertEquals(Arrays.asList("FactoryMasteryItemView", "MarketLockedItemView"), shown(oven, true));
        // With the mastery minimum raised to level 2 and the list refreshed, Cupcakes gets a plain
        // MarketItemView, so the mastery row depends on the player's level.
        GameContext.instance().appConstants.minimumLevelForItemMastery = 2;
        oven.refresh();
        assertEquals("MarketItemView", shown(oven, true).get(0));

        // Item 102 at tile (2,1) is a second stove whose cookbook lists only Hot Cocoa.
        BoardManager.instance().addCell(Vertex.make(2, 0, 1), 102);
        ProductionActivity stoveTop = openCookbook(game, 2, 1);
        assertEquals(Arrays.asList("Hot Cocoa"), shown(stoveTop, false));
        assertNotNull(stoveTop.subcategory2Button.getDrawable());
        assertFalse(stoveTop.subcategory3Button.isEnabled());
        // Subcategory 1 holds none of this stove's recipes, and subcategory 2 brings Hot Cocoa
        // back.
        stoveTop.subcategory1Button.performClick();
        assertEquals(new ArrayList<String>(), shown(stoveTop, false));
        stoveTop.subcategory2Button.performClick();
        assertEquals(Arrays.asList("Hot Cocoa"), shown(stoveTop, false));

        // the cash store opens from level 3
        View cashButton = stoveTop.findViewById(R.id.cash_button);
        List<View> overlays = ViewUtil.getShowingOverlays();
        // Below level 3 the click adds no overlay; experience 30 is enough for level 3, and the
        // cash store then becomes the next overlay.
        int shown = overlays.size();
        cashButton.performClick();
        assertEquals(shown, overlays.size());
        user.setExperience(30);
        cashButton.performClick();
        assertTrue(overlays.get(shown) instanceof CashStoreView);
    }
}
