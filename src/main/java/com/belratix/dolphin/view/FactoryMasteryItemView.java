package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.StringUtil;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.model.UserItemMastery;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

// A recipe of the stove's cookbook with its cooking time and the player's mastery leaves
public class FactoryMasteryItemView extends FrameLayout {

    public FactoryMasteryItemView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.factory_mastery_item_view, this, true);
    }

    public void setItem(Object item) {
        Item recipe = (Item) item;
        ((TextView) findViewById(R.id.item_name_label)).setText(recipe.name);
        ((S8ImageView) findViewById(R.id.item_image_view)).setImageUrl(ImageUtilExtensions.itemThumbnailImageUrlWithFileName(recipe.imagePath));
        ((TextView) findViewById(R.id.maturity_value_label)).setText(StringUtil.shortFriendlyStringForTimeInterval(recipe.maturity));
        UserItemMastery mastery = GameContext.instance().userItemMastery().get(String.valueOf(recipe.id));
        ItemMasteryDialogViewBase.updateMasteryRatingIcons(mastery == null ? 0 : mastery.masteryLevel,
                (ImageView) findViewById(R.id.level1_mastery_image), (ImageView) findViewById(R.id.level2_mastery_image),
                (ImageView) findViewById(R.id.level3_mastery_image), (ImageView) findViewById(R.id.level4_mastery_image), "");
    }
}
