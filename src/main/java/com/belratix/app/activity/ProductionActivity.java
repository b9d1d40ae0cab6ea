/*
 * Runs the production screen for one factory cell. The category is fixed at 10, and the base item
 * list is trimmed to items that either require nothing or require the factory item's subcategory.
 * Subcategory buttons come from GameContext.contractCategories, and when the cell holds a factory
 * their image names are offset by that factory's subcategory times ten. Each item's view class
 * reflects whether it is locked by level or has mastery. The selected button is highlighted, and
 * while the tutorial runs, scrolling and (in the BAKERY_STORY variant) unapproved category buttons
 * are disabled.
 */
package com.belratix.app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import com.belratix.app.R;
import com.belratix.app.controllers.GameController;
import com.belratix.app.controllers.helpers.TutorialParser;
import com.belratix.app.model.AppConstants;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.S8ImageButton;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.activity.ProductionActivityBase;
import com.belratix.dolphin.model.CategorySlot;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.utilities.ImageUtilExtensions;
import com.belratix.dolphin.view.CashStoreView;
import com.belratix.dolphin.view.FactoryMasteryItemView;
import com.belratix.dolphin.view.MarketLockedItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class ProductionActivity extends ProductionActivityBase {
    @Override
    public float getItemWidth() {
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
    public float getContentPaddingRight() {
        return 0;
    }

    @Override
    public Class<? extends View> getItemViewClass(Object item) {
        // A level-locked item that isn't unlocked gets the locked view. Otherwise, a player at or
        // above the mastery level sees the mastery view for items that have mastery, and
        // everything else uses the base default. With minLevel 12, player level 8 and the item not
        // unlocked, the locked view is used.
        Item i = (Item) item;

        UserInfo userInfo = GameContext.instance().userInfo;

        if (i.minLevel > userInfo.getLevel() && !i.isUnlocked()) {
            return MarketLockedItemView.class;
        } else if (userInfo.getLevel() >= GameContext.instance().appConstants.minimumLevelForItemMastery &&
                i.hasItemMastery()) {
            return FactoryMasteryItemView.class;
        } else {
            return getDefaultItemViewClass();
        }
    }

    /**
     * Empty override: this screen leaves the title image as it is.
     */
    @Override
    public void setTitleImage(S8ImageView titleImageView, CategorySlot category) {
    }

    /**
     * No-argument overload: it clears the board's selected cell, then runs the base class's
     * one-argument dismissal.
     */
    public void dismissed() {
        GameController.instance().setSelectedCell(null);
        super.dismissed(null);
    }

    @Override
    public void refresh() {
        currentCategory = 10;

        // The page is read before super.refresh so it can be restored afterwards. When the
        // subcategory was invalid and reset to 0, the page is reset to 0 too.
        int selectedPage = pageControl.getCurrentPage();
        if (currentSubcategory < 0) {
            currentSubcategory = 0;
            selectedPage = 0;
        }

        super.refresh();

        // The cookbook overlay is looked up again after the base refresh, and it is visible only
        // when the tutorial wants an overlay for this category.
        tutorialView = (View)findViewById(R.id.tutorial_cookbook_overlay);
        if (tutorialView != null) {
            tutorialView.setVisibility(TutorialParser.instance().shouldShowMarketOverlayForCategoryId(currentCategory) ?
                    View.VISIBLE : View.INVISIBLE);
        }

        // Returns to the page saved before the refresh.
        scrollView.scrollToPage(selectedPage, false);

        // All scrolling controls are locked while the player is in the tutorial.
        scrollView.setEnabled(!TutorialParser.instance().isUserInTutorial());
        leftScrollArrow.setEnabled(!TutorialParser.instance().isUserInTutorial());
        rightScrollArrow.setEnabled(!TutorialParser.instance().isUserInTutorial());
    }

    @Override
    public void setupCategories(int category) {
        ArrayList categories = GameContext.instance().contractCategories;

        for (int i = 1; i <= 4; i++) {
            int subcategory;
            if (i - 1 < categories.size()) {
                subcategory = Integer.parseInt(categories.get(i - 1).toString());
            } else {
                subcategory = 0;
            }

            String fileName;
            // For a factory cell, the image number is factory subcategory times ten plus the
            // slot's subcategory. Factory subcategory 2 and slot subcategory 3 give
            // "category10-23_button.png"; a non-factory cell uses the slot subcategory alone.
            Item factoryItem = factoryCell.getItem();
            if (factoryItem.isFactory()) {
                fileName = String.format(Locale.ENGLISH, "category%d-%d_button.png",
                        category, (factoryItem.subcategory * 10) + subcategory);
            } else {
                fileName = String.format(Locale.ENGLISH, "category%d-%d_button.png", category, subcategory);
            }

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

            // No null check here, so all four slot buttons must exist.
            if (subcategory != 0) {
                imageButton.setTag(new Integer(subcategory));
                imageButton.setEnabled(true);
                ImageUtilExtensions.setImageButtonToFileName(imageButton, fileName);

                if (imageButton.getDrawable() != null) {
                    imageButton.getDrawable().mutate();
                } else {
                    // A slot whose image didn't load is disabled. If it was the selected
                    // subcategory, the selection falls back to "All" (0) and the list is rebuilt
                    // for it.
                    imageButton.setEnabled(false);

                    // If this subcategory was selected, then select 'All' since it's no longer valid
                    if (subcategory == currentSubcategory) {
                        currentSubcategory = 0;
                        populateCurrentItemList(currentCategory, currentSubcategory);
                    }
                }
            } else {
                imageButton.setEnabled(false);
                imageButton.setImageDrawable(null);
            }
        }

        ImageButton imageButtonArray[] = new ImageButton[]{
                subcategoryAllButton,
                subcategory1Button,
                subcategory2Button,
                subcategory3Button,
                subcategory4Button
        };

        // Every button's tag is parsed to an int, so all five buttons need a tag whose string form
        // is an integer.
        if (AppBase.BAKERY_STORY()) {
            for (int i = 0; i < 5; i++) {
                if (Integer.parseInt(imageButtonArray[i].getTag().toString()) == currentSubcategory) {
                    imageButtonArray[i].setBackgroundColor(Color.argb(255, 255, 186, 176));
                    imageButtonArray[i].setAlpha(255);
                } else {
                    imageButtonArray[i].setBackgroundColor(Color.TRANSPARENT);
                    imageButtonArray[i].setAlpha(128);
                }
                // In the BAKERY_STORY variant during the tutorial, a button stays clickable only
                // if the tutorial allows its Integer tag.
                if (TutorialParser.instance().isUserInTutorial() &&
                        imageButtonArray[i].getTag() != null &&
                        imageButtonArray[i].getTag() instanceof Integer) {
                    if (TutorialParser.instance().categoryAllowed(
                            (Integer)imageButtonArray[i].getTag())) {
                        imageButtonArray[i].setClickable(true);
                    } else {
                        imageButtonArray[i].setClickable(false);
                    }
                }
            }
        } else {
            for (int i = 0; i < 5; i++) {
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

    @Override
    public void populateCurrentItemList(int category, int subcategory) {
        // The base class fills the list first; the loop below then removes items meant for other
        // factories.
        super.populateCurrentItemList(category, subcategory);

        // Remove items not in this factory's subcat
        Item i = factoryCell.getItem();
        Iterator<Object> iter = currentItemList.iterator();
        while (iter.hasNext()) {
            Item item = (Item) iter.next();
            // A requirementItemId of 0 means any factory can make the item; otherwise it must
            // equal the factory item's subcategory. For a factory with subcategory 4, items
            // requiring 0 or 4 stay and those requiring 5 are removed.
            if (item.requirementItemId != 0 && item.requirementItemId != i.subcategory) {
                iter.remove();
            }
        }

        // Applies the same highlight as setupCategories, so after this call the buttons match
        // currentSubcategory, including after setupCategories resets it to 0.
        ImageButton imageButtonArray[] = new ImageButton[]{
                subcategoryAllButton,
                subcategory1Button,
                subcategory2Button,
                subcategory3Button,
                subcategory4Button
        };

        if (AppBase.BAKERY_STORY()) {
            for (int j = 0; j < 5; j++) {
                if (Integer.parseInt(imageButtonArray[j].getTag().toString()) == currentSubcategory) {
                    imageButtonArray[j].setBackgroundColor(Color.argb(255, 255, 186, 176));
                    imageButtonArray[j].setAlpha(255);
                } else {
                    imageButtonArray[j].setBackgroundColor(Color.TRANSPARENT);
                    imageButtonArray[j].setAlpha(128);
                }
            }
        } else {
            for (int j = 0; j < 5; j++) {
                if (Integer.parseInt(imageButtonArray[j].getTag().toString()) == currentSubcategory) {
                    imageButtonArray[j].setBackgroundColor(Color.WHITE);
                    imageButtonArray[j].setAlpha(255);
                } else {
                    imageButtonArray[j].setBackgroundColor(Color.TRANSPARENT);
                    imageButtonArray[j].setAlpha(128);
                }
            }
        }
    }

    @Override
    public void goToCashStore(View v) {
        UserInfo userInfo = GameContext.instance().userInfo;
        // The cash store opens only at level 3 or above, outside the tutorial, and only when a
        // nonzero cash store category is configured; otherwise the tap does nothing.
        if (userInfo.getLevel() >= 3 && !TutorialParser.instance().isUserInTutorial()) {
            AppConstants appConstants = GameContext.instance().appConstants;

            if (appConstants.cashStoreCategory != 0) {
                CashStoreView csv = new CashStoreView(this);
                csv.refresh();
                csv.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When ViewUtil doesn't consume the back press, the screen is dismissed. Passing null
        // resolves to the base class's one-argument dismissed, not the no-argument overload above.
        if (!ViewUtil.handleBackPressed()) {
            this.dismissed(null);
        }
    }
}
