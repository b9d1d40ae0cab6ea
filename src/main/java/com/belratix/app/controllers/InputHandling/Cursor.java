package com.belratix.app.controllers.InputHandling;

import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.dolphin.view.GroundAndWallDriveStar;

// The placement cursor: the phantom cell shown where the player is about to place an item.
public class Cursor {
    private static Cursor instance = null;

    private Cell attachedCell;

    public static Cursor instance() {
        if (instance == null) {
            instance = new Cursor();
        }
        return instance;
    }

    public Cell getAttachedCell() {
        return attachedCell;
    }

    public void setAttachedCell(Cell cell) {
        if (attachedCell != null) {
            attachedCell.associatedView().dealloc();
        }
        attachedCell = cell;
        if (cell != null) {
            cell.refreshView();
        }
    }

    // whether the attached cell's item fits where it stands: on its wall, or on free ground
    public boolean cursorValidAtCurrentPoint() {
        BoardManager boardManager = BoardManager.instance();
        if (attachedCell.getItem().isWallDecoration()) {
            int orientation = ((GroundAndWallDriveStar) attachedCell.associatedView()).getItemOrientation();
            return boardManager.canPlaceOnWall(attachedCell.getPoint(), attachedCell.itemId,
                    boardManager.wallTypeForItemRotation(orientation));
        }
        return boardManager.canOccupyCell(attachedCell.getPoint(), attachedCell.itemId, null);
    }
}
