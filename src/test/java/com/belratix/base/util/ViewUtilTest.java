/*
 * Tests ViewUtil's overlay stack and touch feedback. The first test starts the game server and
 * game, then shows dialogs and checks that an overlay moves to whichever activity is current, that
 * back and confirm act on the topmost overlay, and which dialogs finish the activity instead of
 * closing; its finally block clears overlays and stops the server whatever happens. The second
 * test presses a view and checks that its children fade to half alpha and come back.
 */
package com.belratix.base.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;
import com.belratix.app.GameTestSupport;
import com.belratix.app.activity.GameActivity;
import com.belratix.app.activity.MarketActivity;
import com.belratix.base.StormHashMap;
import com.belratix.base.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest
{
    @Test
    public void overlaysShowOnTheCurrentActivityKeysActOnTheTop() throws Exception
    {
        GameServer server = GameTestSupport.startServer();
        try
        {
            GameActivity game = GameTestSupport.startGame();
            ViewUtil.hideAllOverlays();
            DialogView dialog = new DialogView(game);
            dialog.show();
            assertSame(game.getWindow().getDecorView(), dialog.getRootView());
            // Starting MarketActivity moves the dialog that is already showing into that
            // activity's window.
            View market = Robolectric.buildActivity(MarketActivity.class).setup().get().getWindow().getDecorView();
            assertSame(market, dialog.getRootView());
            ViewUtil.setProcessing(true);
            // While processing is shown, back does not remove it.
            game.onBackPressed();
            assertTrue(ViewUtil.isProcessingShowing());
            ViewUtil.setProcessing(false);
            assertFalse(ViewUtil.showingOverlay(ProcessingView.class));

            // back and confirm keys act on the top overlay
            ViewUtil.hideAllOverlays();
            // With no overlay, neither key is handled.
            assertFalse(ViewUtil.handleBackPressed() || ViewUtil.handleConfirmPressed());
            View plain = new View(game);
            ViewUtil.showOverlay(plain);
            dialog.show();
            // Back closes the dialog on top first, then the plain view beneath it.
            game.onBackPressed();
            assertNull(dialog.getParent());
            game.onBackPressed();
            assertNull(plain.getParent());

            MessageDialogView.getViewWithFailureMessage(game, "No.").show();
            // Confirm dismisses the failure message.
            ViewUtil.handleConfirmPressed();
            var info = new StormHashMap();
            info.put("dismissable", true);
            new MandatoryDialogView(game, info).show();
            // A dismissable mandatory dialog closes on back and also on confirm.
            game.onBackPressed();
            new MandatoryDialogView(game, info).show();
            ViewUtil.handleConfirmPressed();
            int[] retries = new int[1];
            new ConnectionErrorDialogView(game, () -> retries[0]++).show();
            // Confirm on the connection error dialog runs its retry callback once and closes it,
            // leaving no overlay and the activity running.
            ViewUtil.handleConfirmPressed();
            assertEquals(1, retries[0]);
            assertFalse(ViewUtil.showingOverlay() || game.isFinishing());

            new ConnectionErrorDialogView(game, () -> retries[0]++).show();
            // Back on a connection error dialog finishes the activity instead.
            game.onBackPressed();
            assertTrue(game.isFinishing());
            // Clears the finishing flag so the next check starts fresh.
            shadowOf(game).resetIsFinishing();
            info.put("dismissable", false);
            new MandatoryDialogView(game, info).show();
            // A mandatory dialog that is not dismissable also finishes the activity, here on
            // confirm.
            ViewUtil.handleConfirmPressed();
            assertTrue(game.isFinishing());

            // An empty title falls back to 'Alert'.
            info.put("title", "");
            info.put("message", "Saved.");
            ViewUtil.showAlert(info);
            var shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("Alert", shown.getTitle().toString());
            assertEquals("Saved.", shown.getMessage().toString());
        }
        finally
        {
            ViewUtil.hideAllOverlays();
            server.stop();
        }
    }

    @Test
    public void touchFeedbackFadesAPressedView()
    {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout button = new FrameLayout(context);
        ImageView image = new ImageView(context);
        TextView label = new TextView(context);
        label.setTextColor(0xff123456);
        button.addView(image);
        button.addView(label);
        ViewUtil.addTouchFeedback(button);
        // On press the image alpha halves to 128 and the text color's alpha byte goes from ff to
        // 80 while its RGB stays 123456.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(128, image.getImageAlpha());
        assertEquals(0x80123456, label.getCurrentTextColor());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Release brings the image back to full alpha.
        assertEquals(255, image.getImageAlpha());
    }
}
