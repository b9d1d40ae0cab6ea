/*
 * Shows one market item as a vertical stack of thumbnail, name and price; the market builds it
 * through its (Context) constructor and fills it with setItem.
 */
package com.belratix.dolphin.activity;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belratix.app.model.Item;
import com.belratix.base.util.StringUtil;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

// A market item: picture, name and price (cash, else favor points)
public class MarketItemView extends LinearLayout {

    protected final S8ImageView imageView;
    protected final TextView nameLabel;
    protected final TextView costLabel;

    public MarketItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        imageView = new S8ImageView(context, null);
        nameLabel = new TextView(context);
        costLabel = new TextView(context);
        addView(imageView);
        addView(nameLabel);
        addView(costLabel);
    }

    public void setItem(Object item) {
        Item marketItem = (Item) item;
        imageView.setImageUrl(ImageUtilExtensions.itemThumbnailImageUrlWithFileName(marketItem.imagePath));
        nameLabel.setText(marketItem.name);
        // A favor cost takes priority: favorCost 5 with cost 200 shows "5 FP"; with favorCost 0 it
        // shows the cash cost as formatted by StringUtil.
        costLabel.setText(marketItem.favorCost > 0 ? marketItem.favorCost + " FP" : StringUtil.stringWithAmount(marketItem.cost));
    }
}
