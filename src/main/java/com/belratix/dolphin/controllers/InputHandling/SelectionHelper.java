package com.belratix.dolphin.controllers.InputHandling;

import com.belratix.app.activity.GameActivity;
import com.belratix.app.controllers.helpers.ActionQueue;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.activity.CallCenter;
import com.belratix.dolphin.controllers.helpers.ActionWrapper;
import com.belratix.dolphin.drive.geometry.Vertex;

/**
 * The market's link to the board: where the market was opened, and actions queued on the board.
 */
public class SelectionHelper {
    /**
     * One helper for the whole game, made on the first call.
     */
    private static SelectionHelper instance = null;

    // the cell and point the market (or a stove's recipes) was opened for
    public Cell cachedCellForMarket;
    /**
     * Set through setCachedPointForMarket and kept until it is set again.
     */
    public Vertex cachedPointForMarket;

    public static SelectionHelper instance() {
        if (instance == null) {
            instance = new SelectionHelper();
        }
        return instance;
    }

    public void addToQueueAction(int action, Vertex point, int itemId) {
        // The wrapper finds its cell when it is queued, not when the action runs.
        ActionQueue.instance().add(ActionWrapper.wrapperWithAction(action, point, itemId));
    }

    public void setCachedPointForMarket(Vertex point) {
        cachedPointForMarket = point;
    }

    // the item a phantom shows where the player may place one: the item picked in the market; outside placing a floor tile
    public int getSuggestedCursorId() {
        GameActivity game = CallCenter.getGameActivity();
        return game.mode == GameActivity.MODE_NONE ? GameContext.instance().appConstants.defaultGroundTileItemId : game.getCurrentItemId();
    }
}
