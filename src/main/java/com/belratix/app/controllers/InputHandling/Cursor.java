package com.belratix.app.controllers.InputHandling;

import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;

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
        // The previous phantom's view is released, so only one phantom shows; null detaches the
        // cursor.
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
        // Requires an attached cell; with none this throws.
        return BoardManager.instance().canPlaceWithRotation(attachedCell.getPoint(), attachedCell.itemId, attachedCell.getItem().rotation);
    }
}
