/*
 * Drives the account dialogs under Robolectric by typing into their fields and clicking their
 * buttons, then checks the alert text, which overlays stay open and the user info left in
 * GameContext. The dialogs covered are account settings, create account, login, the switch
 * confirmation, set and reset password, and account info change. Results that arrive
 * asynchronously are polled with idleUntil before any assertion. Within a test the order of
 * presses matters, because later presses reuse the same overlay and whatever text earlier presses
 * left in its fields.
 */
package com.belratix.base.view.dialogs;

import static com.belratix.app.GameTestSupport.alertMessage;
import static com.belratix.app.GameTestSupport.overlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.service.AuthenticationManager;
import com.belratix.base.util.ViewUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class S8AccountDialogsTest extends GameTestSupport
{
    // types the texts into the fields (id, text, ...), then presses the button
    private static void press(View dialog, int button, Object... fields)
    {
        // The varargs alternate a field id and its text, so the loop steps by two. An odd count
        // throws at fields[i + 1], and a wrong type fails its cast. Text is set and never cleared,
        // so a later press on the same dialog keeps earlier text unless it is overwritten.
        for (int i = 0; i < fields.length; i += 2)
        {
            ((TextView) dialog.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // The click comes only after every field is filled, because the button's handler reads the
        // fields at the moment it runs.
        dialog.findViewById(button).performClick();
    }

    private static S8AccountSettingDialogView settings()
    {
        // The settings view is shown first, then the instance just shown is fetched by its class
        // through overlay.
        S8AccountSettingDialogView.showS8AccountSettingView();
        return overlay(S8AccountSettingDialogView.class);
    }

    private static void nameThisAccount(String name, String password)
    {
        // The email is passed as null. The new name lands asynchronously, so the helper waits
        // until GameContext reports it; a null name would throw inside the poll.
        AuthenticationManager.instance().setAccountNameEmailPassword(name, null, password);
        GameTestSupport.idleUntil(() -> name.equals(GameContext.instance().userInfo.accountName));
    }

    @Test
    public void createAccountNamesTheGuest()
    {
        S8AccountSettingDialogView settings = settings();
        // A fresh guest has no account name, so the label reads "Guest!" and the create button is
        // visible. After an account is created, the label becomes the name followed by "!".
        assertEquals("Guest!", text(settings, R.id.account_name_label));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.create_account_button).getVisibility());
        press(settings, R.id.create_account_button);
        // With both fields filled, creation succeeds: the update alert shows and both the create
        // view and the settings view close.
        press(overlay(S8CreateAccountView.class), R.id.s8create_account_view_button002, R.id.s8account_name, "alice", R.id.s8password, "secret");
        assertEquals("Your account has been updated.", alertMessage());
        assertFalse(ViewUtil.showingOverlay(S8CreateAccountView.class));
        assertFalse(ViewUtil.showingOverlay(S8AccountSettingDialogView.class));
        // Settings is reopened so the labels are read from a new view of the updated account.
        // Because a password was given, the button reads Change Password instead of Set Password.
        settings = settings();
        assertEquals("alice!", text(settings, R.id.account_name_label));
        assertEquals("Change Password", text(settings, R.id.set_password_button));
    }

    @Test
    public void createAccountRules() throws Exception
    {
        // The same name is registered on another device first, so the second press reaches the
        // taken-name rule.
        otherDevice("bob", "pw");
        S8CreateAccountView.showCreateAccountView();
        S8CreateAccountView create = overlay(S8CreateAccountView.class);
        // With the password empty, the missing-fields alert comes before any name check.
        press(create, R.id.s8create_account_view_button002, R.id.s8account_name, "bob");
        assertEquals("Please fill in all the fields.", alertMessage());
        // The name is still in its field from the last press, so only the password is added. The
        // taken-name alert leaves the create view open.
        press(create, R.id.s8create_account_view_button002, R.id.s8password, "secret");
        assertEquals("This Storm8 ID is already taken.", alertMessage());
        assertTrue(ViewUtil.showingOverlay(S8CreateAccountView.class));
    }

    @Test
    public void loginConfirmsAndSwitchesToTheLinkedAccount() throws Exception
    {
        String bob = otherDevice("bob", "secret");
        press(settings(), R.id.login_account_button);
        press(overlay(S8LoginView.class), R.id.s8login_view_button002, R.id.login_account_name, "bob", R.id.login_password, "secret");
        // The confirmation overlay shows only after the login round trip, so the test waits for
        // it.
        GameTestSupport.idleUntil(() -> ViewUtil.showingOverlay(S8AccountConfirmationView.class));
        S8AccountConfirmationView confirm = overlay(S8AccountConfirmationView.class);
        // The "to" panel describes the linked account and the "from" panel describes this device's
        // account, which is still unnamed and holds one game.
        View to = confirm.findViewById(R.id.to_acct_view), from = confirm.findViewById(R.id.original_acct_view);
        assertEquals("bob", text(to, R.id.account_name_label));
        assertEquals("", text(from, R.id.account_name_label));
        assertEquals("1 games", text(from, R.id.account_game_count));
        assertEquals("Lv 1", text(((LinearLayout) to.findViewById(R.id.game_icon_long_scroll_view)).getChildAt(0), R.id.game_level_label));
        assertFalse(ViewUtil.showingOverlay(S8LoginView.class));
        press(confirm, R.id.s8account_confirmation_view_button002);
        // Confirming swaps in the other account. Its id, which otherDevice returns as a String, is
        // compared as text.
        GameTestSupport.idleUntil(() -> "bob".equals(GameContext.instance().userInfo.accountName));
        assertEquals(bob, String.valueOf(GameContext.instance().userInfo.id));
    }

    @Test
    public void loginRules() throws Exception
    {
        otherDevice("bob", "secret");
        nameThisAccount("alice", "pw");
        S8LoginView.showS8LoginView();
        S8LoginView login = overlay(S8LoginView.class);
        // A missing password gives the prompt alert before any account lookup.
        press(login, R.id.s8login_view_button002, R.id.login_account_name, "bob");
        assertEquals("Please put your storm8 ID and password!", alertMessage());
        // The already-logged-in check ignores case: "ALICE" matches the current "alice".
        press(login, R.id.s8login_view_button002, R.id.login_account_name, "ALICE", R.id.login_password, "pw");
        assertEquals("This account is already logged in!", alertMessage());
        // A wrong password gives the error alert, empties both fields and leaves the current
        // account unchanged.
        press(login, R.id.s8login_view_button002, R.id.login_account_name, "bob", R.id.login_password, "wrong");
        assertEquals("The Storm8 ID or password is not correct.", alertMessage());
        assertEquals("", text(login, R.id.login_account_name) + text(login, R.id.login_password));
        assertEquals("alice", GameContext.instance().userInfo.accountName);
    }

    @Test
    public void setAndChangePassword()
    {
        // With no account name yet, setting a password is refused.
        S8ResetPasswordView.showPasswordView();
        press(overlay(S8ResetPasswordView.class), R.id.set_password_button);
        assertEquals("Please set up a Storm8 ID first.", alertMessage());
        // A name with a null password makes the settings button read Set Password.
        nameThisAccount("carol", null);
        S8AccountSettingDialogView settings = settings();
        assertEquals("Set Password", text(settings, R.id.set_password_button));
        press(settings, R.id.set_password_button);
        S8ResetPasswordView set = overlay(S8ResetPasswordView.class);
        press(set, R.id.set_password_button);
        assertEquals("Please enter a password.", alertMessage());
        // A confirmation that differs from the password is rejected before anything is saved.
        press(set, R.id.set_password_button, R.id.s8password, "one", R.id.confirm_password, "two");
        assertEquals("The passwords do not match.", alertMessage());
        // Matching entries save the password, set hasPassword and close the view.
        press(set, R.id.set_password_button, R.id.s8password, "one", R.id.confirm_password, "one");
        assertEquals("Your account has been updated.", alertMessage());
        assertTrue(GameContext.instance().userInfo.hasPassword);
        assertFalse(ViewUtil.showingOverlay(S8ResetPasswordView.class));
        // with a password: the account info, whose own button changes the password
        press(settings(), R.id.set_password_button);
        // Opened from the account info view, the password view's title reads Change Password.
        press(overlay(S8AccountInfoChangeView.class), R.id.s8account_info_change_view_button003);
        assertEquals("Change Password", text(overlay(S8ResetPasswordView.class), R.id.dialog_title_label));
    }

    @Test
    public void changeEmailThenResetThePassword()
    {
        // Named with a password, the settings button opens account info instead of the password
        // view, and the account name is pre-filled there.
        nameThisAccount("carol", "pw");
        press(settings(), R.id.set_password_button);
        S8AccountInfoChangeView change = overlay(S8AccountInfoChangeView.class);
        assertEquals("carol", text(change, R.id.s8account_name));
        // An empty e-mail field is rejected. A filled one updates the account and closes the view.
        press(change, R.id.s8account_info_change_view_button002);
        assertEquals("Please enter your e-mail.", alertMessage());
        press(change, R.id.s8account_info_change_view_button002, R.id.s8email_field, "carol@example.com");
        assertEquals("Your account has been updated.", alertMessage());
        assertFalse(ViewUtil.showingOverlay(S8AccountInfoChangeView.class));
        S8LoginView.showS8LoginView();
        // From login, this button opens the password view in reset mode, asking for the e-mail.
        // Sending closes it, and the alert echoes the address.
        press(overlay(S8LoginView.class), R.id.s8login_view_button003);
        S8ResetPasswordView reset = overlay(S8ResetPasswordView.class);
        assertEquals("Enter the e-mail of your Storm8 ID to reset its password.", text(reset, R.id.reset_info_label));
        press(reset, R.id.s8reset_password_view_button002, R.id.s8email_field, "carol@example.com");
        assertEquals("We sent an e-mail to carol@example.com to reset your password.", alertMessage());
        assertFalse(ViewUtil.showingOverlay(S8ResetPasswordView.class));
    }
}
