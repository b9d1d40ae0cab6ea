/*
 * Shows one played game, as its level text and app icon, inside an account row;
 * S8AccountSelectionItemView creates one per game and adds it to its icon strip.
 */
package com.belratix.base.view.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.S8ImageView;

// Individual game item view

public class S8AccountGameItemView extends RelativeLayout {

    protected S8ImageView appIconImage;
    protected TextView gameLevelLabel;

    public S8AccountGameItemView(Context context) {
        super(context);
        linkOutLets();
    }

    protected void linkOutLets() {
        S8LayoutInflater.getInflater(getContext()).inflate(R.layout.s8account_game_item_view, this, true);

        appIconImage = (S8ImageView) findViewById(R.id.app_icon_image);
        gameLevelLabel = (TextView) findViewById(R.id.game_level_label);
    }

    public void setupWithGameInfo(StormHashMap gameInfo) {
        // A level value of 12 reads Lv 12; the level and appIcon keys are read as strings.
        this.gameLevelLabel.setText("Lv " + gameInfo.getString("level"));
        this.appIconImage.setImageUrl(gameInfo.getString("appIcon")); // This does the loading
        setVisibility(View.VISIBLE);
    }

}
