package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.Item;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

// An item of a market's pages, from a layout: its picture and name; subclasses show more of it
public abstract class ItemViewBase extends FrameLayout {

    /**
     * The layout must contain item_name_label and item_image_view, which setItem fills in.
     */
    protected ItemViewBase(Context context, int layout) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(layout, this, true);
    }

    /**
     * This takes Object so list entries can be passed straight in. Anything that is not an Item
     * throws ClassCastException.
     */
    public void setItem(Object item) {
        Item shown = (Item) item;
        ((TextView) findViewById(R.id.item_name_label)).setText(shown.name);
        ((S8ImageView) findViewById(R.id.item_image_view)).setImageUrl(ImageUtilExtensions.itemThumbnailImageUrlWithFileName(shown.imagePath));
    }
}
