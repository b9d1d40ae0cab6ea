/*
 * Dialog that sends the typed account name to AuthenticationManager and waits for the notification
 * that answers it. okPressed registers for the response notification before sending.
 * setAccountNameResponse unregisters, hands the result to the delegate when that is a
 * SocialAccountLoginView, and closes the dialog only on success. An empty field makes OK do
 * nothing.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belratix.app.R;
import com.belratix.base.StormHashMap;
import com.belratix.base.service.AuthenticationManager;
import com.belratix.base.util.NSNotification;
import com.belratix.base.util.NSNotificationCenter;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.DialogView;

// Asks for the account name (Storm8 ID) and sets it on the server
public class ChangeAccountNameDialogView extends DialogView {

    protected EditText accountNameField;

    public ChangeAccountNameDialogView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.change_account_name_dialog_view, this, true);
        accountNameField = (EditText) findViewById(R.id.account_name_field);
        findViewById(R.id.ok_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                okPressed();
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void okPressed() {
        if (accountNameField.length() > 0) {
            // Registered before the request is sent, so a response posted at once still arrives.
            // The selector string must match setAccountNameResponse.
            NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "setAccountNameResponse:", "AMReceivedSetCredentialsResponseNotification", null);
            // Only the name is set; email and password are passed as null.
            AuthenticationManager.instance().setAccountNameEmailPassword(accountNameField.getText().toString(), null, null);
        }
    }

    public void setAccountNameResponse(NSNotification notification) {
        // Unregistering first keeps later notifications from reaching this view. A failed call
        // leaves the dialog open, so the user can edit the name and press OK again.
        NSNotificationCenter.defaultCenter().removeObserver(this);
        StormHashMap callResult = notification.userInfo();
        if (delegate instanceof SocialAccountLoginView) {
            ((SocialAccountLoginView) delegate).receiveSetAccountNameResponse(callResult);
        }
        if (callResult.getBoolean("success")) {
            dismiss();
        }
    }
}
