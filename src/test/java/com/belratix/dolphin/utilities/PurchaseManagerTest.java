/*
 * Exercises PurchaseManager against the shared GameContext, where the user starts with 1500 cash
 * and 5 favor points, as the assertions show. The tests buy through the cash store UI or call
 * buyPack directly. They then check balances, spent totals, stored items, the newest change
 * event's CSV line and the overlay on top. The affordability test runs one sequence in which each
 * refusal queues an event and may open a dialog, so each step reads the newest event and overlay.
 * The store pack test pays through the stub billing helper and waits until the processing overlay
 * closes.
 */
package com.belratix.dolphin.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.activity.ProductionActivity;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.RootAppBase;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.util.iap.IabHelper;
import com.belratix.base.util.iap.Purchase;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.controllers.InputHandling.SelectionHelper;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.utilities.PurchaseManager.CurrencyType;
import com.belratix.dolphin.utilities.PurchaseManager.PurchaseType;
import com.belratix.dolphin.view.AchievementUnlockedDialogView;
import com.belratix.dolphin.view.CashStoreView;
import com.belratix.dolphin.view.RedeemDialogView;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest extends GameTestSupport
{
    private UserInfo user;

    @Before
    public void startBakery()
    {
        user = GameContext.instance().userInfo;
    }

    private static View topOverlay()
    {
        List<View> overlays = ViewUtil.getShowingOverlays();
        // The newest overlay is last in the list. With no overlay showing, get(-1) throws.
        return overlays.get(overlays.size() - 1);
    }

    private static String shownText()
    {
        return text(topOverlay(), R.id.description_label);
    }

    private static int stored(int itemId)
    {
        // Stored item counts are keyed by the item id as a string.
        return GameContext.instance().storedItems().get(String.valueOf(itemId)).count;
    }

    @Test
    public void starterPackFromTheCashStoreSpendsFavorPointsAndGivesCashAndItems() throws Exception
    {
        // All three assignments happen before the activity is built, so its setup sees a finished
        // tutorial and a cached market cell.
        user.setExperience(60, false);
        user.tutorialState = GameContext.instance().appConstants.tutorialFinishState;
        SelectionHelper.instance().cachedCellForMarket = GameContext.instance().board.getExactCell(120, 120, 101);
        ProductionActivity production = Robolectric.buildActivity(ProductionActivity.class).setup().get();
        production.findViewById(R.id.cash_button).performClick();
        CashStoreView store = (CashStoreView) topOverlay();
        LinearLayout packs = store.findViewById(R.id.items_layout);
        // Clicks every child whose text is "Starter Pack". Every child is cast to Button, so a
        // child of another view type would throw ClassCastException.
        for (int i = 0; i < packs.getChildCount(); i++)
            if (((Button) packs.getChildAt(i)).getText().toString().equals("Starter Pack"))
                packs.getChildAt(i).performClick();

        // The pack spends all 5 favor points and adds 500 cash (1500 to 2000), two of 701 and one
        // of 401. It also advances the gainItem:401 quest counter.
        assertEquals(0, user.favorAmount);
        assertEquals(5, user.totalSpentFavorPoints);
        assertEquals(2000, user.cash);
        // The store's label shows the new balance with a thousands separator.
        assertEquals("2,000", text(store, R.id.cash_label));
        assertEquals(2, stored(701));
        assertEquals(1, stored(401));
        assertEquals(1, user.questProgressMap.getInt("gainItem:401"));
        assertTrue(lastEvent().csv().matches("\\d+,\\d+,bp,1101,\\d+"));
        // Reaches RootAppBase's private soundPool by reflection and marks fertilize_all as loaded
        // before asking the shadow whether that sound was played.
        Field pool = RootAppBase.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        int sound = AppBase.instance().getResources().getIdentifier("fertilize_all", "raw", AppBase.instance().getPackageName());
        shadowOf((SoundPool) pool.get(AppBase.instance())).notifyResourceLoaded(sound, true);
        assertTrue(shadowOf((SoundPool) pool.get(AppBase.instance())).wasResourcePlayed(sound));
    }

    @Test
    public void cashPackSpendsCashTowardsTheSpendingAchievementAndGivesFavorPoints()
    {
        Item pack = Item.loadById(1101);
        // The pack is made to cost 1200 cash and no favor points, and to grant 3 favor points.
        pack.favorCost = 0;
        pack.cost = 1200;
        pack.info.getDictionary("pack").put("favorAmount", 3);
        PurchaseManager.instance().buyPack(1101);

        // 1500 - 1200 + 500 leaves 800. The 1200 counts toward totalSpentCash, and no favor points
        // are spent.
        assertEquals(1500 - 1200 + 500, user.cash);
        assertEquals(1200, user.totalSpentCash);
        assertEquals(5 + 3, user.favorAmount);
        assertEquals(0, user.totalSpentFavorPoints);
        // The spending opens an achievement dialog on top, and experience reads 10 afterwards.
        assertTrue(topOverlay() instanceof AchievementUnlockedDialogView);
        assertEquals(10, user.experience);
    }

    @Test
    public void shortPurchasesQueueTheEventAndShowTheDialogOfTheirType()
    {
        PurchaseManager purchases = PurchaseManager.instance();
        Item.loadById(1101).favorCost = 10;
        // A favor cost of 10 is more than the 5 held, so the purchase is refused with an fp event
        // and a message, and both balances stay unchanged.
        purchases.buyPack(1101);
        assertTrue(lastEvent().csv().endsWith(",cao,1101,1,13,10,fp,0"));
        assertEquals("You need more favor points.", shownText());
        assertEquals(5, user.favorAmount);
        assertEquals(1500, user.cash);

        // 2000 against 1500 leaves the user 500 short, and the message states that difference. The
        // event gives the item, count 1, type code 13, the cost and ca.
        assertFalse(purchases.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, 2000, CurrencyType.CASH, 401));
        assertEquals("You need 500 more coins.", shownText());
        assertTrue(lastEvent().csv().endsWith(",cao,401,1,13,2000,ca,0"));
        // A BUY_CASH refusal shows a different message for the same shortfall.
        assertFalse(purchases.checkIfUserCanAfford(PurchaseType.BUY_CASH, 2000, CurrencyType.CASH, 401));
        assertEquals("You don't have enough coins.", shownText());
        int overlays = ViewUtil.getShowingOverlays().size();
        // FERTILIZE_ALL and GATHER refusals open no overlay. The GATHER event carries type code
        // 31.
        assertFalse(purchases.checkIfUserCanAfford(PurchaseType.FERTILIZE_ALL, 2000, CurrencyType.CASH, 401));
        assertFalse(purchases.checkIfUserCanAfford(PurchaseType.GATHER, 6, CurrencyType.FAVORPOINTS, 401));
        assertTrue(lastEvent().csv().endsWith(",cao,401,1,31,6,fp,0"));
        assertEquals(overlays, ViewUtil.getShowingOverlays().size());
        // A cost equal to the balance, 1500, is affordable.
        assertTrue(purchases.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, 1500, CurrencyType.CASH, 401));

        List<Long> costs = Arrays.asList(1000L, 700L);
        // 1000 + 700 = 1700 against 1500 leaves 200 short. The camo event joins the ids, counts
        // and costs with semicolons.
        assertFalse(purchases.checkIfUserCanAffordMultipleObjects(PurchaseType.BUY_MARKET_ITEM, costs, CurrencyType.CASH, Arrays.asList(401, 501), Arrays.asList(1, 2)));
        assertTrue(lastEvent().csv().endsWith(",camo,401;501,1;2,13,1000;700,ca,0"));
        assertEquals("You need 200 more coins.", shownText());
        assertTrue(purchases.checkIfUserCanAffordMultipleObjects(PurchaseType.BUY_MARKET_ITEM, costs.subList(0, 1), CurrencyType.CASH, Arrays.asList(401), Arrays.asList(1)));

        int events = GameContext.instance().changeEvents.size();
        StormHashMap needs = new StormHashMap();
        needs.put("701", 1);
        // An affordable item check with count 1 queues no event. With count 2 the check fails, a
        // RedeemDialogView opens and an it event is queued.
        assertTrue(purchases.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, 0, CurrencyType.ITEMS, 401, 1, needs));
        assertEquals(events, GameContext.instance().changeEvents.size());
        assertFalse(purchases.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, 0, CurrencyType.ITEMS, 401, 2, needs));
        assertTrue(topOverlay() instanceof RedeemDialogView);
        assertEquals("You don't have enough potted plants", shownText());
        assertTrue(lastEvent().csv().endsWith(",cao,401,2,13,0,it,0"));
    }

    @Test
    public void storePackIsUnpaidUnlessTheBillingPaysAndThenTheServerAnswers() throws Exception
    {
        int overlays = ViewUtil.getShowingOverlays().size();
        int events = GameContext.instance().changeEvents.size();
        // No purchase is paid, so the stub billing answers user cancelled. No overlay, processing
        // indicator or event appears, and cash is unchanged.
        PurchaseManager.instance().buyPack(1102);
        assertEquals(overlays, ViewUtil.getShowingOverlays().size());
        assertFalse(ViewUtil.isProcessingShowing());
        assertEquals(events, GameContext.instance().changeEvents.size());
        assertEquals(1500, user.cash);

        // Pays only the next purchase flow. The second buyPack shows the processing overlay until
        // the answer arrives, then the thank-you message is shown.
        IabHelper.payNextPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"pile_of_coins\"}", "signature"));
        PurchaseManager.instance().buyPack(1102);
        assertTrue(ViewUtil.isProcessingShowing());
        GameTestSupport.idleUntil(() -> !ViewUtil.isProcessingShowing());
        assertEquals("Thank you for your purchase!", shownText());
    }
}
