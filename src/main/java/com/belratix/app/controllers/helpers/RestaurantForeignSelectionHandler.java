/*
 * Handles taps on a board tied to `foreignProfileInfo`, where the only action it validates or
 * suggests is 12. `tappedCell` either queues whatever action `ActionTransitions` resolves at the
 * point, or, when none resolves, stores mode 12 and the cell in the shared `ConfirmModel`
 * singleton. `confirmTappedCell` later consumes that suggestion: it queues action 12 through
 * `SelectionHelper`, switches the activity mode and clears the suggestion. Below level 10, taps
 * that yield no action can instead show an explanatory info message.
 */
package com.belratix.app.controllers.helpers;

import com.belratix.app.R;
import com.belratix.app.activity.GameActivity;
import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.activity.CallCenter;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.controllers.InputHandling.ConfirmModel;
import com.belratix.dolphin.controllers.InputHandling.SelectionHandlerBase;
import com.belratix.dolphin.controllers.InputHandling.SelectionHelper;
import com.belratix.dolphin.drive.geometry.Vertex;

import java.util.Locale;

public class RestaurantForeignSelectionHandler extends SelectionHandlerBase {

    /**
     * Created on the first call to `instance()` and reused afterwards; there is no locking around
     * the null check.
     */
    private static RestaurantForeignSelectionHandler instance = null;

    public static RestaurantForeignSelectionHandler instance() {
        if (RestaurantForeignSelectionHandler.instance == null) {
            RestaurantForeignSelectionHandler.instance = new RestaurantForeignSelectionHandler();
        }
        return RestaurantForeignSelectionHandler.instance;
    }

    @Override
    public boolean confirmTappedCell(Cell cell, Vertex point, Vertex gridPoint) {
        GameActivity controller = CallCenter.getGameActivity();

        // The tap only checked the water count, so `canWater` and the water count are both checked
        // again here before queuing.
        if (ConfirmModel.instance().suggestedMode == 12) {
            if (cell.canWater()) {

                GameContext game = GameContext.instance();
                if (game.foreignProfileInfo != null && game.foreignProfileInfo.water > 0) {
                    SelectionHelper.instance().addToQueueAction(12, point, controller.getCurrentItemId());
                }
            }

            // The mode switch happens even when nothing was queued, for example when `water` is 0.
            if (controller.mode != ConfirmModel.instance().suggestedMode) {
                controller.setMode(ConfirmModel.instance().getSuggestedMode());
            }
        }

        // Cleared on every path, so a later confirm never reuses a stale suggestion; the method
        // returns false on every path.
        ConfirmModel.instance().removeSuggestion();
        return false;
    }

    @Override
    public void tappedCell(Cell cell, Vertex point, Vertex gridPoint, boolean confirmingTap) {
        GameActivity controller = CallCenter.getGameActivity();
        GameContext game = GameContext.instance();
        int action = ActionTransitions.actionAtPoint(point, controller.mode);

        // A nonzero action is queued at once in the else branch; only action 0 leads to a
        // suggestion or a message.
        if(action == 0) {
            int suggestedMode = ActionTransitions.suggestedModeAtPoint(point, controller.mode);
            if(suggestedMode == 12){
                if (game.foreignProfileInfo != null && game.foreignProfileInfo.water > 0) {
                    ConfirmModel.instance().setSuggestedMode(suggestedMode);
                    ConfirmModel.instance().setAttachedCell(cell);
                }
            } else if (game.userInfo.getLevel() < 10) {
                if (game.foreignProfileInfo != null && game.foreignProfileInfo.water > 0) {
                    if (cell != null) {
                        if (cell.isWaterable()) {
                            String formatStr = AppBase.instance().getResources().getString(R.string.error_already_watered);

                            // `Locale.ENGLISH` keeps the formatting independent of the device
                            // locale; the item name fills the resource's placeholder.
                            String message = String.format(Locale.ENGLISH, formatStr, cell.getItem().name);

                            CallCenter.getGameActivity().showInfoMessage(message, 1, 2);
                        } else if (cell.getItem().canWater()) {
                            String formatStr = AppBase.instance().getResources()
                                    .getString(R.string.error_withered_item_cannot_be_watered);

                            String message = String.format(Locale.ENGLISH, formatStr, cell.getItem().name);
                            CallCenter.getGameActivity().showInfoMessage(message, 1, 2);
                        }
                    }
                }
            }
        }
        else {
            // The current item id from the activity goes with the queued action.
            SelectionHelper.instance().addToQueueAction(action, point, controller.getCurrentItemId());
        }
    }

    @Override
    public boolean isActionValidOnCell(int action, Cell cell) {
        // Any action other than 12 is reported invalid.
        if(action == 12)
            return BoardManager.instance().canWaterCell(cell);

        return false;
    }

    @Override
    public int suggestedModeAtPoint(Vertex point, int controllerMode) {
        int mode = 0;
        // The mode is 12 only when a cell exists at the point and `canWater()` is true; an empty
        // point gives 0.
        Cell cell = Board.currentBoard().getCell(point);

        if (cell != null && cell.canWater ()) {
            mode = 12;
        }

        return mode;
    }
}
