/*
 * Tests mastery gained through UserInfo.gainMastery. The recipe with no ranks and the player below
 * the minimum level both fail. For recipe 1001, each rank-up pays its reward: cash at rank 1, a
 * favor point at rank 2 and a stored item 701 at rank 3. The rank dialog and then the item dialog
 * follow.
 */
package com.belratix.dolphin.model;

import static com.belratix.app.GameTestSupport.overlay;
import static org.junit.Assert.*;

import android.widget.ImageView;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.app.view.ItemMasteryDialogView;
import com.belratix.dolphin.view.ItemMasteryItemDialogView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemMasteryTest extends GameTestSupport
{
    @Test
    public void masteryPointsRankARecipeUpWithItsRewardsAndItsDialog()
    {
        GameContext context = GameContext.instance();
        UserInfo user = context.userInfo;
        // a recipe without ranks, or a player below the mastery level, gains nothing
        assertFalse(user.gainMastery(1003, 50).success);
        context.appConstants.minimumLevelForItemMastery = 2;
        assertFalse(user.gainMastery(1001, 50).success);
        context.appConstants.minimumLevelForItemMastery = 1;

        // The first 5 points don't rank up. The next 5 reach rank 1 and pay 100 cash.
        assertFalse(user.gainMastery(1001, 5).rankedUp);
        long cash = user.cash;
        int favor = user.favorAmount;
        UserInfo.GainMasteryResult result = user.gainMastery(1001, 5);
        assertTrue(result.rankedUp);
        assertEquals(cash + 100, user.cash);
        BoardManagerBase.showItemMasteryRankedUpDialog(result);
        ItemMasteryDialogView dialog = overlay(ItemMasteryDialogView.class);
        assertEquals("Rank 1 of 4", text(dialog, R.id.first_message_label));
        assertEquals("Cupcakes", text(dialog, R.id.item_name_label));
        assertNotNull(((ImageView) dialog.findViewById(R.id.promotion_image_view)).getDrawable());

        // rank 2 gives a favor point, rank 3 an item into storage, shown once its dialog closes
        assertTrue(user.gainMastery(1001, 30).rankedUp);
        assertEquals(favor + 1, user.favorAmount);
        int stored = context.storedItems().get("701").count;
        BoardManagerBase.showItemMasteryRankedUpDialog(user.gainMastery(1001, 60));
        assertEquals(stored + 1, context.storedItems().get("701").count);
        // The item dialog shows only after OK closes the rank dialog.
        overlay(ItemMasteryDialogView.class).findViewById(R.id.okay_button).performClick();
        assertNotNull(overlay(ItemMasteryItemDialogView.class));
    }
}
