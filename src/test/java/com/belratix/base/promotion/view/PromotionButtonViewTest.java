/*
 * Tests the promotion button and the menu it opens, on a game started by GameTestSupport. The
 * button's visibility and badge come from the ads list under 'menu' in GameContext's ads data, and
 * showPromotionButton(true) reads that list again. The menu's list has a leading row, an account
 * row only when multi-device login is on both for the user and in config, and one row per ad. The
 * config flag that one test turns off is turned back on after every test, since ConfigManager is
 * shared.
 */
package com.belratix.base.promotion.view;

import static com.belratix.app.GameTestSupport.overlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.promotion.model.PromotionAdMenuItem;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.TableViewAdapter;
import com.belratix.base.view.dialogs.S8AccountSettingDialogView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionButtonViewTest extends GameTestSupport
{
    private PromotionButtonView button;

    @Before
    public void findButton()
    {
        View view = game.findViewById(R.id.promotion_button);
        // R.id.promotion_button names a view inside the button, so the walk climbs parents until
        // it reaches the PromotionButtonView that holds it.
        while (!(view instanceof PromotionButtonView))
        {
            view = (View) view.getParent();
        }
        button = (PromotionButtonView) view;
    }

    @After
    public void restore()
    {
        ConfigManager.instance().turnOn(ConfigManager.C_MULTI_DEVICE_LOGIN);
    }

    private static PromotionAdMenuItem ad(String url, int bubble)
    {
        PromotionAdMenuItem item = new PromotionAdMenuItem();
        item.url = url;
        item.notificationBubble = bubble;
        return item;
    }

    // new ads data, as a login or getAds brings it
    private void showAds(PromotionAdMenuItem... ads)
    {
        // Replaces the list inside the shared ads dictionary, then has the button redraw from it.
        GameContext.instance().ads.getDictionary("menu").put("ads", Arrays.asList(ads));
        button.showPromotionButton(true);
    }

    @Test
    public void buttonOpensTheMenuWithTheAccountRowAndTheAds()
    {
        assertEquals(View.VISIBLE, button.getVisibility());
        // The starting game data gives a badge of 1.
        assertEquals("1", text(button, R.id.promotion_notification_button));
        assertEquals(View.VISIBLE, button.findViewById(R.id.promotion_notification_button).getVisibility());
        button.findViewById(R.id.promotion_button).performClick();
        PromotionMenuView menu = overlay(PromotionMenuView.class);
        ListView list = (ListView) menu.findViewById(R.id.promotion_list_table);
        // Three rows: the leading row, the account row at 1 and the single ad at 2.
        assertEquals(3, list.getAdapter().getCount());
        View account = list.getAdapter().getView(1, null, list), ad = list.getAdapter().getView(2, null, list);
        assertEquals("Guest!", text(account, R.id.welcome_label));
        assertEquals("Play your bakery on all your devices.", text(account, R.id.account_setting_description));
        assertEquals("Restaurant Story", text(ad, R.id.name_label));
        // Opens the account setting dialog from its row and presses one of its buttons before the
        // menu is closed.
        account.findViewById(R.id.account_setting_button).performClick();
        overlay(S8AccountSettingDialogView.class).findViewById(R.id.s8account_setting_dialog_view_button001).performClick();
        menu.findViewById(R.id.close_button).performClick();
        // The menu is not removed at once, so the test idles until showingOverlay reports it gone.
        GameTestSupport.idleUntil(() -> !ViewUtil.showingOverlay(PromotionMenuView.class));
        assertNull(overlay(PromotionMenuView.class));
        // The button must be usable again once the menu has closed.
        assertTrue(button.isEnabled());
    }

    @Test
    public void buttonAnimatesItsFramesOnTheGameLoop()
    {
        assertNull(button.promotionImageView.getDrawable());
        // Advances the main looper by 32 seconds; before that no frame drawable is set, after it
        // the crosspromo frame is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertEquals(R.drawable.crosspromo_storm8_button, shadowOf(button.promotionImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void badgeSumsTheLaunchableAdsBubbles()
    {
        // The ad with a null url is not launchable and adds nothing, so the badge is 2 + 3 = 5 and
        // the 5-bubble ad is left out.
        showAds(ad("market://a", 2), ad(null, 5), ad("market://b", 3));
        assertEquals("5", text(button, R.id.promotion_notification_button));
        // One launchable ad with bubble 0 keeps the button shown but hides the badge.
        showAds(ad("market://a", 0));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.INVISIBLE, button.findViewById(R.id.promotion_notification_button).getVisibility());
        // With no ads at all, the button itself is hidden.
        showAds();
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    @Test
    public void menuRowsWithoutMultiDevice()
    {
        // Built directly rather than by a click, so refresh can be called after each change to the
        // user and config flags.
        PromotionMenuView menu = new PromotionMenuView(game, button);
        ListView list = (ListView) menu.findViewById(R.id.promotion_list_table);
        GameContext.instance().userInfo.isMultiDeviceEnabled = false;
        menu.refresh();
        // With the user's multi-device flag off, the account row drops out and row 1 is already an
        // ad item.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getView(1, null, list) instanceof PromotionMenuItemView);
        GameContext.instance().userInfo.isMultiDeviceEnabled = true;
        // Both flags must be on; turning off only the config flag also leaves two rows.
        ConfigManager.instance().turnOff(ConfigManager.C_MULTI_DEVICE_LOGIN);
        menu.refresh();
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aListTakesATableWithoutSections()
    {
        // Setting an adapter that has zero sections must not throw; there is nothing else to
        // check.
        new ListView(game).setAdapter(new TableViewAdapter()
        {
            protected int getSections() { return 0; }

            protected int getRows(int section) { return 0; }

            protected View getHeader(int section, View convertView, ViewGroup parent) { return null; }

            protected View getView(int section, int row, View convertView, ViewGroup parent) { return null; }
        });
    }
}
