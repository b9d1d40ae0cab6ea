/*
 * Header for the friend list, with the account name and an invite field. The choose-name button
 * opens a name dialog with this header as its delegate. Closing that dialog calls refresh, which
 * shows the name once one is set and then hides the button. The invite button sends the typed
 * name, lowercased, to the social activity and clears the field.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.DialogView;
import com.belratix.dolphin.activity.SocialActivity;

// The friend list's header: the player's Storm8 ID (or a button to choose one) and inviting by ID
public class SocialInviteViewHeader extends RelativeLayout implements DialogView.Delegate {

    protected TextView storm8IDLabel;
    protected EditText inviteField;

    public SocialInviteViewHeader(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.social_invite_view_header, this, true);
        storm8IDLabel = (TextView) findViewById(R.id.storm8IDLabel);
        inviteField = (EditText) findViewById(R.id.invite_text_field);
        findViewById(R.id.choose_account_name_button1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeAccountNameDialogView dialog = new ChangeAccountNameDialogView(getContext());
                // Setting the delegate is what brings dialogDidClose back here, so a newly chosen
                // name shows as soon as the dialog closes.
                dialog.setDelegate(SocialInviteViewHeader.this);
                dialog.show();
            }
        });
        findViewById(R.id.invite_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                invitePressed();
            }
        });
    }

    public void refresh() {
        boolean hasName = GameContext.instance().userInfo.hasAccountName();
        // With no name the label is blanked and the choose button stays visible.
        storm8IDLabel.setText(hasName ? GameContext.instance().userInfo.accountName : "");
        findViewById(R.id.choose_account_name_button1).setVisibility(hasName ? INVISIBLE : VISIBLE);
    }

    public void invitePressed() {
        // An empty field sends nothing; the cast below needs this header to be inside a
        // SocialActivity.
        if (inviteField.length() > 0) {
            SocialActivity.invite((SocialActivity) getContext(), inviteField.getText().toString().toLowerCase());
            inviteField.setText("");
        }
    }

    @Override
    public void dialogDidClose(View sender) {
        refresh();
    }
}
