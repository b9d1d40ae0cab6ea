/*
 * Collects an account name and password and asks AuthenticationManager to store them as
 * credentials. createButtonPressed checks that both fields are filled in. It then registers for
 * the set-credentials response, sends the request with an empty email and turns the processing
 * indicator on. receiveSetAccountNameResponse unregisters, turns processing off and shows the
 * result. On success it also closes the dialog, posts S8AccountInfoChangedNotification and jumps
 * to the friend-invite page.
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
import com.belratix.dolphin.utilities.DialogManager;

public class S8CreateAccountView extends DialogView implements DialogView.Delegate
{

    protected EditText s8AccountName;
    protected EditText s8Password;
    protected EditText emailTextField;

    public S8CreateAccountView(Context context) {
        super(context);
        
        this.linkOutLets();
    }
    
    protected void linkOutLets() {
        S8LayoutInflater.getInflater(this.getContext()).inflate(R.layout.s8create_account_view, this, true);
        
        this.s8AccountName = (EditText) findViewById(R.id.s8account_name);
        
        Button cancelButton = (Button)this.findViewById(R.id.s8create_account_view_button001);
        cancelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { hideView(); }
        });
        
        Button createButton = (Button)this.findViewById(R.id.s8create_account_view_button002);
        createButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) { createButtonPressed(); }
        });
        this.s8Password = (EditText) findViewById(R.id.s8password);
    }
    
    public void releaseKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard once for each field's window token, whichever field had focus.
        imm.hideSoftInputFromWindow(this.s8AccountName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.s8Password.getWindowToken(), 0);
    }
    
    public void moveToAfterSetAccount() {
        // Called only after a successful credential set; it jumps to the friend-invite page with
        // the slide-up animation and the menu sound.
        AppBase.jumpToPage("SocialViewController.inviteFriend", R.anim.slide_up, 0, AppBase.menuSlideInSound);
    }
    
    public void createButtonPressed() {
        this.releaseKeyboard();
        
        // Only null or zero length is rejected, so a whitespace-only name such as "  " (length 2)
        // passes.
        if (this.s8AccountName.getText() != null && this.s8AccountName.getText().length() != 0
                 && (this.s8Password.getText() != null && this.s8Password.getText().length() != 0)) {
            // The observer is registered only after validation passes, so a rejected tap leaves no
            // registration behind. The selector string matches the handler's name below.
            NSNotificationCenter.defaultCenter().addObserverSelectorNameObject(this, "receiveSetAccountNameResponse:", "AMReceivedSetCredentialsResponseNotification", null);
             // The email argument is always the empty string here.
             AuthenticationManager.instance().setAccountNameEmailPassword(this.s8AccountName.getText().toString(),
                    "",
                    this.s8Password.getText().toString());
             // The indicator stays on until receiveSetAccountNameResponse turns it off.
             ViewUtil.setProcessing(true);
        } else {
            ViewUtil.showAlert(GameContext.instance().multiDeviceStrings.getDictionary("missingAccountCreateFields"));
        }
    }
    
    public void receiveSetAccountNameResponse(NSNotification notificationInfo) {
        // Only this one registration is removed, so a later tap on create registers again without
        // stacking handlers.
        NSNotificationCenter.defaultCenter().removeObserverNameObject(this, "AMReceivedSetCredentialsResponseNotification", null);
        StormHashMap callResult = notificationInfo.userInfo();
        
        ViewUtil.setProcessing(false);
        // This dialog is passed as the delegate; its dialogDidClose does nothing.
        DialogManager.instance().showDialog(this.getContext(), callResult, this);
        
        // hideView runs first and drops all registrations. The post then lets the settings overlay
        // and login dialog close, and the page jump runs last.
        if(callResult.getBoolean("success")) {
            this.hideView();
            NSNotificationCenter.defaultCenter().postNotificationNameObject("S8AccountInfoChangedNotification", this);
            this.moveToAfterSetAccount();
        }
        // The alert is shown on both success and failure.
        ViewUtil.showAlert(callResult);
    }
    
    public void hideView() {
        this.releaseKeyboard();
        this.dismiss();
        // Drops a pending response registration as well, so a response that arrives after cancel
        // no longer reaches this dialog.
        NSNotificationCenter.defaultCenter().removeObserver(this);
    }
    
    public boolean textFieldShouldReturn(EditText textField) {
        this.releaseKeyboard();
        return true;
    }
    
    public static void showCreateAccountView() {
        S8CreateAccountView s8CreateAccountView = new S8CreateAccountView(AppBase.instance().currentActivity().getContext());
        s8CreateAccountView.show();
    }
    
    public void dialogDidClose(View sender) {
        
    }
    
}
