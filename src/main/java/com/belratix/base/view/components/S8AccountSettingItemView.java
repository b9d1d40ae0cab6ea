/*
 * Shows the player's account summary in a frame and opens the account settings dialog from its
 * button. The constructor inflates the layout and wires the button, but the texts stay empty until
 * refreshAccountInfo fills them from GameContext.
 */
package com.belratix.base.view.components;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.dialogs.S8AccountSettingDialogView;

// Account Settings Item View
//
// This view displays account information.
// It is also used to open up the S8AccountSettingDialogView.

public class S8AccountSettingItemView extends FrameLayout {

    /**
     * Found in the inflated layout by init; all three references are null before init runs.
     */
    protected Button accountSettingButton;
    protected TextView accountSettingDescription;
    protected TextView welcomeLabel;

    public S8AccountSettingItemView(Context context) {
        super(context);
        init();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // UI Managment
    ///////////////////////////////////////////////////////////////////////////////////////////

    public void init() {
        // Inflates straight into this frame, so the ids below are looked up among its own
        // children.
        S8LayoutInflater.getInflater(getContext()).inflate(R.layout.s8account_setting_item_view, this, true);
        this.accountSettingButton = (Button)this.findViewById(R.id.account_setting_button);
        this.accountSettingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                accountSettingPressed();
            }
        });
        this.accountSettingDescription = (TextView)this.findViewById(R.id.account_setting_description);
        this.welcomeLabel = (TextView)this.findViewById(R.id.welcome_label);
    }

    /**
     * Re-reads the texts and the account name each time it is called, so it can run again after
     * the account changes.
     */
    public void refreshAccountInfo() {
        this.accountSettingDescription.setText(GameContext.instance().multiDeviceStrings.getString("accountSettingDescription"));
        this.accountSettingButton.setText(GameContext.instance().multiDeviceStrings.getString("accountSettingButton"));

        // Refresh Welcome Label
        if (GameContext.instance().userInfo != null && GameContext.instance().userInfo.hasAccountName()) {
            this.welcomeLabel.setText(GameContext.instance().userInfo.accountName + "!");
        }
        else {
            this.welcomeLabel.setText("Guest!");
        }
    }

    public void accountSettingPressed() {
        // Show S8AccountSettingDialogView
        S8AccountSettingDialogView.showS8AccountSettingView();
    }

}
