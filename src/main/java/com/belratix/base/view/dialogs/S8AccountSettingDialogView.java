/*
 * Builds the account settings overlay. It shows either the stored account name or a guest state,
 * and routes each button to the create-account, login or password dialog. The constructor inflates
 * and wires the views, then registers for four notifications and fills the labels from
 * GameContext. The registrations last until hideView, which removes the overlay and drops every
 * registration for this object. A posted account-info change closes the overlay, and a failed
 * authentication redraws it from the current user info.
 */
package com.belratix.base.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.service.AuthenticationManager;
import com.belratix.base.util.NSNotificationCenter;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.DialogView;
import com.belratix.dolphin.AppBase;

public class S8AccountSettingDialogView extends DialogView {

    /**
     * Holds the account name shown with a trailing "!", or "Guest!" when no name is stored.
     */
    protected TextView accountNameLabel;
    protected Button createAccountButton;
    /**
     * Panel that refreshAccountInfo hides on every refresh, whichever branch it takes.
     */
    protected RelativeLayout extraLoginView;
    protected TextView gcAlertLabel;
    protected Button gcConnectButton;
    protected Button loginAccountButton;
    protected Button setPasswordButton;

    public S8AccountSettingDialogView(Context context) {
        super(context);
        
        // linkOutLets must run first, because init and refreshAccountInfo write to the label and
        // button fields that it assigns.
        this.linkOutLets();
        this.init();
    }

    protected void linkOutLets() {
        // The findViewById lookups below search this view, so the layout has to be inflated into
        // it before any of them run.
        S8LayoutInflater.getInflater(this.getContext()).inflate(R.layout.s8account_setting_dialog_view, this, true);
        
        this.accountNameLabel = (TextView) this.findViewById(R.id.account_name_label);
        
        this.createAccountButton = (Button)this.findViewById(R.id.create_account_button);
        this.createAccountButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { createAccountPressed(); }
        });
        
        this.extraLoginView = (RelativeLayout) this.findViewById(R.id.extra_login_view);
        this.gcAlertLabel = (TextView) this.findViewById(R.id.gc_alert_label);
        
        this.gcConnectButton = (Button)this.findViewById(R.id.gc_connect_button);
        this.gcConnectButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { loginToGameCenter(); }
        });
        
        this.loginAccountButton = (Button)this.findViewById(R.id.login_account_button);
        this.loginAccountButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { loginAccountPressed(); }
        });
        
        // The close button is only needed for its listener, so it stays a local and is not kept as
        // a field.
        Button closeButton = (Button)this.findViewById(R.id.s8account_setting_dialog_view_button001);
        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { hideView(); }
        });
        
        this.setPasswordButton = (Button)this.findViewById(R.id.set_password_button);
        this.setPasswordButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { changeInfoPressed(); }
        });
    }

    public void init() {
        // Each call pairs a notification name with a method of this class named by string:
        // authenticationChanged, authenticationFailed, accountChanged and refreshAccountInfo. The
        // strings must match the method names exactly.
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "authenticationChanged", "GCAuthenticationChangedNotification", null);
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "authenticationFailed", "GCAuthenticationFailedNotification", null);
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "accountChanged", "S8AccountInfoChangedNotification", null);
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "refreshAccountInfo", "S8RefreshAccountInfo", null);
        
        // The alert text is looked up in multiDeviceStrings under the key
        // accountGCConnectAlertText.
        this.gcAlertLabel.setText(GameContext.instance().multiDeviceStrings.getString("accountGCConnectAlertText"));

        this.refreshAccountInfo();
    }
    
    public void refreshAccountInfo() {
        // A null or empty accountName counts as a guest. For example, accountName "" shows
        // "Guest!", makes the create button visible and hides the password button.
        if(GameContext.instance().userInfo.accountName != null && GameContext.instance().userInfo.accountName.length() > 0) {
            this.accountNameLabel.setText(GameContext.instance().userInfo.accountName + "!");
            this.createAccountButton.setVisibility(View.INVISIBLE);
            this.setPasswordButton.setVisibility(View.VISIBLE);
            // The same hasPassword flag decides which dialog changeInfoPressed opens, so the label
            // and the action stay consistent.
            if (GameContext.instance().userInfo.hasPassword) {
                this.setPasswordButton.setText("Change Password");
            } else {
                this.setPasswordButton.setText("Set Password");
            }
        } else {
            this.accountNameLabel.setText("Guest!");
            this.createAccountButton.setVisibility(View.VISIBLE);
            this.setPasswordButton.setVisibility(View.INVISIBLE);
        }
        
        this.extraLoginView.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Each call builds a new view on the current activity, and so makes a new set of observer
     * registrations, before showing it as an overlay.
     */
    public static void showS8AccountSettingView() {
        S8AccountSettingDialogView s8AccountSettingDialogView = new S8AccountSettingDialogView(AppBase.instance().currentActivity());
        ViewUtil.showOverlay(s8AccountSettingDialogView);
    }
    
    /**
     * The overlay is removed first and all registrations second. After this, none of the four
     * notifications reaches this object.
     */
    public void hideView() {
        ViewUtil.hideOverlay(this);
        NSNotificationCenter.defaultCenter().removeObserver(this);
    }
    
    public void createAccountPressed() {
        S8CreateAccountView.showCreateAccountView();
    }
    
    public void loginAccountPressed() {
        S8LoginView.showS8LoginView();
    }
    
    /**
     * With a password the info change dialog opens; without one, S8ResetPasswordView opens in its
     * "Set Password" mode.
     */
    public void changeInfoPressed() {
        if(GameContext.instance().userInfo.hasPassword) {
            S8AccountInfoChangeView.showAccountInfoChangeView();
        } else {
            S8ResetPasswordView.showPasswordView();
        }
    }
    
    public void loginToGameCenter() {
    }
    
    
    //////////////////////////////////////////////////
    //
    // notification callbacks
    //
    //////////////////////////////////////////////////    
    
    public void accountChanged() {
        // S8CreateAccountView and S8ResetPasswordView post S8AccountInfoChangedNotification after
        // a successful request, so this overlay closes behind them.
        this.hideView();
    }
    
    public void authenticationChanged() {
    }
    
    public void authenticationFailed() {
        // Redraws the labels from the current userInfo, falling back to the guest state if no name
        // is stored.
        this.refreshAccountInfo();
    }
    
    public void authenticationCompleted() {
        // This callback is not among the registrations made in init. It asks AuthenticationManager
        // to authenticate with platforms, passing true.
        AuthenticationManager.instance().authenticateWithPlatforms(true);
    }
}
