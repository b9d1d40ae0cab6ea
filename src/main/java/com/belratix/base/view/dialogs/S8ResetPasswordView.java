/*
 * Provides one password dialog with three panels: set or change a password, request a reset by
 * email, and a confirmation. The setup methods set the title and show one panel, and each static
 * show method picks a mode before showing. linkOutLets registers for the set-credentials and
 * reset-password responses. Both handlers close the dialog and post
 * S8AccountInfoChangedNotification on success, and show the response as an alert in either case.
 * hideView drops both registrations.
 */
package com.belratix.base.view.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

public class S8ResetPasswordView extends DialogView {
    
    /**
     * Second password entry; it must match s8Password before setupPasswordPressed sends anything.
     */
    protected EditText confirmPassword;
    /**
     * Each setup method makes exactly one of the three panels visible and hides the other two.
     */
    protected RelativeLayout confirmView;
    protected TextView dialogTitleLabel;
    protected TextView resetInfoLabel;
    /**
     * Email field read by resetPasswordPressed.
     */
    protected EditText resetPasswordEmail;
    protected RelativeLayout resetPasswordView;
    protected EditText s8Password;
    /**
     * Its label is set by the mode method, but it sends the same setPassword request in set mode
     * and change mode.
     */
    protected Button setPasswordButton;
    protected RelativeLayout setupPasswordView;

    public S8ResetPasswordView(Context context) {
        super(context);
        
        this.linkOutLets();
    }

    protected void linkOutLets() {
        // The inflated layout must be in place before the lookups below, since they search this
        // view.
        S8LayoutInflater.getInflater(this.getContext()).inflate(R.layout.s8reset_password_view, this, true);
        
        this.confirmPassword = (EditText)this.findViewById(R.id.confirm_password);
        this.confirmView = (RelativeLayout)this.findViewById(R.id.confirm_view);
        this.resetInfoLabel = (TextView)this.findViewById(R.id.reset_info_label);
        this.dialogTitleLabel = (TextView)this.findViewById(R.id.dialog_title_label);
        this.resetPasswordView = (RelativeLayout)this.findViewById(R.id.reset_password_view);
        this.s8Password = (EditText)this.findViewById(R.id.s8password);
        this.resetPasswordEmail = (EditText)this.findViewById(R.id.s8email_field);
        
        Button closeButton = (Button)this.findViewById(R.id.s8reset_password_view_button001);
        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { hideView(); }
        });
        
        Button resetPasswordButton = (Button)this.findViewById(R.id.s8reset_password_view_button002);
        resetPasswordButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { resetPasswordPressed(); }
        });
        
        Button okButton = (Button)this.findViewById(R.id.s8reset_password_view_button003);
        okButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { hideView(); }
        });
        
        this.setPasswordButton = (Button)this.findViewById(R.id.set_password_button);
        this.setPasswordButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { setupPasswordPressed(); }
        });
        
        this.setupPasswordView = (RelativeLayout)this.findViewById(R.id.setup_password_view);
        
        // S8CreateAccountView listens for the same set-credentials notification, so while both
        // dialogs are open, one response reaches both handlers.
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "authenticationResponse:", "AMReceivedSetCredentialsResponseNotification", null);
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "resetPasswordResponse:", "AMReceivedResetPasswordResponseNotification", null);
    }

    public void authenticationResponse(NSNotification theNotification) {
        StormHashMap callResult = theNotification.userInfo();

        // hideView unregisters before the post. The post reaches the settings overlay and the
        // login dialog, which close on it.
        if(callResult.getBoolean("success")) {
            this.hideView();
            NSNotificationCenter.defaultCenter().postNotificationNameObject("S8AccountInfoChangedNotification", this);
        }

        // The response map itself is shown as the alert on both outcomes.
        ViewUtil.showAlert(callResult);
    }

    public void setupPasswordPressed() {
        // The checks run in order: a null account name, an empty password, then the match test. A
        // name of "" passes the first check, since only null is rejected. Password "abc" with
        // confirmation "abd" or "" falls through to passwordMismatch.
        if (GameContext.instance().userInfo.accountName == null) {
            ViewUtil.showAlert(GameContext.instance().multiDeviceStrings.getDictionary("missingS8ID"));
        } else if (this.s8Password.getText() == null || this.s8Password.getText().length() <= 0) {
            ViewUtil.showAlert(GameContext.instance().multiDeviceStrings.getDictionary("missingPassword"));
        } else if (this.confirmPassword.getText() != null && this.confirmPassword.getText().length() > 0
                && this.s8Password.getText().toString().equals(this.confirmPassword.getText().toString())) {
            
            ViewUtil.setProcessing(true);
            // The request is sent before the keyboard is hidden and the fields cleared; its result
            // comes back through AMReceivedSetCredentialsResponseNotification.
            AuthenticationManager.instance().setPassword(this.s8Password.getText().toString());
            
            InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.s8Password.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(this.confirmPassword.getWindowToken(), 0);
            
            this.s8Password.setText("");
            this.confirmPassword.setText("");
        } else {
            ViewUtil.showAlert(GameContext.instance().multiDeviceStrings.getDictionary("passwordMismatch"));
        }
    }

    public void resetPasswordPressed() {
        // The email is sent as typed, with no emptiness check, and the processing indicator is
        // turned on first.
        ViewUtil.setProcessing(true);
        AuthenticationManager.instance().askForPasswordReset(this.resetPasswordEmail.getText().toString());
        
        InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.resetPasswordEmail.getWindowToken(), 0);
        
        this.resetPasswordEmail.setText("");
    }

    /**
     * Handled the same way as authenticationResponse: closing and posting on success, and the
     * alert on either outcome.
     */
    public void resetPasswordResponse(NSNotification theNotification) {
        StormHashMap callResult = theNotification.userInfo();
        
        if(callResult.getBoolean("success")) {
            this.hideView();
            NSNotificationCenter.defaultCenter().postNotificationNameObject("S8AccountInfoChangedNotification", this);
        }
        ViewUtil.showAlert(callResult);
    }

    /**
     * Covers only the two password fields. textFieldShouldReturn also covers the email field.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.s8Password.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.confirmPassword.getWindowToken(), 0);
    }

    public void hideView() {
        this.hideKeyboard();
        this.dismiss();
        
        // Both response registrations are removed, so a response that arrives after closing is
        // ignored.
        NSNotificationCenter.defaultCenter().removeObserver(this);
    }

    /**
     * Shares its name with the setupPasswordView field but is a separate member; it shows the
     * password panel in set mode.
     */
    public void setupPasswordView() {
        this.dialogTitleLabel.setText("Set Password");
        this.setPasswordButton.setText("Set Password");
        
        this.setupPasswordView.setVisibility(View.VISIBLE);
        this.resetPasswordView.setVisibility(View.INVISIBLE);
        this.confirmView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the same panel as set mode, and only the title and button text differ.
     */
    public void setupChangePasswordView() {
        this.dialogTitleLabel.setText("Change Password");
        this.setPasswordButton.setText("Change Password");

        this.setupPasswordView.setVisibility(View.VISIBLE);
        this.resetPasswordView.setVisibility(View.INVISIBLE);
        this.confirmView.setVisibility(View.INVISIBLE);
    }

    public void setupResetView() {
        this.dialogTitleLabel.setText("Reset Password");
        // The explanatory text comes from multiDeviceStrings under
        // resetAccountPasswordInformation.
        this.resetInfoLabel.setText(GameContext.instance().multiDeviceStrings.getString("resetAccountPasswordInformation"));

        this.setupPasswordView.setVisibility(View.INVISIBLE);
        this.resetPasswordView.setVisibility(View.VISIBLE);
        this.confirmView.setVisibility(View.INVISIBLE);
    }

    public void setupConfirmView() {
        // On the confirmation panel, the OK button wired in linkOutLets closes the dialog.
        this.dialogTitleLabel.setText("Password Changed");

        this.setupPasswordView.setVisibility(View.INVISIBLE);
        this.resetPasswordView.setVisibility(View.INVISIBLE);
        this.confirmView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Set mode, which the account settings dialog opens when the user has no password yet.
     */
    public static void showPasswordView(){
        S8ResetPasswordView s8ResetPasswordView = new S8ResetPasswordView(AppBase.instance().currentActivity());
        s8ResetPasswordView.setupPasswordView();
        s8ResetPasswordView.show();
    }
    
    public static void showChangePasswordView() {
        S8ResetPasswordView s8ResetPasswordView = new S8ResetPasswordView(AppBase.instance().currentActivity());
        s8ResetPasswordView.setupChangePasswordView();
        s8ResetPasswordView.show();
    }
    
    /**
     * Reset mode, which the login dialog opens from its forgot-password button.
     */
    public static void showResetView() {
        S8ResetPasswordView s8ResetPasswordView = new S8ResetPasswordView(AppBase.instance().currentActivity());
        s8ResetPasswordView.setupResetView();
        s8ResetPasswordView.show();
    }
    
    /**
     * Hides the keyboard for every field that can hold focus in any of the modes.
     */
    public boolean textFieldShouldReturn(EditText textField) {
        InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.s8Password.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.confirmPassword.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.resetPasswordEmail.getWindowToken(), 0);

        return true;
    }
}
