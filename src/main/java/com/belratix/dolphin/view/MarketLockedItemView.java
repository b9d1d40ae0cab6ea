package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.Item;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

// An item not unlocked yet: its picture, name and the level that unlocks it
public class MarketLockedItemView extends FrameLayout {

    public MarketLockedItemView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.market_locked_item_view, this, true);
    }

    public void setItem(Object item) {
        Item locked = (Item) item;
        ((TextView) findViewById(R.id.item_name_label)).setText(locked.name);
        ((S8ImageView) findViewById(R.id.item_image_view)).setImageUrl(ImageUtilExtensions.itemThumbnailImageUrlWithFileName(locked.imagePath));
        ((TextView) findViewById(R.id.unlock_level_label)).setText("Level " + locked.minLevel);
    }
}
