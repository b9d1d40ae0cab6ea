package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.Item;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

// A gift in the gift screen's pages: its picture and name
public class FoodGiftItemView extends FrameLayout {

    public FoodGiftItemView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.food_gift_item_view, this, true);
    }

    public void setItem(Object item) {
        Item gift = (Item) item;
        ((TextView) findViewById(R.id.item_name_label)).setText(gift.name);
        ((S8ImageView) findViewById(R.id.item_image_view)).setImageUrl(ImageUtilExtensions.itemThumbnailImageUrlWithFileName(gift.imagePath));
    }
}
