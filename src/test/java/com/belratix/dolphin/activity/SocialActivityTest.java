/*
 * Opens the social screen from the game's social button, using the intent Robolectric captured,
 * and checks its list: a loading placeholder, friend rows after loading, and the account header at
 * the top. The test then covers inviting by ID, e-mail and SMS, renaming through the name dialog,
 * the header's login and settings buttons, the connection error, and the header changing type when
 * multi-device login is off. The restore method turns that flag back on after each test.
 */
package com.belratix.dolphin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.AppConstants;
import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.MessageDialogView;
import com.belratix.base.view.dialogs.S8AccountSettingDialogView;
import com.belratix.base.view.dialogs.S8LoginView;
import com.belratix.dolphin.view.ChangeAccountNameDialogView;
import com.belratix.dolphin.view.SocialAccountLoginView;
import com.belratix.dolphin.view.SocialInviteViewHeader;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest extends GameTestSupport
{
    @After
    public void restore()
    {
        // The test ends by turning multi-device login off, so it is switched back on here for the
        // tests that follow.
        ConfigManager.instance().turnOn(ConfigManager.C_MULTI_DEVICE_LOGIN);
    }

    @Test
    public void socialScreenListsInvitesUnderTheAccountHeaderAndInvites() throws Exception
    {
        otherDevice("croissant", "pw");
        game.findViewById(R.id.social_button).performClick();
        // The activity is only created, not started, so row 2 still shows the loading placeholder.
        ActivityController<SocialActivity> controller = Robolectric.buildActivity(SocialActivity.class, shadowOf(game).getNextStartedActivity()).create();
        SocialActivity social = controller.get();
        ListView list = (ListView) social.findViewById(R.id.list_view);
        assertEquals("Loading...", ((TextView) view(list, 2)).getText().toString());
        controller.start().resume().visible();
        // After resume, the test waits for four rows: the header at 0 and friends from row 2 on.
        GameTestSupport.idleUntil(() -> list.getAdapter().getCount() == 4);
        View row = view(list, 2);
        assertEquals("mia", text(row, R.id.name_label));
        assertEquals("Lv 4", text(view(list, 3), R.id.level_label));
        row.findViewById(R.id.invite_button).performClick();
        assertEquals("Your invite was sent to mia.", GameTestSupport.alertMessage());

        // a multi-device restaurant game's header: invite by Storm8 ID (none typed: the alert)
        SocialAccountLoginView header = (SocialAccountLoginView) view(list, 0);
        header.findViewById(R.id.social_account_login_view_button003).performClick();
        assertEquals("Please type your friend's Storm8 ID!", GameTestSupport.alertMessage());
        assertEquals("Ops!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ((EditText) header.findViewById(R.id.invite_field)).setText("Leo");
        header.findViewById(R.id.social_account_login_view_button003).performClick();
        // The typed "Leo" comes back as "leo" in the alert, so the invite lowercases the ID.
        assertEquals("Your invite was sent to leo.", GameTestSupport.alertMessage());

        header.findViewById(R.id.invite_email_button).performClick();
        // The e-mail button starts a wrapper intent, and the send intent it carries in
        // EXTRA_INTENT is checked here.
        Intent mail = shadowOf(social).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Come to my bakery!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // before the app constants are loaded the e-mail button starts nothing
        AppConstants constants = GameContext.instance().appConstants;
        // With appConstants null the button starts nothing. The saved constants are put back so
        // the SMS steps can build their text.
        GameContext.instance().appConstants = null;
        header.findViewById(R.id.invite_email_button).performClick();
        assertNull(shadowOf(social).getNextStartedActivity());
        GameContext.instance().appConstants = constants;
        header.findViewById(R.id.invite_sms_button).performClick();
        assertEquals("Visit my bakery in Bakery Story and be my neighbor!", shadowOf(social).getNextStartedActivity().getStringExtra("sms_body"));
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent, which
        // drives the SMS button into its not-supported dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        header.findViewById(R.id.invite_sms_button).performClick();
        assertEquals("SMS is not supported on this device!", text(GameTestSupport.overlay(MessageDialogView.class), R.id.description_label));

        // a name that is taken: the server's dialog; one with an emoji is signed and checked alike
        header.findViewById(R.id.social_account_login_view_button001).performClick();
        ChangeAccountNameDialogView nameDialog = GameTestSupport.overlay(ChangeAccountNameDialogView.class);
        ((EditText) nameDialog.findViewById(R.id.account_name_field)).setText("Croissant");
        // The taken-name message comes from the server, so the test polls for the dialog's text.
        nameDialog.findViewById(R.id.ok_button).performClick();
        String taken = "This Storm8 ID is already taken.";
        GameTestSupport.idleUntil(() -> taken.equals(text(GameTestSupport.overlay(MessageDialogView.class), R.id.description_label)));
        assertEquals(taken, text(GameTestSupport.overlay(MessageDialogView.class), R.id.description_label));
        ((EditText) nameDialog.findViewById(R.id.account_name_field)).setText("baker\uD83C\uDF82");
        nameDialog.findViewById(R.id.ok_button).performClick();
        GameTestSupport.idleUntil(() -> "baker\uD83C\uDF82".equals(text(header, R.id.account_name_label)));
        assertEquals("baker\uD83C\uDF82", text(header, R.id.account_name_label));
        assertEquals(View.VISIBLE, header.findViewById(R.id.switch_account_view).getVisibility());

        header.findViewById(R.id.social_account_login_view_button002).performClick();
        assertNotNull(GameTestSupport.overlay(S8LoginView.class));
        header.findViewById(R.id.settings_button).performClick();
        assertNotNull(GameTestSupport.overlay(S8AccountSettingDialogView.class));

        // no server: the connection-error dialog
        ConfigManager.instance().setValue(ConfigManager.C_BASE_HOST, "http://127.0.0.1:9");
        SocialActivity.invite(social, "leo");
        GameTestSupport.idleUntil(ViewUtil::isConnectionErrorShowing);
        assertTrue(ViewUtil.isConnectionErrorShowing());

        // without multi-device login: the invite header
        ConfigManager.instance().turnOff(ConfigManager.C_MULTI_DEVICE_LOGIN);
        // Because view() builds a new row each time, the flag change shows at once, without
        // refreshing the list.
        assertTrue(view(list, 0) instanceof SocialInviteViewHeader);
    }

    private static View view(ListView list, int position)
    {
        // A null convertView makes the adapter build a new view that reflects the current state,
        // not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

}
