package com.belratix.dolphin.controllers.helpers;

import com.belratix.app.model.Board;
import com.belratix.app.model.Cell;
import com.belratix.dolphin.drive.geometry.Vertex;

// An action at a board point, with the item it uses and the cell it finds there.
public class ActionWrapper {
    public int action;
    public Vertex point;
    public int itemId;
    /**
     * wrapperWithAction never sets it, so it stays 0 unless it is set later.
     */
    public int itemRotation;
    public Cell cell;

    public static ActionWrapper wrapperWithAction(int action, Vertex point, int itemId) {
        ActionWrapper wrapper = new ActionWrapper();
        wrapper.action = action;
        wrapper.point = point;
        wrapper.itemId = itemId;
        // Found on the board current when the wrapper is made; a later change of board leaves it
        // as it was.
        wrapper.cell = Board.currentBoard().getCell(point);
        return wrapper;
    }
}
