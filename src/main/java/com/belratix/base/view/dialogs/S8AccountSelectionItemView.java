/*
 * Row showing one account with its name, game count and an icon per played game.
 * setupWithAccountDetails switches the row between two modes: the normal mode shows a short scroll
 * strip with a select button, and the confirmation mode shows a long strip with no button.
 * Pressing select opens S8AccountConfirmationView with the details the row was last set up with.
 * The constructor takes an AttributeSet, so the row can be declared in layouts such as the
 * confirmation view's.
 */
package com.belratix.base.view.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.S8ImageView;

import java.util.List;

// Account Select Item View
//
// This view shows an account and its games, and lets a player pick that account.

public class S8AccountSelectionItemView extends RelativeLayout {

    protected TextView accountGameCount;
    protected TextView accountNameLabel;
    protected Button actionButton;
    protected LinearLayout gameIconLongScrollView;
    protected LinearLayout gameIconScrollView;
    protected HorizontalScrollView gameScrollLongView;
    protected HorizontalScrollView gameScrollShortView;
    protected S8ImageView longRightFaderImage;
    protected RelativeLayout longScrollView;
    protected S8ImageView shortRightFaderImage;
    protected RelativeLayout shortScrollView;

    /**
     * Set by setupWithAccountDetails; it is still null if select is pressed before setup.
     */
    protected StormHashMap accountInfo;

    public S8AccountSelectionItemView(Context context, AttributeSet attr) {
        super(context, attr);
        linkOutLets();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // UI Managment
    ///////////////////////////////////////////////////////////////////////////////////////////

    protected void linkOutLets() {
        S8LayoutInflater.getInflater(getContext()).inflate(R.layout.s8account_selection_item_view, this, true);

        accountGameCount = (TextView) findViewById(R.id.account_game_count);
        accountNameLabel = (TextView) findViewById(R.id.account_name_label);
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAccountPressed();
            }
        });
        gameIconScrollView = (LinearLayout) findViewById(R.id.game_icon_scroll_view);
        longRightFaderImage = (S8ImageView) findViewById(R.id.long_right_fader_image);
        longScrollView = (RelativeLayout) findViewById(R.id.long_scroll_view);
        shortRightFaderImage = (S8ImageView) findViewById(R.id.short_right_fader_image);
        shortScrollView = (RelativeLayout) findViewById(R.id.short_scroll_view);
        gameIconLongScrollView = (LinearLayout) findViewById(R.id.game_icon_long_scroll_view);
        gameScrollLongView = (HorizontalScrollView) findViewById(R.id.game_scroll_long_view);
        gameScrollShortView = (HorizontalScrollView) findViewById(R.id.game_scroll_short_view);
    }

    public void selectAccountPressed() {
        S8AccountConfirmationView.showAccountConfirmationView(this.accountInfo);
    }

    public void setupWithAccountDetails(StormHashMap accountDetails) {
        setupWithAccountDetails(accountDetails, false);
    }

    /**
     * Only the container about to be filled is cleared, so calling this again does not duplicate
     * icons in that mode. gamesPlayed must be present, and each of its entries must be a
     * StormHashMap.
     */
    public void setupWithAccountDetails(StormHashMap accountDetails, boolean confirmation) {

        if (confirmation) {
            this.longRightFaderImage.setVisibility(View.VISIBLE);
            this.shortRightFaderImage.setVisibility(View.INVISIBLE);
            this.actionButton.setVisibility(View.INVISIBLE);
            this.gameScrollLongView.setVisibility(View.VISIBLE);
            this.gameScrollShortView.setVisibility(View.INVISIBLE);
            this.gameIconLongScrollView.removeAllViews();
        } else {
            this.longRightFaderImage.setVisibility(View.INVISIBLE);
            this.shortRightFaderImage.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.VISIBLE);
            this.gameScrollLongView.setVisibility(View.INVISIBLE);
            this.gameScrollShortView.setVisibility(View.VISIBLE);
            this.gameIconScrollView.removeAllViews();
        }

        this.accountInfo = accountDetails;

        this.accountNameLabel.setText(accountDetails.getString("accountName"));

        List<?> gamesPlayed = accountDetails.getArray("gamesPlayed");
        // The count string is formatted with the number of games as its only argument, e.g. 3 for
        // three played games.
        this.accountGameCount.setText(String.format(GameContext.instance().multiDeviceStrings.getString("accountGameCount"), gamesPlayed.size()));

        // Load Icons here with Setup
        for (int i = 0; i < gamesPlayed.size(); i++) {
            S8AccountGameItemView gameItemView = new S8AccountGameItemView(getContext());
            gameItemView.setupWithGameInfo((StormHashMap) gamesPlayed.get(i));

            if (confirmation) {
                // In confirmation mode icons go to the long strip; otherwise they go to the short
                // one next to the button.
                this.gameIconLongScrollView.addView(gameItemView);
            } else {
                this.gameIconScrollView.addView(gameItemView);
            }
        }

        setVisibility(View.VISIBLE);
    }

}
