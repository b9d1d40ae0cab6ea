/*
 * Drives the gift picker: the category is pinned to 10, the visible item list is built from the
 * inherited giftItems map, and up to four subcategory buttons plus an "All" button are configured.
 * refresh fixes the category and clamps the subcategory before the base refresh runs.
 * populateCurrentItemList orders gift entries by displayOrder, resolves each key to an Item in
 * GameContext and keeps only those in the requested subcategory, with 0 meaning no filter.
 * setupCategories fills the four slots from GameContext.giftCategories, then highlights whichever
 * button's tag equals currentSubcategory.
 */
package com.belratix.app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.view.S8ImageButton;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.activity.GiftActivityBase;
import com.belratix.dolphin.model.GiftItem;
import com.belratix.dolphin.utilities.ImageUtilExtensions;
import com.belratix.dolphin.view.FoodGiftItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public class GiftActivity extends GiftActivityBase {

    @Override
    public Class<? extends View> getItemViewClass(Object item) {
        // Every gift is drawn with the same view class; the item argument is not inspected.
        return FoodGiftItemView.class;
    }

    @Override
    public float getItemWidth() {
        // Layout metrics handed to the base class for sizing and spacing the item grid.
        return 133;
    }

    @Override
    public float getContentPaddingTop() {
        return 2;
    }

    @Override
    public float getContentPaddingLeft() {
        return 3;
    }

    @Override
    public float getHorizontalSpacing() {
        return 4;
    }

    @Override
    public void refresh() {
        // The category is overwritten on every refresh. A negative subcategory becomes 0, which
        // populateCurrentItemList treats as "show everything".
        currentCategory = 10;
        if (currentSubcategory < 0) {
            currentSubcategory = 0;
        }
        // The base refresh runs last so it sees the pinned category and clamped subcategory.
        super.refresh();
    }

    @Override
    public void populateCurrentItemList(final int category, int subcategory) {
        Collection<Map.Entry<String,GiftItem>> giftItemsSet = giftItems.entrySet();
        // Entries are copied into an array so they can be sorted without touching the map.
        Map.Entry<String,GiftItem>[] giftItemsArray = new Map.Entry[giftItemsSet.size()];
        giftItemsSet.toArray(giftItemsArray);

        // Sort by display order
        final Comparator<Map.Entry<String,GiftItem>> cmp = new Comparator<Map.Entry<String, GiftItem>>() {
            @Override
            public int compare(Map.Entry<String, GiftItem> lhs, Map.Entry<String, GiftItem> rhs) {
                // Ascending by displayOrder: orders 5, 2, 2 come out as 2, 2, 5. Object sorting
                // with Arrays.sort is stable, so ties keep the order the entry set gave.
                int cmp1 = lhs.getValue().displayOrder;
                int cmp2 = rhs.getValue().displayOrder;
                if (cmp1 == cmp2) {
                    return 0;
                }
                if (cmp1 < cmp2) {
                    return -1;
                }
                return 1;
            }
        };
        Arrays.sort(giftItemsArray, cmp);

        for (Map.Entry<String,GiftItem> entry : giftItemsArray) {
            // Map keys are item ids stored as strings. A key that isn't an integer makes
            // Integer.valueOf throw NumberFormatException, and ids with no Item in GameContext are
            // skipped.
            Item item = GameContext.instance().items.get(Integer.valueOf(entry.getKey()));
            if (item == null) {
                continue;
            }

            // Subcategory 0 lets every item through; any other value must match the item's own
            // subcategory.
            if (subcategory != 0 && item.subcategory != subcategory) {
                continue;
            }
            // Items are appended and the list is not cleared here, so anything already in
            // currentItemList stays.
            currentItemList.add(item);
        }
    }

    @Override
    public void setupCategories(int category) {
        ArrayList categories = GameContext.instance().giftCategories;
        // Slots 1 to 4 take the first four entries of giftCategories, in order. With categories
        // [3, 7], slots 1 and 2 get 3 and 7, and slots 3 and 4 get 0 and are disabled.
        for (int i = 1; i <= 4; i++) {
            int subcategory;
            if (i - 1 < categories.size()) {
                subcategory = Integer.parseInt(categories.get(i - 1).toString());
            } else {
                subcategory = 0;
            }

            // Category 10 and subcategory 3 give "category10-3_button.png".
            String fileName = String.format(Locale.ENGLISH, "category%d-%d_button.png", category, subcategory);
            S8ImageButton imageButton = null;

            if (i == 1) {
                imageButton = subcategory1Button;
            } else if (i == 2) {
                imageButton = subcategory2Button;
            }else if (i == 3) {
                imageButton = subcategory3Button;
            }else if (i == 4) {
                imageButton = subcategory4Button;
            }

            if (imageButton != null) {
                if (subcategory != 0) {
                    // The tag carries the subcategory id; the highlight loop below parses it back
                    // to compare with currentSubcategory.
                    imageButton.setTag(new Integer(subcategory));
                    imageButton.setEnabled(true);
                    ImageUtilExtensions.setImageButtonToFileName(imageButton, fileName);
                    if (imageButton.getDrawable() != null) {
                        // mutate gives this button its own drawable state, so later changes to it
                        // don't spread to other users of the same image.
                        imageButton.getDrawable().mutate();
                    }
                } else {
                    imageButton.setEnabled(false);
                    imageButton.setImageDrawable(null);
                }
            }
        }

        // Index 0 is the "All" button, followed by the four slots in order.
        ImageButton imageButtonArray[] = new ImageButton[]{
                subcategoryAllButton,
                subcategory1Button,
                subcategory2Button,
                subcategory3Button,
                subcategory4Button
        };

        if (AppBase.BAKERY_STORY()) {
            for (int i = 0; i < 5; i++) {
                if (imageButtonArray[i] != null) {
                    // Each non-null button's tag is read as text and parsed to an int. The button
                    // matching currentSubcategory is drawn opaque on a highlight colour, and the
                    // others turn transparent at alpha 128 of 255.
                    if (Integer.parseInt(imageButtonArray[i].getTag().toString()) == currentSubcategory) {
                        imageButtonArray[i].setBackgroundColor(Color.argb(255, 255, 186, 176));
                        imageButtonArray[i].setAlpha(255);
                    } else {
                        imageButtonArray[i].setBackgroundColor(Color.TRANSPARENT);
                        imageButtonArray[i].setAlpha(128);
                    }
                }
            }
        } else {
            for (int i = 0; i < 5; i++) {
                if (imageButtonArray[i] != null) {
                    if (Integer.parseInt(imageButtonArray[i].getTag().toString()) == currentSubcategory) {
                        imageButtonArray[i].setBackgroundColor(Color.WHITE);
                        imageButtonArray[i].setAlpha(255);
                    } else {
                        imageButtonArray[i].setBackgroundColor(Color.TRANSPARENT);
                        imageButtonArray[i].setAlpha(128);
                    }
                }
            }
        }
    }
}
