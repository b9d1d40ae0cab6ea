/*
 * Login dialog that checks the typed account name and password, refuses the account already signed
 * in, and passes the rest to AuthenticationManager. The observers for the login response and for
 * account-info changes are registered at construction. They last until hideView calls dealloc, so
 * any login response posted while the dialog is open reaches authenticationResponse. On success it
 * may open the account confirmation dialog and then closes; on failure it shows an alert and
 * clears both fields.
 */
package com.belratix.base.view.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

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

public class S8LoginView extends DialogView {

    protected EditText loginAccountName;
    protected EditText loginPassword;

    public S8LoginView(Context context) {
        super(context);

        this.linkOutLets();
    }

    protected void linkOutLets() {
        S8LayoutInflater.getInflater(this.getContext()).inflate(R.layout.s8login_view, this, true);
        
        this.loginAccountName = (EditText) this.findViewById(R.id.login_account_name);
        this.loginPassword = (EditText) this.findViewById(R.id.login_password);
        
        Button cancelButton = (Button)this.findViewById(R.id.s8login_view_button001);
        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { hideView(); }
        });
        
        Button loginButton = (Button)this.findViewById(R.id.s8login_view_button002);
        loginButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { changeAccount(); }
        });
        
        Button forgotPasswordButton = (Button)this.findViewById(R.id.s8login_view_button003);
        forgotPasswordButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { forgotPasswordPressed(); }
        });
        
        // The selector string matches authenticationResponse below, which takes the notification
        // as its argument.
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "authenticationResponse:", "AMReceivedLoginResponseNotification", null);
        // Lets a successful change posted from another dialog close this one too.
        NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "accountChanged", "S8AccountInfoChangedNotification", null);
    }

    public void authenticationResponse(NSNotification theNotification) {
        StormHashMap callResult = theNotification.userInfo();
        
        if(callResult.getBoolean("success")) {
            String authType = callResult.getString("authType");
            // The null check comes first, so a missing authType simply skips the confirmation and
            // the dialog still closes.
            if(authType != null && authType.equals("credentials")) {
                // A credentials success requires linkedAccounts to be present with at least one
                // entry; only its first element is shown.
                StormHashMap accountInfo = (StormHashMap)callResult.getArray("linkedAccounts").get(0);
                S8AccountConfirmationView.showAccountConfirmationView(accountInfo);
            }
                
            // Closing also unregisters both observers through dealloc.
            this.hideView();
        } else {
            String message = callResult.getString("errorMessage");
            // errorMessage must not be null. An empty message is replaced by the default text, so
            // the alert never shows a blank message.
            if(message.length() <= 0) {
                message = "There was a problem to login with this account. Please try again";
            }
            
            StormHashMap values = new StormHashMap();
            values.put("title", "Oops!");
            values.put("message", message);
            ViewUtil.showAlert(values);
            
            // Both fields are cleared after a failure so that the user enters the name and
            // password again.
            this.loginAccountName.setText("");
            this.loginPassword.setText("");
        }
    }

    public void changeAccount() {
        // Either field being null or empty stops the login with an alert, before the
        // already-logged-in check runs.
        if(this.loginAccountName.getText() == null || this.loginAccountName.getText().length() == 0 || this.loginPassword.getText() == null || this.loginPassword.getText().length() == 0) {
            String message = "Please put your storm8 ID and password!";
            
            StormHashMap values = new StormHashMap();
            values.put("title", "Oops!");
            values.put("message", message);
            ViewUtil.showAlert(values);            
        } else if(GameContext.instance().userInfo != null && GameContext.instance().userInfo.hasAccountName() 
                && this.loginAccountName.getText().toString().toLowerCase().equals(GameContext.instance().userInfo.accountName.toLowerCase())) {
            
            // Reached when userInfo has an account name and the typed name equals it ignoring
            // case; for example, typed "Player1" matches a stored "player1". No request is sent.
            String message = "This account is already logged in!";
            
            StormHashMap values = new StormHashMap();
            values.put("title", "Oops!");
            values.put("message", message);
            ViewUtil.showAlert(values);            
        } else {
            // The indicator is switched on before the request goes out.
            ViewUtil.setProcessing(true);
            
            InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.loginAccountName.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(this.loginPassword.getWindowToken(), 0);
            
            // The result arrives later through AMReceivedLoginResponseNotification, not as a
            // return value.
            AuthenticationManager.instance().authenticateWithUsernamePassword(this.loginAccountName.getText().toString(),
                    this.loginPassword.getText().toString());
            
            // Clearing right after sending leaves no typed password in the field while waiting for
            // the response.
            this.loginAccountName.setText("");
            this.loginPassword.setText("");
        }
    }

    public void accountChanged() {
        this.hideView();
    }
    
    public void hideView() {
        InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.loginAccountName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.loginPassword.getWindowToken(), 0);
        
        this.dismiss();
        
        // After dealloc both field references are null. Methods that read them, such as
        // changeAccount or textFieldShouldReturn, must not run once the dialog has closed.
        this.dealloc();
    }

    public void forgotPasswordPressed() {
        InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.loginAccountName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.loginPassword.getWindowToken(), 0);

        // Opens the reset dialog on top of this one without closing it.
        S8ResetPasswordView.showResetView();
    }

    public void dealloc() {
        this.loginAccountName = null;
        this.loginPassword = null;
        
        // Removing the observer here keeps a closed dialog from reacting to later login responses
        // or account changes.
        NSNotificationCenter.defaultCenter().removeObserver(this);
    }
    
    public boolean textFieldShouldReturn(EditText textField) {
        InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.loginAccountName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.loginPassword.getWindowToken(), 0);
        
        return true;
    }
    
    /**
     * Each call builds a fresh instance whose constructor registers its own observers.
     */
    public static void showS8LoginView() {
        S8LoginView s8LoginView = new S8LoginView(AppBase.instance().currentActivity());
        s8LoginView.show();
    }
}
