/*
 * Shows a social-screen panel where the player sets or changes a multi-device account name,
 * invites a friend by typed ID, or shares invite text by SMS or email. The constructor inflates
 * the layout and wires each button to a handler method. refresh() reads the shared user info in
 * GameContext to choose between the login panel and the switch-account panel. The account-name
 * dialog and the result dialog both call back into this view, which refreshes so the panel follows
 * the new account state. dealloc drops the view references.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.AppConstants;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.DialogView;
import com.belratix.base.view.MessageDialogView;
import com.belratix.base.view.dialogs.S8AccountSettingDialogView;
import com.belratix.base.view.dialogs.S8LoginView;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.activity.S8Activity;
import com.belratix.dolphin.activity.SocialActivity;
import com.belratix.dolphin.utilities.DialogManager;

/**
 * Acts as the delegate of the dialogs it opens, so their closing reaches dialogDidClose.
 */
public class SocialAccountLoginView extends RelativeLayout implements DialogView.Delegate{
	protected EditText accountNameField;
	protected TextView accountNameLabel;
	protected Button inviteEmailButton;
	protected Button inviteSmsButton;
	protected Button inviteFbButton;
	protected Button settingsButton;
	protected RelativeLayout loginAccountView;
	protected RelativeLayout switchAccountView;
	protected EditText inviteField;
	
	public SocialAccountLoginView(Context context) {
		super(context);
		
		linkOutLets();
	}

    protected void linkOutLets() {
    	// Inside the anonymous listeners this names the listener, so the captured self is how each
    	// click reaches this view's handler.
    	final SocialAccountLoginView self = this;
    	Context context = this.getContext();
    	// Attaching to this layout makes the inflated children its own, which is why the
    	// findViewById calls below work; they must come after this line.
    	S8LayoutInflater.getInflater(context).inflate(R.layout.social_account_login_view, this, true);

    	this.accountNameField 		= (EditText)findViewById(R.id.account_name_field);	
    	this.accountNameLabel 		= (TextView)findViewById(R.id.account_name_label);	

    	this.inviteEmailButton 		= (Button)findViewById(R.id.invite_email_button);	
    	this.inviteEmailButton.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			self.emailButtonPressed();
    		}
    	});

    	this.inviteFbButton 		= (Button)findViewById(R.id.invite_fb_button);	
   		this.inviteField 			= (EditText)findViewById(R.id.invite_field);	

    	this.inviteSmsButton 		= (Button)findViewById(R.id.invite_sms_button);	
    	this.inviteSmsButton.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			self.smsButtonPressed();
    		}
    	});

    	this.loginAccountView		= (RelativeLayout)findViewById(R.id.login_account_view);	
    	this.settingsButton 		= (Button)findViewById(R.id.settings_button);	
   		this.settingsButton.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			self.accountSettingPressed();
    		}
    	});

    	// These three buttons are not kept as fields; the listener set on each is all that is
    	// needed.
    	Button setAccountNameButton		= (Button)findViewById(R.id.social_account_login_view_button001);	
    	setAccountNameButton.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			self.setAccountName();
    		}
    	});
    	
    	Button changeAccountButton		= (Button)findViewById(R.id.social_account_login_view_button002);	
    	changeAccountButton.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			self.changeAccountPressed();
    		}
    	});

    	Button sendInviteButton		= (Button)findViewById(R.id.social_account_login_view_button003);	
    	sendInviteButton.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			self.sendAccountInvitePressed();
    		}
    	});

    	this.switchAccountView		= (RelativeLayout)findViewById(R.id.switch_account_view);	
    }
    
    
    /**
     * Reads GameContext on every call, so it reflects whatever the last server response stored.
     * For example, with an account name set and multi-device off, the switch panel shows the name
     * and the settings button is hidden. INVISIBLE keeps each hidden view's layout space.
     */
    public void refresh(){
    	int visibility = View.INVISIBLE;
    	if (GameContext.instance().userInfo.isMultiDeviceEnabled){
    		visibility = View.VISIBLE;
    	}
    	
    	if (GameContext.instance().userInfo.hasAccountName()){
    		this.loginAccountView.setVisibility(View.INVISIBLE);
    		this.switchAccountView.setVisibility(View.VISIBLE);
    		this.accountNameLabel.setText(GameContext.instance().userInfo.accountName);
    	}
    	else{
    		this.loginAccountView.setVisibility(View.VISIBLE);
    		this.switchAccountView.setVisibility(View.INVISIBLE);
    	}
    	
    	this.settingsButton.setVisibility(visibility);
    }
	
	/**
	 * After this, refresh or any handler that touches a field would throw NullPointerException, so
	 * it belongs at the end of the view's life.
	 */
	public void dealloc(){
		this.loginAccountView = null;
		this.switchAccountView = null;
		
		this.inviteField = null;
		this.accountNameField = null;
		this.accountNameLabel = null;
		
		this.inviteEmailButton = null;
		this.inviteSmsButton = null;
		this.inviteFbButton = null;

		this.settingsButton = null;
	}
	
    public void setAccountName() {
    	ChangeAccountNameDialogView  v = new ChangeAccountNameDialogView(getContext());
    	// Setting this as delegate means closing the dialog calls dialogDidClose, which refreshes
    	// the panel.
    	v.setDelegate(this);
		ViewUtil.showOverlay(v);
	}
    
    public void changeAccountPressed(){
    	S8LoginView.showS8LoginView();
    }
    
    public void accountSettingPressed(){
    	S8AccountSettingDialogView.showS8AccountSettingView();
    }
 
    public void sendAccountInvitePressed(){
    	InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
    	      Context.INPUT_METHOD_SERVICE);
    	// The keyboard is hidden first, whether or not the ID is empty.
    	imm.hideSoftInputFromWindow(this.inviteField.getWindowToken(), 0);
    	
    	if(this.inviteField.getText() == null || this.inviteField.getText().toString().length() == 0){
			StormHashMap args = new StormHashMap();
			args.put("title", "Ops!");
			args.put("message", "Please type your friend's Storm8 ID!");

			ViewUtil.showAlert(args);
    	}
    	else{
    		// The invite is only sent when the current activity is a SocialActivity; the ID is
    		// lowercased, so "Bob" is sent as "bob".
    		if(AppBase.instance().currentActivity() instanceof SocialActivity)
    			SocialActivity.invite((SocialActivity)AppBase.instance().currentActivity(),
    				this.inviteField.getText().toString().toLowerCase());
    		
    		// Clearing the field happens on any non-empty submit, even when no invite was sent.
    		this.inviteField.setText("");
    	}
    }

    public void smsButtonPressed() {
    	S8Activity activity = (S8Activity)AppBase.instance().currentActivity();
    	// Any exception from launching, including one from a null intent when appConstants is
    	// missing, is reported as SMS being unsupported.
    	try {
    		activity.startExternalActivity(this.intentForText());
    	} catch (Exception e) {
    		MessageDialogView.getViewWithFailureMessage(getContext(), "SMS is not supported on this device!").show();
    	}
    }
	
    private Intent intentForText() {
        AppConstants appConstants = GameContext.instance().appConstants;
        if (appConstants == null) {
            return null;
        }

        String body = appConstants.invitationTextBody;
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "", ""));
        smsIntent.putExtra(Intent.EXTRA_TEXT, body);
        // The body goes under both the standard text extra and the sms_body key, so an app that
        // reads either one gets it.
        smsIntent.putExtra("sms_body", body);
        smsIntent.setType("vnd.android-dir/mms-sms");
        return smsIntent;
    }
    
    public void emailButtonPressed(){
    	S8Activity activity = (S8Activity)AppBase.instance().currentActivity();		
    	Intent intent = this.intentForEmail();
    	// When appConstants is missing, intentForEmail returns null and the press does nothing;
    	// otherwise a chooser lets the user pick the mail app.
    	if (intent != null)
    		activity.startExternalActivity(Intent.createChooser(intent, 
    			"Send invite mail..."));
    }

    private Intent intentForEmail() {
        AppConstants appConstants = GameContext.instance().appConstants;
        if (appConstants == null) {
            return null;
        }

        String subject = appConstants.invitationEmailSubject;
        String body = appConstants.invitationEmailBody;

        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, body);
        i.setType("text/plain");
        return i;
    }
    
	public void receiveSetAccountNameResponse(StormHashMap info){
		// Clears the busy indicator before showing the result dialog; passing this as delegate
		// means closing it also refreshes.
		ViewUtil.setProcessing(false);
        DialogManager.instance().showDialog(getContext(), info, this);
        // refresh only runs here on success; a failed response still refreshes later when its
        // dialog closes.
        if (info.getBoolean("success")){
    		this.refresh();
        }
	}
	
	/**
	 * Hides the keyboard for both fields whichever field is passed in, and always returns true.
	 */
	public boolean textFieldShouldReturn(EditText textField){
    	InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
      	      Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(this.accountNameField.getWindowToken(), 0);
    	imm.hideSoftInputFromWindow(this.inviteField.getWindowToken(), 0);
        return true;
    }

	@Override
    public void dialogDidClose(View sender) {
		// Any dialog this view delegates to triggers a refresh when it closes.
		this.refresh();
    }

}
