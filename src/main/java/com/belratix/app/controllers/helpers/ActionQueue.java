package com.belratix.app.controllers.helpers;

import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.dolphin.controllers.helpers.ActionWrapper;
import com.belratix.dolphin.drive.geometry.Vertex;

// Runs the actions the taps queue; they run at once, and getCurrentWrapper() is the one running.
public class ActionQueue {
    private static ActionQueue instance = null;

    private ActionWrapper currentWrapper;

    public static ActionQueue instance() {
        if (instance == null) {
            instance = new ActionQueue();
        }
        return instance;
    }

    public ActionWrapper getCurrentWrapper() {
        return currentWrapper;
    }

    // the item at the point once the queued actions are done: with nothing left waiting, the board's
    public int getQueuedItemId(Vertex point) {
        // Actions run at once, so nothing is ever waiting and this is simply the board's current
        // item; 0 means an empty spot.
        Cell cell = Board.currentBoard().getCell(point);
        return cell == null ? 0 : cell.itemId;
    }

    public void add(ActionWrapper wrapper) {
        BoardManager boardManager = BoardManager.instance();
        // Set only while the BoardManager call runs, so code it reaches can see which action it is
        // part of.
        currentWrapper = wrapper;
        // Actions 7 and 10 both add a cell at the point. Actions 1, 2 and 4, and any unknown
        // number, do nothing here.
        switch (wrapper.action) {
            case 3:
                boardManager.harvestContractCell(wrapper.cell);
                break;
            case 6:
                boardManager.prepareContractCell(wrapper.cell);
                break;
            case 7:
            case 10:
                boardManager.addCell(wrapper.point, wrapper.itemId);
                break;
            case 8:
                boardManager.clearContractCell(wrapper.cell);
                break;
            case 12:
                boardManager.waterCell(wrapper.cell);
                break;
        }
        currentWrapper = null;
    }
}
