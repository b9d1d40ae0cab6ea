/*
 * Fills a cookbook row inflated by the base class: after the base sets the name and thumbnail, it
 * adds the formatted cooking time and lights the four mastery icons from the player's mastery
 * record for the recipe.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.util.StringUtil;
import com.belratix.dolphin.model.UserItemMastery;

// A recipe of the stove's cookbook with its cooking time and the player's mastery leaves
public class FactoryMasteryItemView extends ItemViewBase {

    public FactoryMasteryItemView(Context context) {
        super(context, R.layout.factory_mastery_item_view);
    }

    @Override
    public void setItem(Object item) {
        super.setItem(item);
        Item recipe = (Item) item;
        ((TextView) findViewById(R.id.maturity_value_label)).setText(StringUtil.shortFriendlyStringForTimeInterval(recipe.maturity));
        // Mastery records are keyed by the item id as a string; a recipe with no record is drawn
        // at level 0, so no icon is earned.
        UserItemMastery mastery = GameContext.instance().userItemMastery().get(String.valueOf(recipe.id));
        ItemMasteryDialogViewBase.updateMasteryRatingIcons(mastery == null ? 0 : mastery.masteryLevel,
                (ImageView) findViewById(R.id.level1_mastery_image), (ImageView) findViewById(R.id.level2_mastery_image),
                (ImageView) findViewById(R.id.level3_mastery_image), (ImageView) findViewById(R.id.level4_mastery_image), "");
    }
}
