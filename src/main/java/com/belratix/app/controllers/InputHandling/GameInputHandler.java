package com.belratix.app.controllers.InputHandling;

import com.belratix.app.activity.GameActivity;
import com.belratix.app.controllers.GameController;
import com.belratix.app.controllers.helpers.RestaurantForeignSelectionHandler;
import com.belratix.app.controllers.helpers.RestaurantSelectionHandler;
import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.activity.CallCenter;
import com.belratix.dolphin.controllers.InputHandling.SelectionHandlerBase;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.drive.geometry.Vertex;

// Takes the taps on the board's view and hands them to the current board's selection handler.
public class GameInputHandler {
    private static GameInputHandler instance = null;

    public CGPoint currentlyProcessingScreenTouchPoint;

    public static GameInputHandler instance() {
        if (instance == null) {
            instance = new GameInputHandler();
        }
        return instance;
    }

    /**
     * A neighbor's board gets the foreign handler; the player's own board gets the regular one.
     */
    public SelectionHandlerBase selectionHandler() {
        if (GameContext.instance().isCurrentBoardForeign()) {
            return RestaurantForeignSelectionHandler.instance();
        }
        return RestaurantSelectionHandler.instance();
    }

    // A tap goes to a billboard that takes it (a micro-tappable), else to the board. The board point is where the
    // tap meets the ground, in grid units (x < 0 or z < 0: on a wall); the grid point is its grid cell, and on a
    // wall the slot along it: (slot, 0, -1) on the x wall, (-1, 0, slot) on the z wall. While wall items are placed
    // the point moves onto the foot of the wall (z = 0 on the x wall, x = 0 on the z wall). A tap on the cursor's
    // phantom is a tap at the phantom's own point. In market tab mode a tap on an item (or a wall decoration) offers
    // to sell or store it, and a tap on an empty wall slot does nothing; else the tapped item shows its details
    // bubble, and a tap on nothing clears it.
    public void handleTap(float screenX, float screenY) {
        currentlyProcessingScreenTouchPoint = new CGPoint(screenX, screenY);
        // A billboard that takes the tap ends it here, and the board never sees it.
        if (DriveEngine.currentScene.touchReleased(currentlyProcessingScreenTouchPoint)) {
            return;
        }
        Vertex point = DriveEngine.currentScene.vertexForScreenCoordinates(currentlyProcessingScreenTouchPoint);
        // On the floor, for example, point (2.7, 0, 3.2) gives grid (2, 0, 3).
        Vertex gridPoint = Vertex.make((float) Math.floor(point.x), 0, (float) Math.floor(point.z));
        if (point.x < 0 || point.z < 0) {
            // For example, (3.4, 0, -0.2) has along 3.6, giving grid (3, 0, -1) and a wall point
            // of (3.6, 0, 0). (-0.3, 0, 2.5) has along -2.8, giving grid (-1, 0, 2) and a wall
            // point of (0, 0, 2.8).
            float along = point.x - point.z;
            gridPoint = along >= 0 ? Vertex.make((float) Math.floor(along), 0, -1)
                    : Vertex.make(-1, 0, (float) Math.floor(-along));
            if (CallCenter.getGameActivity().isPlacingWallItems()) {
                point = Vertex.make(Math.max(along, 0), 0, Math.max(-along, 0));
            }
        }
        Cell cell = Cursor.instance().getAttachedCell();
        // covers takes grid coordinates times 120; for example, grid (3, 0, 5) is checked as (360,
        // 600).
        if (cell != null && cell.covers((int) gridPoint.x * 120, (int) gridPoint.z * 120)) {
            point = gridPoint = cell.getPoint();
        } else {
            cell = Board.currentBoard().getCell(gridPoint);
        }
        if (CallCenter.getGameActivity().mode == GameActivity.MODE_MARKET_TAB) {
            // A wall slot with no board cell may still hold a wall decoration.
            cell = cell != null ? cell : BoardManager.instance().wallDecorationCell(gridPoint);
            if (cell != null && !cell.phantom) {
                CallCenter.getGameActivity().showCellActions(cell);
                return;
            }
            // An empty wall slot returns before setSelectedCell, so the current selection stays.
            if (cell == null && (point.x < 0 || point.z < 0)) {
                return;
            }
        }
        // The details bubble is set before the handler runs, and is cleared when cell is null.
        GameController.instance().setSelectedCell(cell);
        selectionHandler().handleTap(cell, point, gridPoint);
    }
}
