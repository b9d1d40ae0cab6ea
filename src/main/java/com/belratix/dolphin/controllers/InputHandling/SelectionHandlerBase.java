package com.belratix.dolphin.controllers.InputHandling;

import com.belratix.app.model.Cell;
import com.belratix.dolphin.drive.geometry.Vertex;

// Turns taps on a board into suggestions and actions.
public abstract class SelectionHandlerBase {

    public abstract boolean confirmTappedCell(Cell cell, Vertex point, Vertex gridPoint);

    public abstract void tappedCell(Cell cell, Vertex point, Vertex gridPoint, boolean confirmingTap);

    public abstract boolean isActionValidOnCell(int action, Cell cell);

    public abstract int suggestedModeAtPoint(Vertex point, int controllerMode);

    // a tap on the cell of the pending suggestion confirms it (and, when the confirmation asks, counts as a new tap);
    // any other tap, or one on a cell kept with no suggestion (mode 0), drops the suggestion
    public void handleTap(Cell cell, Vertex point, Vertex gridPoint) {
        ConfirmModel confirmModel = ConfirmModel.instance();
        // A null attached cell never matches, so the first tap on any cell only makes a
        // suggestion.
        if (cell != null && cell.equals(confirmModel.getAttachedCell()) && confirmModel.getSuggestedMode() != 0) {
            if (confirmTappedCell(cell, point, gridPoint)) {
                // The suggestion is kept here; tappedCell decides what happens to it.
                tappedCell(cell, point, gridPoint, true);
            }
        } else {
            // Cleared before tappedCell runs, which may make a new suggestion.
            confirmModel.removeSuggestion();
            tappedCell(cell, point, gridPoint, false);
        }
    }
}
