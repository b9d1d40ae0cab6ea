/*
 * Tracks the tutorial through userInfo.tutorialState: state 0 is the market step, state 1 is
 * cooking and serving, and reaching appConstants.tutorialFinishState ends it. Two events move the
 * state forward: marketSelectedItem with the tutorial item goes from 0 to 1, and harvestContract
 * at step 1 jumps straight to the finish state. Each change updates userInfo and records a
 * SetTutorialState change event stamped with game.now(). The remaining methods are gates that ask
 * whether the market, a harvest, a patch or a cookbook category is allowed right now.
 */
package com.belratix.app.controllers.helpers;

import com.belratix.app.model.AppConstants;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.dolphin.model.ChangeEvent;

// The tutorial runs through userInfo.tutorialState until appConstants.tutorialFinishState:
// first the market offers only the tutorial item, then the player cooks a dish and serves it.
public class TutorialParser {

    private static final int STEP_MARKET = 0;
    private static final int STEP_COOK_AND_SERVE = 1;
    private static final int CONTRACT_CATEGORY = 10;

    private static TutorialParser instance = null;

    public static TutorialParser instance() {
        if (instance == null)
            instance = new TutorialParser();
        return instance;
    }

    public boolean isUserInTutorial() {
        AppConstants constants = GameContext.instance().appConstants;
        // With a finish state of 2, state 1 is still in the tutorial and state 2 is not; a
        // disabled tutorial never counts as running.
        return !constants.isTutorialDisabled && GameContext.instance().userInfo.tutorialState < constants.tutorialFinishState;
    }

    private boolean atStep(int step) {
        // This is false whenever the tutorial is disabled or finished, even if the stored state
        // equals the step.
        return isUserInTutorial() && GameContext.instance().userInfo.tutorialState == step;
    }

    private void setState(int state) {
        GameContext game = GameContext.instance();
        // The local state changes first, and the change event then carries the same value to the
        // server.
        game.userInfo.tutorialState = state;
        ChangeEvent.SetTutorialState e = new ChangeEvent.SetTutorialState();
        e.time = game.now();
        e.tutorialState = state;
        game.addChangeEvent(e);
    }

    public boolean isMarketInSingleItemMode() {
        return atStep(STEP_MARKET);
    }

    public void marketSelectedItem(int itemId) {
        // At step 0, selecting any item other than the tutorial item leaves the state unchanged.
        if (atStep(STEP_MARKET) && itemId == GameContext.instance().appConstants.tutorialItemId)
            setState(STEP_COOK_AND_SERVE);
    }

    public boolean shouldShowMarketOverlayForCategoryId(int category) {
        return atStep(STEP_COOK_AND_SERVE) && category == CONTRACT_CATEGORY;
    }

    // the cookbook stays on its "All" page
    public boolean categoryAllowed(int subcategory) {
        // Outside the tutorial every subcategory is allowed; inside it, at either step, only
        // subcategory 0 is.
        return !isUserInTutorial() || subcategory == 0;
    }

    public void harvestContract(int itemId) {
        // Serving at step 1 ends the tutorial directly, skipping any states between 1 and the
        // finish state.
        if (atStep(STEP_COOK_AND_SERVE))
            setState(GameContext.instance().appConstants.tutorialFinishState);
    }

    public boolean harvestAllowedForCell(Cell cell) {
        // At step 0 harvesting is blocked; after the tutorial it is always allowed.
        return !isUserInTutorial() || atStep(STEP_COOK_AND_SERVE);
    }

    public boolean patchAllowed(Cell cell) {
        // Patching is blocked through the whole tutorial, at both steps.
        return !isUserInTutorial();
    }

    public boolean marketAllowed() {
        // At step 0 this returns false, even though the single-item market belongs to that step.
        return !isUserInTutorial() || atStep(STEP_COOK_AND_SERVE);
    }
}
