/*
 * Handles taps and confirm taps on the player's own restaurant board. `tappedCell` resolves an
 * action at the tapped point. It then either previews a placement with a phantom `Cell` attached
 * to `Cursor` and `ConfirmModel`, or records a suggested mode in `ConfirmModel` and selects the
 * cell in `GameController`, or queues the action directly through `SelectionHelper`.
 * `confirmTappedCell` reads the stored suggestion. Depending on the mode, it queues the matching
 * action via `ActionTransitions.getActionForMode`, opens the market or action panels, or switches
 * the activity mode. `suggestedModeAtPoint` picks a mode by testing actions in a fixed priority
 * through `isActionValidOnCell`.
 */
package com.belratix.app.controllers.helpers;

import com.belratix.app.activity.GameActivity;
import com.belratix.app.controllers.GameController;
import com.belratix.app.controllers.InputHandling.Cursor;
import com.belratix.app.controllers.InputHandling.GameInputHandler;
import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.activity.CallCenter;
import com.belratix.dolphin.controllers.InputHandling.ConfirmModel;
import com.belratix.dolphin.controllers.InputHandling.SelectionHandlerBase;
import com.belratix.dolphin.controllers.InputHandling.SelectionHelper;
import com.belratix.dolphin.controllers.helpers.ActionWrapper;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.BoardFeature;
import com.belratix.dolphin.model.WallFeature;
import com.belratix.dolphin.model.WallFeatureManager;
import com.belratix.dolphin.view.GroundAndWallDriveStar;

import java.util.Locale;

public class RestaurantSelectionHandler extends SelectionHandlerBase {

    /**
     * Created on the first call to `instance()` and reused afterwards; the null check has no
     * locking.
     */
    private static RestaurantSelectionHandler instance = null;

    public static RestaurantSelectionHandler instance() {
        if (RestaurantSelectionHandler.instance == null) {
            RestaurantSelectionHandler.instance = new RestaurantSelectionHandler();
        }
        return RestaurantSelectionHandler.instance;
    }

    @Override
    public boolean confirmTappedCell(Cell cell, Vertex point, Vertex gridPoint) {
        GameActivity controller = CallCenter.getGameActivity();
        ConfirmModel confirmModel = ConfirmModel.instance();
        // Starts true and is returned to the caller; every branch that fully handles the
        // suggestion clears it, while modes 5, any unlisted nonzero mode and 0 leave it true.
        boolean showInfoIfNil = true;

        int suggestedMode = confirmModel.getSuggestedMode();

        // Modes 7 and 6 queue their action, then return to the market tab if it is visible,
        // otherwise adopt the suggested mode; the cursor preview is dropped.
        if (suggestedMode == 7 || suggestedMode == 6) {
            SelectionHelper.instance().addToQueueAction(ActionTransitions.getActionForMode(suggestedMode), point, controller.getCurrentItemId() );
            if(controller.marketTabVisible()){
                controller.setMode(GameActivity.MODE_MARKET_TAB);
            }
            else if (controller.mode != suggestedMode) {
                controller.setMode(suggestedMode);
            }
            confirmModel.removeSuggestion();
            Cursor.instance().setAttachedCell(null);
            showInfoIfNil = false;
        }
        else if (suggestedMode == GameActivity.MODE_UNSTORE) {

            SelectionHelper.instance().addToQueueAction( ActionTransitions.getActionForMode(suggestedMode), point, controller.getCurrentItemId() );
            confirmModel.removeSuggestion();
            Cursor.instance().setAttachedCell(null);
            showInfoIfNil = false;

            GameContext game = GameContext.instance();
            // Stored items are keyed by the item id as a decimal string, e.g. id 42 gives key
            // "42"; a count of 0 after queuing hides the storage button and returns to the market
            // tab.
            if( game.storedItems.get( String.format(Locale.ENGLISH,"%d", controller.getCurrentItemId()) ).count == 0 ){
                controller.displayStateHideStorageItemButton();
                controller.setMode(GameActivity.MODE_MARKET_TAB);
                controller.showInfoMessage("You have no more in your inventory.", 0, 2);
            }
        }
        else if (suggestedMode == 1 && (cell.flags & 2) == 0) {

            // The cell and point are cached before the market opens.
            SelectionHelper.instance().cachedCellForMarket = cell;
            SelectionHelper.instance().setCachedPointForMarket(point);
            controller.showMarketFromPlowed();

            confirmModel.removeSuggestion();
            showInfoIfNil = false;
        }
        else if (suggestedMode == 8) {
            // Uses the tapped cell's own item id, or -1 when there is no cell, instead of the
            // activity's current item.
            SelectionHelper.instance().addToQueueAction(ActionTransitions.getActionForMode(suggestedMode), point, cell == null ? -1 : cell.itemId );
            confirmModel.removeSuggestion();
            showInfoIfNil = false;
        }
        else if (suggestedMode == 3) {
            // Takes the item id already queued at this point from `ActionQueue` rather than the
            // current item.
            SelectionHelper.instance().addToQueueAction( ActionTransitions.getActionForMode(suggestedMode), point,
                    ActionQueue.instance().getQueuedItemId( point ) );

            if (controller.mode != suggestedMode) {
                controller.setMode(suggestedMode);
            }
            confirmModel.removeSuggestion();
            showInfoIfNil = false;
        }
        else if (suggestedMode == 4 ) {

            // Mode 4 queues nothing; it only shows the constructable and contract actions for the
            // cell.
            controller.showConstructableActionsIfNeeded( cell );
            controller.showContractActions(cell);

            confirmModel.removeSuggestion();
            showInfoIfNil = false;
        }
        else if (suggestedMode == 5 ) {
            // Unlike the other queuing branches, this leaves the suggestion in `ConfirmModel` and
            // `showInfoIfNil` true.
            SelectionHelper.instance().addToQueueAction( ActionTransitions.getActionForMode(suggestedMode), point, cell.itemId);
        }
        else if (suggestedMode != 0) {
            // Any other nonzero mode only switches the activity mode, and the suggestion is kept.
            controller.setMode(suggestedMode);
        }

        return showInfoIfNil;
    }

    @Override
    public void tappedCell(Cell cell, Vertex point, Vertex gridPoint, boolean confirmingTap) {
        GameActivity controller = CallCenter.getGameActivity();

        int action;
        // Wall items and ground tiles are resolved against the grid point; everything else uses
        // the raw point.
        if( controller.isPlacingWallItems()  || controller.isPlacingGroundTile() )
            action = ActionTransitions.actionAtPoint( gridPoint, controller.mode);
        else
            action = ActionTransitions.actionAtPoint(point, controller.mode);


        // Placement-style actions: 7, 10, or 8 when the point is empty or the tapped cell is the
        // one already on the cursor.
        if( ( action == 8 && ( cell == null || cell.equals(Cursor.instance().getAttachedCell()) ) )
                || action == 7 || action == 10 ) {

            ActionWrapper wrapper = ActionWrapper.wrapperWithAction(action, gridPoint,
                    controller.getCurrentItemId());
            // Rotation comes from the point. When both x and z are 0 (a wall corner), it follows
            // the wall type under the current screen touch. When only z is 0 it becomes 0, and
            // when only x is 0 it becomes 1. Otherwise the wrapper's own rotation is kept.
            if( point.x == 0 && point.z == 0 ){
                CGPoint screenCoord = GameInputHandler.instance().currentlyProcessingScreenTouchPoint;
                wrapper.itemRotation = BoardManager.instance().getItemRotationForWallType( WallFeatureManager.instance().wallTypeForWallIntersection(screenCoord));
            }
            else if( point.z == 0 )
                wrapper.itemRotation = 0;
            else if( point.x == 0 )
                wrapper.itemRotation = 1;

            if (ActionTransitions.isValidAction(wrapper)) {
                Cell phantomCell;

                // Chair alignment may replace the current item id, so it must run before the
                // phantom cell is built from that id.
                if( Item.loadById( controller.getCurrentItemId()).isChair() ){
                    controller.setCurrentItemId( BoardManager.instance().alignChairWithTable(gridPoint, controller.getCurrentItemId() ) );
                }

                phantomCell = new Cell(gridPoint, controller.getCurrentItemId());
                phantomCell.phantom = true;

                Cursor.instance().setAttachedCell(phantomCell);

                // The suggestion stores the mode matching the action, so the confirm tap can turn
                // the preview into a queued action.
                ConfirmModel.instance().setSuggestedMode(ActionTransitions.getModeForAction(action));
                ConfirmModel.instance().setAttachedCell(phantomCell);
            }
            else if (cell == null) {
                // An invalid placement on an empty point still shows the phantom on the cursor,
                // but `ConfirmModel` is left unchanged.
                Cell phantomCell = new Cell(gridPoint, controller.getCurrentItemId());
                phantomCell.phantom = true;

                Cursor.instance().setAttachedCell(phantomCell);
            }
        }
        else if (action == 0) {
            int suggestedMode = 0;

            if (cell != null) {

                // Tapping the cursor's own cell at a spot the cursor marks invalid suggests
                // nothing.
                if (cell.equals(Cursor.instance().getAttachedCell()) && ! Cursor.instance().cursorValidAtCurrentPoint() ) {
                    suggestedMode = 0;
                }
                else if( cell.equals(Cursor.instance().getAttachedCell() ) && Cursor.instance().getAttachedCell().phantom == true
                        && ( !cell.getItem().isWallDecoration() || BoardManager.instance().canPlaceOnWall(
                            point, cell.itemId, BoardManager.instance().wallTypeForItemRotation(((GroundAndWallDriveStar) cell.associatedView()).getItemOrientation())) ) ){
                    // Reached when the tapped cell is the cursor's phantom and is either not a
                    // wall decoration or fits the wall type derived from its view's orientation.
                    suggestedMode = GameActivity.MODE_PLACE;
                }
                else {
                    // user is tapping another cell
                    suggestedMode = ActionTransitions.suggestedModeAtPoint(point, controller.mode);
                }
            }
            else {
                // No Object at point, still can place wall decorations on walls
                suggestedMode = ActionTransitions.suggestedModeAtPoint(gridPoint, controller.mode);
            }

            boolean isWall = false;
            // A negative x or z marks the point as on a wall.
            if( point.x < 0 || point.z < 0 )
                isWall = true;

            // A wall point in market-tab mode proceeds even when the suggested mode is 0.
            if(suggestedMode != 0 ||  (isWall && controller.isMarketTabMode()) ){

                if (cell != null) {
                    ConfirmModel.instance().setAttachedCell(cell);


                    // a confirming tap on a stove at its last prep stage, or with an easy item, gets its own suggestion
                    boolean nilSelected = false;
                    // For a stove on a confirming tap, the last pre-prep stage suggests 0 and
                    // detaches the cursor. Otherwise more than one stage beyond the pre-prep ones
                    // suggests 3: 5 stages with 3 pre-prep leaves 2 and gives 3, while 4 with 3
                    // leaves 1 and keeps the computed mode.
                    if (cell.getItem().isStove() && (cell.lastPrePrepStage() || cell.lastPostPrepStage() || cell.getItem().isEasy() ) && confirmingTap ){
                        if (cell.lastPrePrepStage()) {
                            ConfirmModel.instance().setSuggestedMode(0);
                            Cursor.instance().setAttachedCell(null);
                            nilSelected = true;
                        }
                        else if( cell.getSecondaryItem().preparationStages != null && cell.getSecondaryItem().preparationStages.size() - cell.numberOfPrePrepStages() > 1)
                            ConfirmModel.instance().setSuggestedMode(3);
                        else
                            ConfirmModel.instance().setSuggestedMode(suggestedMode);
                    }
                    else
                        ConfirmModel.instance().setSuggestedMode(suggestedMode);

                    // With the nil suggestion, the cell stays attached to `ConfirmModel` but is no
                    // longer selected.
                    if (nilSelected) {
                        //deselect cell but keep it attached to the confirm model
                        GameController.instance().setSelectedCell(null);
                    }
                    else {
                        GameController.instance().setSelectedCell(cell);
                    }
                }
                else {
                    // On an empty point the phantom uses the suggested cursor item. On a wall, it
                    // uses the decoration on the x wall (type 1, indexed by `gridPoint.x`) or
                    // otherwise the z wall (indexed by `gridPoint.z`).
                    int itemId = SelectionHelper.instance().getSuggestedCursorId();
                    if( isWall ){
                        CGPoint screenCoord = DriveEngine.currentScene.screenCoordinatesForVertex(point);
                        int type = WallFeatureManager.instance().wallTypeForWallIntersection(screenCoord);

                        WallFeature wallFeature = (WallFeature) Board.currentBoard().boardFeatureForType( BoardFeature.FeatureType.WALL_FEATURE_TYPE);
                        if( type == 1 )
                            itemId = wallFeature.wallx().getDecorationItemId( (int)gridPoint.x);
                        else
                            itemId = wallFeature.wallz().getDecorationItemId( (int)gridPoint.z);

                    }
                    Item item = Item.loadById( itemId );
                    // `loadById` can return null here, so chair alignment runs only for a loaded
                    // chair.
                    if( item != null && item.isChair() ){
                        itemId = BoardManager.instance().alignChairWithTable(gridPoint, itemId );
                    }

                    Cell phantomCell = new Cell( gridPoint, itemId );
                    phantomCell.phantom = true;
                    Cursor.instance().setAttachedCell( phantomCell );
                    ConfirmModel.instance().setSuggestedMode( suggestedMode );
                    ConfirmModel.instance().setAttachedCell(phantomCell);
                }
            }
       }
        else {
            // Any other action is queued with the item already queued at the point, and the cursor
            // preview is removed.
            SelectionHelper.instance().addToQueueAction(action, point, ActionQueue.instance().getQueuedItemId(point));
            Cursor.instance().setAttachedCell(null);
        }
    }

    @Override
    public boolean  isActionValidOnCell(int action, Cell cell) {
        boolean valid = false;

        // Order matters: 7 and 10 are tested before the market-tab check, so they stay valid in
        // market-tab mode while every later action is invalid there.
        if( action == 0 )
            return false;

        else if( action == 7 ){
            // Actions 7 and 10 need an empty point.
            if(cell == null)
                valid = true;
        }
        else if( action == 10 ){
            if(cell == null)
                valid = true;
        }
        else if( CallCenter.getGameActivity().isMarketTabMode() )
            return false;

        else if (action == 3 && TutorialParser.instance().harvestAllowedForCell(cell) ) {
            if( cell.getItem().isFactory() )
                valid = BoardManager.instance().canHarvestContractCell( cell );
            else
                valid = BoardManager.instance().canHarvestCell(cell);
        }
        else if( action == 11){
            valid = BoardManager.instance().canFertilizeCell(cell);
        }
        else if (action == 5) {
            valid = cell.getItem().isFactory();
        }
        else if (action == 6) {
            // Only factories with a contract can pass. Preprocessing done but below 1.0
            // completion, or ready to serve, rejects. Completion of exactly 0 or 1 accepts unless
            // the item is easy. Any other completion value, e.g. 0.5 without finished
            // preprocessing, falls through to false.
            if (cell.isFactoryWithContract()) {
                if (cell.isPreprocessingCompleted() && cell.percentCompleted() != 1.0f)
                    return false;

                if( cell.readyToServe() )
                    return false;

                if (cell.percentCompleted() == 0 || cell.percentCompleted() == 1 ) {
                    if(cell.getItem().isEasy())
                        return false;

                    return true;
                }
            }
        }
        else if( action == 8)
            valid = cell.canClean();

        else if (action == 2 || action == 1 ){
            valid = cell.canShowMarket();
        }
        else if( action == 4)
            valid = cell.canShowActions();

        return valid;
    }

    @Override
    public int suggestedModeAtPoint(Vertex point, int controllerMode) {

        int mode = 0;
        Cell cell = Board.currentBoard().getCell(point);
        // In mode 8 and market-tab mode nothing is suggested.
        switch (controllerMode) {
            case 8:
            case GameActivity.MODE_MARKET_TAB:
                mode = 0;
                break;
            default:
                // Priority: action 4 gives mode 4, then 8 gives 7, 3 gives 3, 2 or 1 give 2 or 1,
                // and 6 gives 5. Mode 5 is skipped when the queue's current wrapper holds this
                // cell at its last pre-prep stage.
                if (cell != null) {
                    if (controllerMode == GameActivity.MODE_UNSTORE)
                        mode = 0;
                    else if (isActionValidOnCell(4, cell)) {
                        mode = 4;
                    }
                    else if (isActionValidOnCell(8, cell) && TutorialParser.instance().patchAllowed(cell)) {
                        mode = 7;
                    }
                    else if (isActionValidOnCell(3, cell) && TutorialParser.instance().harvestAllowedForCell(cell) ) {
                        mode = 3;
                    }
                    else if ((isActionValidOnCell(2, cell) || isActionValidOnCell(1, cell)) &&
                            TutorialParser.instance().marketAllowed()) {
                        // The market suggestion alternates: from mode 1 it suggests 2, from any
                        // other mode 1.
                        if (controllerMode == 1) {
                            mode = 2;
                        }
                        else {
                            mode = 1;
                        }
                    }
                    else if (isActionValidOnCell(6, cell) &&  (ActionQueue.instance().getCurrentWrapper() == null || ActionQueue.instance().getCurrentWrapper().cell != cell || !cell.lastPrePrepStage() ))
                        mode = 5;
                } else {
                    // placing modes keep the current mode where the item fits
                    if( ( controllerMode == GameActivity.MODE_PLACE ||  controllerMode == GameActivity.MODE_UNSTORE )  && BoardManager.instance().canOccupyCell( point, CallCenter.getGameActivity().getCurrentItemId(), null) ){
                        // An empty point in place or unstore mode keeps that mode only when the
                        // current item can occupy the point; otherwise the result stays 0.
                        mode = controllerMode;
                    }
                }
                break;
        }

        return mode;
    }
}
