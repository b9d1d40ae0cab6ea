package com.belratix.dolphin.view;

import android.content.Context;

import com.belratix.app.R;

// A gift in the gift screen's pages: its picture and name
public class FoodGiftItemView extends ItemViewBase {

    /**
     * Only the layout differs. ItemViewBase fills in the picture and name.
     */
    public FoodGiftItemView(Context context) {
        super(context, R.layout.food_gift_item_view);
    }
}
