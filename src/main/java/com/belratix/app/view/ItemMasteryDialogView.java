/*
 * Mastery rank dialog that adds a promotion image to the base dialog. When the old mastery's item
 * exists, it fills the rank text, the item name and the promotion image; otherwise it leaves them
 * as they are.
 */
package com.belratix.app.view;

import android.content.Context;
import android.widget.ImageView;

import com.belratix.app.R;
import com.belratix.app.model.Item;
import com.belratix.base.view.ImageUtil;
import com.belratix.dolphin.model.ItemMastery;
import com.belratix.dolphin.model.UserItemMastery;
import com.belratix.dolphin.view.ItemMasteryDialogViewBase;

import java.util.Locale;

public class ItemMasteryDialogView extends ItemMasteryDialogViewBase {

    protected ImageView promotionImageView;

    public ItemMasteryDialogView(Context context, UserItemMastery oldItemMastery, ItemMastery newItemMastery) {
        super(context, oldItemMastery, newItemMastery);

        promotionImageView = (ImageView) findViewById(R.id.promotion_image_view);

        Item item = Item.loadById(oldItemMastery.itemId);
        if(item != null) {
            // The rank text uses the old mastery level against a fixed total of 4.
            firstMessageLabel.setText(String.format(Locale.ENGLISH, "Rank %d of %d", oldItemMastery.masteryLevel, 4));
            itemNameLabel.setText(item.name);

            // promotion image for the mastery level, capped at the top rank
            String promotionImageName = String.format(Locale.ENGLISH, "mastery_promotion_%d.png", Math.min(oldItemMastery.masteryLevel, 4));
            promotionImageView.setImageResource(ImageUtil.getResourceIdByName(promotionImageName));
        }
    }
}
