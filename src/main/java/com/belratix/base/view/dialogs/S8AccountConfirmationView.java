/*
 * Confirmation step for switching accounts: it shows the account currently held by
 * AuthenticationManager next to the chosen one and logs into the chosen one on accept. The static
 * show method creates it on AppBase's current activity, fills both account rows and puts it on the
 * ViewUtil overlay stack. Because it is a plain layout and not a DialogView, the back key removes
 * it through the generic hideOverlay path of ViewUtil.handleBackPressed.
 */
package com.belratix.base.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.base.service.AuthenticationManager;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.AppBase;

public class S8AccountConfirmationView extends RelativeLayout {

    protected TextView gamesOverwrittenLabel;
    protected TextView gamesTransferredLabel;
    protected S8AccountSelectionItemView originalAcctView;
    protected S8AccountSelectionItemView toAcctView;

    /**
     * The chosen account's details; acceptPressed reads profileId from it, so setupAccountInfo
     * must run before the accept button is used.
     */
    protected StormHashMap accountInfo;
    /**
     * Details of the account held before switching, taken from AuthenticationManager.
     */
    protected StormHashMap originalInfo;

    public S8AccountConfirmationView(Context context) {
        super(context);
        linkOutLets();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // UI Managment
    ///////////////////////////////////////////////////////////////////////////////////////////

    protected void linkOutLets() {
        // The item views are found after inflation; originalAcctView and toAcctView come from this
        // layout.
        S8LayoutInflater.getInflater(getContext()).inflate(R.layout.s8account_confirmation_view, this, true);

        gamesOverwrittenLabel = (TextView) findViewById(R.id.games_overwritten_label);
        gamesTransferredLabel = (TextView) findViewById(R.id.games_transferred_label);

        originalAcctView = (S8AccountSelectionItemView) findViewById(R.id.original_acct_view);

        Button cancelButton = (Button) this.findViewById(R.id.s8account_confirmation_view_button001);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideView();
            }
        });

        Button acceptButton = (Button) this.findViewById(R.id.s8account_confirmation_view_button002);
        acceptButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptPressed();
            }
        });

        toAcctView = (S8AccountSelectionItemView) findViewById(R.id.to_acct_view);
    }

    /**
     * Both rows are set up in confirmation mode, which hides their select buttons, so no further
     * confirmation can be opened from inside this view.
     */
    public void setupAccountInfo(StormHashMap _accountInfo) {
        this.accountInfo = _accountInfo;
        this.originalInfo = AuthenticationManager.instance().getOriginalInfo();

        gamesOverwrittenLabel.setText(GameContext.instance().multiDeviceStrings.getString("accountGamesOverwrittenLabel"));
        gamesTransferredLabel.setText(GameContext.instance().multiDeviceStrings.getString("accountGamesTransferredLabel"));

        originalAcctView.setupWithAccountDetails(originalInfo, true);
        toAcctView.setupWithAccountDetails(accountInfo, true);
    }

    public void hideView() {
        ViewUtil.hideOverlay(this);
    }

    /**
     * Starts the login with the chosen profile id and removes the view at once, without waiting
     * for the result.
     */
    public void acceptPressed() {
        AuthenticationManager.instance().loginToAccount(this.accountInfo.getString("profileId"));
        this.hideView();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // Static Methods
    ///////////////////////////////////////////////////////////////////////////////////////////

    public static void showAccountConfirmationView(StormHashMap accountInfo) {
        S8AccountConfirmationView s8AccountConfirmationView = new S8AccountConfirmationView(AppBase.instance().currentActivity());
        s8AccountConfirmationView.setupAccountInfo(accountInfo);

        ViewUtil.showOverlay(s8AccountConfirmationView);
    }

}
