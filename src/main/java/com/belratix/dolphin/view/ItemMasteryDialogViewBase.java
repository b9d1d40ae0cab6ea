/*
 * Shows a dialog reporting the mastery rank a user has reached for an item, together with its
 * rewards. The constructor inflates the layout, looks up the child views, links the okay button to
 * dismiss, and then calls init, which fills those views from the two model objects. The static
 * updateMasteryRatingIcons turns a rank into four on/off leaf icons and takes the image views as
 * arguments, so any view can call it. When the dialog closes, dismiss opens a second overlay for
 * the reward item if the mastery has one.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.Item;
import com.belratix.base.util.ResourceHelper;
import com.belratix.base.util.S8Bitmap;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.StringUtil;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.DialogView;
import com.belratix.base.view.ImageUtil;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.model.ItemMastery;
import com.belratix.dolphin.model.UserItemMastery;
import com.belratix.dolphin.utilities.ImageUtilExtensions;

import java.util.Locale;

public class ItemMasteryDialogViewBase extends DialogView {
	/**
	 * Kept after init so that dismiss can read rewardItemId.
	 */
	protected ItemMastery itemMastery;
	protected TextView itemNameLabel;
	protected TextView firstMessageLabel;
	protected TextView secondMessageLabel;
	protected TextView thirdMessageLabel;
	protected S8ImageView itemImageView;
	protected ImageView level1MasteryImageView;
	protected ImageView level2MasteryImageView;
	protected ImageView level3MasteryImageView;
	protected ImageView level4MasteryImageView;
	/**
	 * Coins and gems share the reward area; init makes exactly one of the two visible.
	 */
	protected View coinsView;
	protected View gemsView;
	protected View experienceView;
	protected TextView coinsLabel;
	protected TextView gemsLabel;
	protected TextView experienceLabel;
	protected ImageView coinsImageView;
	protected ImageView gemsImageView;
	protected ImageView experienceImageView;
	
	public ItemMasteryDialogViewBase(final Context context, final UserItemMastery userItemMastery, final ItemMastery item) {
        super(context);
        
        // The layout is attached to this view, so the findViewById calls below search its
        // children.
        S8LayoutInflater.getInflater(getContext()).inflate(ResourceHelper.getLayout("item_mastery_dialog_view"), this, true);
        
        itemNameLabel = (TextView)findViewById(ResourceHelper.getId("item_name_label"));
        firstMessageLabel = (TextView)findViewById(ResourceHelper.getId("first_message_label"));
        secondMessageLabel = (TextView)findViewById(ResourceHelper.getId("second_message_label"));
        thirdMessageLabel = (TextView)findViewById(ResourceHelper.getId("third_message_label"));
        itemImageView = (S8ImageView)findViewById(ResourceHelper.getId("item_image_view"));
        level1MasteryImageView = (ImageView)findViewById(ResourceHelper.getId("level1_mastery_image_view"));
        level2MasteryImageView = (ImageView)findViewById(ResourceHelper.getId("level2_mastery_image_view"));
        level3MasteryImageView = (ImageView)findViewById(ResourceHelper.getId("level3_mastery_image_view"));
        level4MasteryImageView = (ImageView)findViewById(ResourceHelper.getId("level4_mastery_image_view"));
        
        coinsView = (View)findViewById(R.id.coins_view);
        gemsView = (View)findViewById(R.id.gems_view);
        experienceView = (View)findViewById(R.id.experience_view);
        coinsLabel = (TextView)findViewById(R.id.coins_label);
        gemsLabel = (TextView)findViewById(R.id.gems_label);
        experienceLabel = (TextView)findViewById(R.id.experience_label);

        // The button goes through this class's dismiss(), so the follow-up reward overlay still
        // opens.
        findViewById(R.id.okay_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	ItemMasteryDialogViewBase.this.dismiss();
            }
        });		
        
        // Runs last because it writes into the views found above.
        init(userItemMastery, item);
	}
	
	/**
	 * Builds the icon names from the prefix. For example, "large_" gives
	 * "leaf_mastery_large_active.png" and "leaf_mastery_large_inactive.png".
	 */
	public static void updateMasteryRatingIcons(int rating, 
			final ImageView level1MasteryImageView, 
			final ImageView level2MasteryImageView, 
			final ImageView level3MasteryImageView, 
			final ImageView level4MasteryImageView, 
			final String prefix)
	{
		final String ITEM_MASTERY_MASTERED_ICON = String.format(Locale.ENGLISH, "leaf_mastery_%sactive.png", prefix);
		final String ITEM_MASTERY_NOT_YET_MASTERED_ICON = String.format(Locale.ENGLISH, "leaf_mastery_%sinactive.png", prefix);
		updateMasteryRatingIcons(rating, level1MasteryImageView, level2MasteryImageView,
				level3MasteryImageView, level4MasteryImageView, 
				ITEM_MASTERY_MASTERED_ICON, ITEM_MASTERY_NOT_YET_MASTERED_ICON);
	}
	
	/**
	 * Marks the first rating icons active and the rest inactive, clamped to the range 0 to 4.
	 * Rating 2 makes icons 1 and 2 active and icons 3 and 4 inactive. Any rating of 4 or more
	 * makes all four active, and 0 or a negative rating makes none active. Each name is resolved
	 * to a resource id through ImageUtil.getResourceIdByName.
	 */
	public static void updateMasteryRatingIcons(int rating, 
			final ImageView level1MasteryImageView, 
			final ImageView level2MasteryImageView, 
			final ImageView level3MasteryImageView, 
			final ImageView level4MasteryImageView, 
			final String ITEM_MASTERY_MASTERED_ICON,
			final String ITEM_MASTERY_NOT_YET_MASTERED_ICON)
	{
		if (rating > 3) {
			S8Bitmap.setImageResource(level1MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level2MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level3MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level4MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
		} else if (rating > 2) {
			S8Bitmap.setImageResource(level1MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level2MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level3MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level4MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
		} else if (rating > 1) {
			S8Bitmap.setImageResource(level1MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level2MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level3MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
			S8Bitmap.setImageResource(level4MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
		} else if (rating > 0) {
			S8Bitmap.setImageResource(level1MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_MASTERED_ICON));
			S8Bitmap.setImageResource(level2MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
			S8Bitmap.setImageResource(level3MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
			S8Bitmap.setImageResource(level4MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
		} else {
			S8Bitmap.setImageResource(level1MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
			S8Bitmap.setImageResource(level2MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
			S8Bitmap.setImageResource(level3MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
			S8Bitmap.setImageResource(level4MasteryImageView, ImageUtil.getResourceIdByName(ITEM_MASTERY_NOT_YET_MASTERED_ICON));
		}
	}
	
	/**
	 * Stores itemMastery even when it is null. The labels are filled only when both arguments are
	 * non-null and the item loads; otherwise they keep whatever the layout set.
	 */
	void init (final UserItemMastery userItemMastery, final ItemMastery itemMastery) {
		this.itemMastery = itemMastery; 
		
		if (userItemMastery != null && itemMastery != null) {
			final Item masteredItem = Item.loadById(userItemMastery.itemId);
			if (masteredItem != null) {
				firstMessageLabel.setText("Rank " + userItemMastery.masteryLevel + " of " + masteredItem.name);
		        secondMessageLabel.setText("You've Earned:");
		        // The third message gets text only for a positive recurring percent and is cleared
		        // otherwise.
		        if(itemMastery.rewardRecurringPercent > 0)
		        {
		        	thirdMessageLabel.setText(getContext().getString(R.string.item_mastery_more_coins, itemMastery.rewardRecurringPercent, masteredItem.name));
		        } else {
		        	thirdMessageLabel.setText(""); // Don't show when no reward recurring percent.
		        }
		        itemImageView.setImageUrl(ImageUtilExtensions.itemThumbnailImageUrlWithFileName(masteredItem.imagePath));
		        // Drawable.mutate() gives this view's drawable its own state, so later changes to
		        // it do not spread to other users of the same drawable.
		        if (itemImageView.getDrawable() != null)
					itemImageView.getDrawable().mutate();
		        
	        	// Favor points take precedence over cash. INVISIBLE hides the other view but keeps
	        	// its layout space. A value of 1 uses the singular string, giving "+1 " followed
	        	// by favor_point.
	        	if(itemMastery.rewardFavorPoints > 0)
	        	{
	        		coinsView.setVisibility(View.INVISIBLE);
	        		gemsView.setVisibility(View.VISIBLE);
	        		gemsLabel.setText(String.format(Locale.ENGLISH, "+%d %s", itemMastery.rewardFavorPoints, 
	        				(itemMastery.rewardFavorPoints <= 1) ? getContext().getString(R.string.favor_point):getContext().getString(R.string.favor_points)));
	        	}
	        	else
	        	{
	        		// Cash is shown whenever there are no favor points, even if rewardCash is 0.
	        		coinsView.setVisibility(View.VISIBLE);
	        		gemsView.setVisibility(View.INVISIBLE);
	        		coinsLabel.setText("+" + StringUtil.stringWithAmount(itemMastery.rewardCash));
	        	}
		        
		        // Uses the user's masteryLevel with the "large_" icon set.
		        ItemMasteryDialogViewBase.updateMasteryRatingIcons(userItemMastery.masteryLevel, 
		        		level1MasteryImageView, level2MasteryImageView, 
		        		level3MasteryImageView, level4MasteryImageView, "large_");
		        
		        experienceLabel.setText("+" + itemMastery.rewardExperience + " XP");
	        }
		}
	}
	
    /**
     * The dialog closes first, then the reward-item overlay opens. A rewardItemId of 0 means no
     * follow-up dialog.
     */
    public void dismiss() {
        super.dismiss();
        
        if (this.itemMastery != null && this.itemMastery.rewardItemId != 0) {
	        ItemMasteryItemDialogView itemUnlockDialog = new ItemMasteryItemDialogView(getContext(), itemMastery.rewardItemId);
	        ViewUtil.showOverlay(itemUnlockDialog);
        }
    }	
}
