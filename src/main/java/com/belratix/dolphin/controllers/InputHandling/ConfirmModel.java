package com.belratix.dolphin.controllers.InputHandling;

import com.belratix.app.model.Cell;

// The suggestion a first tap made (a mode, on a cell); a second tap on that cell confirms it.
public class ConfirmModel {
    /**
     * One model for the whole game, made on the first call.
     */
    private static ConfirmModel instance = null;

    public int suggestedMode;
    private Cell attachedCell;

    public static ConfirmModel instance() {
        if (instance == null) {
            instance = new ConfirmModel();
        }
        return instance;
    }

    public int getSuggestedMode() {
        return suggestedMode;
    }

    public void setSuggestedMode(int mode) {
        suggestedMode = mode;
    }

    public Cell getAttachedCell() {
        return attachedCell;
    }

    public void setAttachedCell(Cell cell) {
        attachedCell = cell;
    }

    public void removeSuggestion() {
        // Mode 0 means no suggestion, and handleTap never confirms while the mode is 0.
        suggestedMode = 0;
        attachedCell = null;
    }
}
