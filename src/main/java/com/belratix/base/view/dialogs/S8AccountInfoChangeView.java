/*
 * Modal dialog where the player sees the account name and submits a new email. The update sends
 * only the email to AuthenticationManager, with null for name and password, then listens for the
 * credentials response notification. The response is shown as an alert and closes the dialog only
 * on success. The change-password button closes this dialog and opens the reset-password view.
 */
package com.belratix.base.view.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.base.service.AuthenticationManager;
import com.belratix.base.util.NSNotification;
import com.belratix.base.util.NSNotificationCenter;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.DialogView;
import com.belratix.dolphin.AppBase;

// Account info change modal UI

public class S8AccountInfoChangeView extends DialogView {

    /**
     * Filled only by showAccountInfoChangeView, not by linkOutLets.
     */
    protected TextView s8AccountName;
    protected EditText s8EmailField;

    public S8AccountInfoChangeView(Context context) {
        super(context);
        linkOutLets();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // UI Managment
    ///////////////////////////////////////////////////////////////////////////////////////////

    protected void linkOutLets() {
        // Inflates into the dialog view, so the buttons and fields are then found among its
        // children.
        S8LayoutInflater.getInflater(getContext()).inflate(R.layout.s8account_info_change_view, this, true);

        Button closeButton = (Button) this.findViewById(R.id.s8account_info_change_view_button001);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideView();
            }
        });

        Button updateEmailButton = (Button) this.findViewById(R.id.s8account_info_change_view_button002);
        updateEmailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                updateEmailPressed();
            }
        });

        Button changePasswordButton = (Button) this.findViewById(R.id.s8account_info_change_view_button003);
        changePasswordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePasswordPressed();
            }
        });

        this.s8AccountName = (TextView)findViewById(R.id.s8account_name);
        this.s8EmailField = (EditText)findViewById(R.id.s8email_field);
    }

    /**
     * Hides the keyboard using the email field's window token before dismissing, so the keyboard
     * does not stay up after the dialog goes.
     */
    public void hideView() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.s8EmailField.getWindowToken(), 0);
        this.dismiss();
    }

    /**
     * An empty field shows the missingEmail alert, but a field holding only spaces passes the
     * check and is sent.
     */
    public void updateEmailPressed() {

        if (this.s8EmailField.getText() == null || this.s8EmailField.getText().length() <= 0) {
            // Show error if account is missing data
            ViewUtil.showAlert(GameContext.instance().multiDeviceStrings.getDictionary("missingEmail"));
        }
        else {
            // The observer is added before the request is sent, so the response cannot arrive
            // unobserved; updateResponse removes it on the first response.
            NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "updateResponse:", "AMReceivedSetCredentialsResponseNotification", null);
            AuthenticationManager.instance().setAccountNameEmailPassword(null, this.s8EmailField.getText().toString(), null);
        }
    }

    /**
     * Passes the response map straight to showAlert, so it supplies the alert's title and message;
     * on failure the dialog stays open so the email can be sent again.
     */
    public void updateResponse(NSNotification notification) {
        NSNotificationCenter.defaultCenter().removeObserverNameObject(this, "AMReceivedSetCredentialsResponseNotification", null);
        StormHashMap callResult = notification.userInfo();
        ViewUtil.showAlert(callResult);
        if (callResult.getBoolean("success") == true) {
            this.hideView();
        }
    }

    public void changePasswordPressed() {
        // Hide this dialog first
        this.hideView();

        // Swap out to the new dialog
        S8ResetPasswordView.showChangePasswordView();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // Static Methods
    ///////////////////////////////////////////////////////////////////////////////////////////

    public static void showAccountInfoChangeView() {
        // Needs GameContext.userInfo to be non-null, since accountName is read from it.
        S8AccountInfoChangeView s8AccountInfoChangeView = new S8AccountInfoChangeView(AppBase.instance().currentActivity());
        s8AccountInfoChangeView.s8AccountName.setText(GameContext.instance().userInfo.accountName);
        s8AccountInfoChangeView.show();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // UITextFieldDelegate
    ///////////////////////////////////////////////////////////////////////////////////////////

    public boolean textFieldShouldReturn(EditText textField) {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.s8EmailField.getWindowToken(), 0);

        return true;
    }
}
