package com.belratix.dolphin.activity;

import android.os.Bundle;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.dolphin.model.GiftItem;

import java.util.Map;

// The gifts to send, from the game data's gift items; the pick goes back to the screen that asked
public abstract class GiftActivityBase extends MarketActivityBase {

    public Map<String, GiftItem> giftItems;

    @Override
    protected int layoutId() {
        return R.layout.gift_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken from the game data each time the screen is made, and set before the market's own
        // setup in super.onCreate runs.
        giftItems = GameContext.instance().giftItems;
        super.onCreate(savedInstanceState);
    }
}
