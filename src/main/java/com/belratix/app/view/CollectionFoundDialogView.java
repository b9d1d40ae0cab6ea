/*
 * Binds the collection-found layout to the item-mastery dialog base, which gets that layout and
 * the item id.
 */
package com.belratix.app.view;

import android.content.Context;

import com.belratix.app.R;
import com.belratix.dolphin.view.ItemMasteryItemDialogView;

// Shows the collectible just found (CollectionManager loads this class by name)
public class CollectionFoundDialogView extends ItemMasteryItemDialogView {

    protected CollectionFoundDialogView(Context context, int itemId) {
        super(context, R.layout.collection_found_dialog_view, itemId);
    }

    /**
     * The constructor is protected, so code outside this package and its subclasses builds the
     * dialog here.
     */
    public static CollectionFoundDialogView viewWithItem(Context context, int itemId) {
        return new CollectionFoundDialogView(context, itemId);
    }
}
