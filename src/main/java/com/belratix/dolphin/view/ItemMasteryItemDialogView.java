/*
 * A dialog that inflates its layout, loads the item by id, and shows the item's name and
 * thumbnail; its okay button dismisses it.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.Item;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.DialogView;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

// Shows an item the player got: the reward item of a mastery rank
public class ItemMasteryItemDialogView extends DialogView {

    public ItemMasteryItemDialogView(Context context, int rewardItemId) {
        this(context, R.layout.item_mastery_item_dialog_view, rewardItemId);
    }

    /**
     * Subclasses can pass their own layout here, but it must hold the name label, image view and
     * okay button looked up below, or findViewById returns null and the calls on those views fail.
     */
    protected ItemMasteryItemDialogView(Context context, int layout, int itemId) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(layout, this, true);
        Item item = Item.loadById(itemId);
        ((TextView) findViewById(R.id.item_name_label)).setText(item.name);
        ((S8ImageView) findViewById(R.id.item_image_view)).setImageUrl(ImageUtilExtensions.itemThumbnailImageUrlWithFileName(item.imagePath));
        findViewById(R.id.okay_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
