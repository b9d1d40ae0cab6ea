package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.Item;

// An item not unlocked yet: its picture, name and the level that unlocks it
public class MarketLockedItemView extends ItemViewBase {

    public MarketLockedItemView(Context context) {
        super(context, R.layout.market_locked_item_view);
    }

    @Override
    public void setItem(Object item) {
        // The base fills in the picture and name first. For example, minLevel 2 then shows "Level
        // 2".
        super.setItem(item);
        ((TextView) findViewById(R.id.unlock_level_label)).setText("Level " + ((Item) item).minLevel);
    }
}
