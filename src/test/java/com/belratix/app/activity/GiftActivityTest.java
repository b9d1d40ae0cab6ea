/*
 * Tests the gift screen opened from the game's gift button. The gift activity is built from the
 * intent the game started. After each subcategory click the test reads the names in its scroll
 * list and checks the buttons' backgrounds and image alpha. The base class gives each test a fresh
 * server and account.
 */
package com.belratix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest extends GameTestSupport
{
    @Test
    public void giftsShowKnownItemsByDisplayOrderOneCategoryAtATime()
    {
        game.findViewById(R.id.gift_button).performClick();
        // Under Robolectric the started activity is only recorded as an intent, so the test builds
        // the gift activity from it by hand.
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // gift 1999 is no known item; the others by display order, not by id
        assertEquals(Arrays.asList("Hot Cocoa", "Cupcakes", "Apple Pie"), shownNames(gifts));
        // Only the first two subcategory buttons may be enabled, matching the clicks below that
        // find gifts in subcategories 1 and 2.
        assertTrue(gifts.subcategory1Button.isEnabled() && gifts.subcategory2Button.isEnabled());
        assertFalse(gifts.subcategory3Button.isEnabled() || gifts.subcategory4Button.isEnabled());
        assertSelected(gifts, gifts.subcategoryAllButton);

        gifts.subcategory1Button.performClick();
        assertEquals(Arrays.asList("Cupcakes", "Apple Pie"), shownNames(gifts));
        assertSelected(gifts, gifts.subcategory1Button);
        gifts.subcategory2Button.performClick();
        assertEquals(Arrays.asList("Hot Cocoa"), shownNames(gifts));
        gifts.subcategoryAllButton.performClick();
        // Going back to All shows all three gifts again.
        assertEquals(3, shownNames(gifts).size());
    }

    private static List<String> shownNames(GiftActivity gifts)
    {
        // Item views are the children of the scroll view's single child container.
        ViewGroup items = (ViewGroup) gifts.scrollView.getChildAt(0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < items.getChildCount(); i++)
        {
            names.add(text(items.getChildAt(i), R.id.item_name_label));
        }
        return names;
    }

    // the shown category's button is highlighted, the others faded
    private static void assertSelected(GiftActivity gifts, android.widget.ImageButton selected)
    {
        for (android.widget.ImageButton button : Arrays.asList(gifts.subcategoryAllButton, gifts.subcategory1Button, gifts.subcategory2Button))
        {
            // The selected button has the opaque color argb(255, 255, 186, 176) and image alpha
            // 255; the others have a transparent background and alpha 128.
            assertEquals(button == selected ? Color.argb(255, 255, 186, 176) : Color.TRANSPARENT, ((ColorDrawable) button.getBackground()).getColor());
            assertEquals(button == selected ? 255 : 128, button.getImageAlpha());
        }
    }
}
