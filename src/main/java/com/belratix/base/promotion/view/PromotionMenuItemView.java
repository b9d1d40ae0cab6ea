/*
 * A promotion menu row shows one ad set by setup and hands a tap to its owning PromotionMenuView.
 * Inflation merges the layout into this FrameLayout, and the child views are then looked up by id.
 * A tap on the row only launches the ad when its item has a non-empty url.
 */
package com.belratix.base.promotion.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.base.promotion.model.PromotionAdMenuItem;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.view.S8ImageView;

// A row of the promotion menu: icon, name, description and notification count of one ad
public class PromotionMenuItemView extends FrameLayout {

    /**
     * Must be set before the row can be tapped, since the click handler calls it without a check.
     */
    public PromotionMenuView actionDelegate;
    protected S8ImageView iconImageView;
    protected TextView nameLabel;
    protected TextView descriptionLabel;
    protected Button notificationButton;
    protected PromotionAdMenuItem item;

    public PromotionMenuItemView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.promotion_menu_item_view, this, true);
        iconImageView = (S8ImageView) findViewById(R.id.icon_image_view);
        nameLabel = (TextView) findViewById(R.id.name_label);
        descriptionLabel = (TextView) findViewById(R.id.description_label);
        notificationButton = (Button) findViewById(R.id.notification_button);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // item comes from setup, so taps are only expected after setup has run.
                if (item.launchable()) {
                    actionDelegate.launch(item);
                }
            }
        });
    }

    public void setup(PromotionAdMenuItem item) {
        this.item = item;
        iconImageView.setImageUrl(item.imageUrl);
        nameLabel.setText(item.name);
        descriptionLabel.setText(item.description);
        notificationButton.setText(String.valueOf(item.notificationBubble));
        // INVISIBLE keeps the button's space in the layout; for example, a count of 3 shows "3",
        // while 0 or less hides the badge without shifting the labels.
        notificationButton.setVisibility(item.notificationBubble > 0 ? VISIBLE : INVISIBLE);
    }
}
