/*
 * Runs the market screen. refresh hides tutorial overlays, updates the cash and favor labels and
 * then refreshes the stored category and subcategory. refreshForCategoryHelper chooses a slide
 * animation from the direction of the subcategory change, rebuilds the item list and category
 * buttons, and attaches the scroll adapter unless an appliance listing is blocked by the factory
 * limit. factoryLimitExceeded both answers that question and shows or hides the limit overlay.
 * itemSelected checks neighbors, cash and favor points in that order, and only when all pass does
 * it hand the item to the game activity and close the market.
 */
package com.belratix.app.activity;

import android.view.View;

import com.belratix.app.R;
import com.belratix.app.controllers.helpers.TutorialParser;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.util.StringUtil;
import com.belratix.dolphin.activity.MarketActivityBase;
import com.belratix.dolphin.model.CategorySlot;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.utilities.DialogManager;

import java.util.Locale;

public class MarketActivity extends MarketActivityBase {
    @Override
    public float getContentPaddingLeft() {
        return 2;
    }

    @Override
    public float getContentPaddingTop() {
        return 1;
    }

    @Override
    public void refreshForCategoryHelper(int category, int subcategory) {
        // The animation compares the new subcategory with the old one, so this must run before
        // currentSubcategory is overwritten. Going from 1 to 3 picks slide_up, from 3 to 1 picks
        // slide_down_in, and no change leaves 0.
        int direction = 0;
        if (subcategory > currentSubcategory) {
            direction = R.anim.slide_up;
        } else if (subcategory < currentSubcategory) {
            direction = R.anim.slide_down_in;
        }

        currentCategory = category;
        currentSubcategory = subcategory;

        CategorySlot categorySlot = CategorySlot.loadById(category);
        setTitleImage(titleImageView, categorySlot);

        // Emptied first so the list holds only what populateCurrentItemList adds for the new
        // selection.
        currentItemList.clear();

        populateCurrentItemList(category, subcategory);

        setupCategories(category);

        // Hidden by default; factoryLimitExceeded shows it again when the limit applies.
        if (limitExceededOverlay != null) {
            limitExceededOverlay.setVisibility(View.INVISIBLE);
        }

        // Only the appliance category is checked against the factory limit, and short-circuiting
        // means no other category calls factoryLimitExceeded. When the limit is reached, the
        // adapter is not reset and the overlay stays visible.
        if (category != Item.APPLIANCE || !factoryLimitExceeded()) {
            if (scrollView != null) {
                scrollView.setAdapter(this, currentPage, direction);
            }
        }
    }

    @Override
    public void setToCropCategory() {
        // Category 3 with subcategory 0, so every crop is listed.
        currentCategory = 3;
        currentSubcategory = 0;
    }

    /**
     * Refreshes the controller to the current category and subcategory.
     */
    @Override
    public void refresh() {
        /**
         * If the view isn't initialized then refreshing doesn't make sense
         * Early out
         */
        if (!viewIsReady) {
            return;
        }

        // All tutorial views start hidden on each refresh; the base class or tutorial code may
        // show them again.
        if (tutorialSlot1Unlocked != null) {
            tutorialSlot1Unlocked.setVisibility(View.INVISIBLE);
        }
        if (tutorialSlot3Unlocked != null) {
            tutorialSlot3Unlocked.setVisibility(View.INVISIBLE);
        }
        if (tutorialSlotContractUnlocked != null) {
            tutorialSlotContractUnlocked.setVisibility(View.INVISIBLE);
        }
        if (tutorialOverlay != null) {
            tutorialOverlay.setVisibility(View.INVISIBLE);
        }
        if (tutorialTopLevelView != null) {
            tutorialTopLevelView.setVisibility(View.INVISIBLE);
        }

        UserInfo userInfo = GameContext.instance().userInfo;

        if (cashLabel != null) {
            cashLabel.setText(StringUtil.stringWithAmount(userInfo.cash));
        }

        if (favorCashLabel != null) {
            favorCashLabel.setText(StringUtil.stringWithAmount(userInfo.favorAmount));
        }

        // The tutorial arrow and view are hidden and scrolling re-enabled only when the market is
        // neither in single-item mode nor inside the tutorial; otherwise they are left as they
        // were.
        if (!TutorialParser.instance().isMarketInSingleItemMode() &&
                !TutorialParser.instance().isUserInTutorial()) {
            if (tutorialArrow != null) {
                tutorialArrow.setVisibility(View.INVISIBLE);
            }

            if (tutorialView != null) {
                tutorialView.setVisibility(View.INVISIBLE);
            }

            if (scrollView != null) {
                scrollView.setEnabled(true);
            }
        }

        // Rebuilds the screen using the category and subcategory already stored on the activity.
        refreshForCategory(currentCategory, currentSubcategory);
    }

    /**
     * Returns true exactly when BoardManager reports the factory maximum. As a side effect it
     * hides the overlay, or fills in and shows it, when the overlay exists.
     */
    protected boolean factoryLimitExceeded() {
        boolean exceeded = false;

        if (!BoardManager.instance().hasMaxFactories()) {
            if (limitExceededOverlay != null) {
                limitExceededOverlay.setVisibility(View.INVISIBLE);
            }
        } else {
            if (limitExceededOverlay != null) {
                // A next level of -1 selects the "no more slots" text, otherwise the "unlocks at
                // level" text. nextLevel is always passed to String.format, which ignores extra
                // arguments when the text has no placeholder for it.
                int nextLevel = GameContext.instance().userInfo.nextFactoryIncreaseLevel();
                String levelLabelString;

                if (nextLevel == -1) {
                    levelLabelString = getResources().getString(R.string.factory_limit_no_more_slots);
                } else {
                    levelLabelString = getResources().getString(R.string.factory_limit_unlocks_at_level);
                }

                limitExceededLabel.setText(String.format(Locale.ENGLISH, levelLabelString, nextLevel));
                limitExceededOverlay.setVisibility(View.VISIBLE);
            }

            exceeded = true;
        }

        return exceeded;
    }

    @Override
    public void itemSelected(int itemId, boolean fromCustomize) {
        // The checks run in a fixed order and the first failure shows its dialog and stops. With
        // an allowed group size, cost 500 and cash 300, the cash dialog appears and favor cost is
        // never checked.
        Item item = Item.loadById(itemId);
        UserInfo userInfo = GameContext.instance().userInfo;

        if (item.minGroupSize > userInfo.groupSize) {
            DialogManager.instance().showDialog(this, "dialogInsufficientNeighbors");
        } else if (item.cost > userInfo.cash) {
            DialogManager.instance().showInsufficientCashDialog(this, itemId);
        } else if (item.favorCost > userInfo.favorAmount) {
            DialogManager.instance().showDialog(this, "dialogInsufficientFP");
        } else {
            CallCenter.getGameActivity().setCurrentItemId(itemId);

            String plantHelp = null;
            if (item.category == 10) {
                plantHelp = getResources().getString(R.string.contract_tap_idle_factory);
            }

            // Coming from the action menu switches the game to market placement, with a placement
            // hint outside the tutorial; otherwise it switches to plant mode.
            if (fromActionMenu) {
                CallCenter.getGameActivity().setMarketMode();
                if (!TutorialParser.instance().isUserInTutorial()) {
                    CallCenter.getGameActivity().showInfoMessage("Tap on empty land to place", 0, 3);
                }
            } else {
                CallCenter.getGameActivity().setPlantMode();
            }
            // During the tutorial the parser is told which item was picked so it can advance.
            if (TutorialParser.instance().isUserInTutorial()) {
                TutorialParser.instance().marketSelectedItem(itemId);
            }

            CallCenter.getGameActivity().marketViewDidClose();
            forceClose();
            // Once the market is closed the flag is set back to true, so the next opening defaults
            // to action-menu behaviour unless something else clears it.
            fromActionMenu = true;
        }
    }
}
