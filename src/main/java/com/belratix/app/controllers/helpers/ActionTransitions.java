package com.belratix.app.controllers.helpers;

import com.belratix.app.controllers.InputHandling.GameInputHandler;
import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.dolphin.controllers.InputHandling.SelectionHelper;
import com.belratix.dolphin.controllers.helpers.ActionWrapper;
import com.belratix.dolphin.drive.geometry.Vertex;

// Modes of the game screen and the actions they lead to.
// Actions: 1, 2 market, 3 serve (harvest), 4 actions menu, 6 preparation stage, 7 place bought item, 8 clean,
// 10 place stored item, 12 water a neighbor's item. Mode m leads to ACTION_FOR_MODE[m].
public class ActionTransitions {
    /**
     * Indexed by mode 0 to 12. For example, mode 5 gives action 6; modes 8, 10 and 11 give 0.
     */
    private static final int[] ACTION_FOR_MODE = {0, 1, 2, 3, 4, 6, 7, 8, 0, 10, 0, 0, 12};

    public static int getActionForMode(int mode) {
        // A mode outside the table gives 0.
        return mode >= 0 && mode < ACTION_FOR_MODE.length ? ACTION_FOR_MODE[mode] : 0;
    }

    public static int getModeForAction(int action) {
        // Starts at 1 and returns the lowest matching mode. An action that no mode maps to gives
        // 0.
        for (int mode = 1; mode < ACTION_FOR_MODE.length; mode++) {
            if (ACTION_FOR_MODE[mode] == action) {
                return mode;
            }
        }
        return 0;
    }

    // the action a tap does at once in this mode: placing on free ground, serving, a preparation stage or
    // watering on a cell it is valid for; 0 (make a suggestion) otherwise
    public static int actionAtPoint(Vertex point, int mode) {
        int action = getActionForMode(mode);
        Cell cell = Board.currentBoard().getCell(point);
        // Actions 7 and 10 count without a cell; 3, 6 and 12 need one. The handler still checks
        // validity, with a possibly null cell.
        boolean direct = action == 7 || action == 10
                || (action == 3 || action == 6 || action == 12) && cell != null;
        return direct && GameInputHandler.instance().selectionHandler().isActionValidOnCell(action, cell) ? action : 0;
    }

    // an empty floor spot suggests the market; elsewhere the board's handler decides
    public static int suggestedModeAtPoint(Vertex point, int mode) {
        // Only in mode 0: where the suggested cursor item could occupy the spot, mode 1 (market)
        // is suggested.
        if (mode == 0 && BoardManager.instance().canOccupyCell(point, SelectionHelper.instance().getSuggestedCursorId(), null)) {
            return 1;
        }
        return GameInputHandler.instance().selectionHandler().suggestedModeAtPoint(point, mode);
    }

    // a placement is valid on free ground where the item fits, or on a wall that takes it
    public static boolean isValidAction(ActionWrapper wrapper) {
        // Both checks must pass: the item fits with its rotation, and the handler accepts the
        // action on the cell.
        return BoardManager.instance().canPlaceWithRotation(wrapper.point, wrapper.itemId, wrapper.itemRotation)
                && GameInputHandler.instance().selectionHandler().isActionValidOnCell(wrapper.action, wrapper.cell);
    }
}
