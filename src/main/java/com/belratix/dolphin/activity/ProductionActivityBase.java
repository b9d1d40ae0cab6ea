/*
 * Reuses the market screen for a production cell. The cell is taken from SelectionHelper's cached
 * cell when the screen is created. Picking an item starts a contract on that cell through
 * BoardManager instead of returning a result; closing goes through dismissed, and the cash button
 * goes to the subclass's cash store.
 */
package com.belratix.dolphin.activity;

import android.os.Bundle;
import android.view.View;

import com.belratix.app.R;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.dolphin.controllers.InputHandling.SelectionHelper;

// A stove's cookbook: its recipes by subcategory; a pick starts cooking it on the stove
public abstract class ProductionActivityBase extends MarketActivityBase {

    public Cell factoryCell;

    @Override
    protected int layoutId() {
        return R.layout.production_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read once at creation; the screen keeps this cell even if the cached cell changes later.
        factoryCell = SelectionHelper.instance().cachedCellForMarket;
        super.onCreate(savedInstanceState);
        // Replaces the close listener that the base onCreate attached, so closing runs through
        // dismissed.
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissed();
            }
        });
        findViewById(R.id.cash_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCashStore(v);
            }
        });
    }

    public abstract void goToCashStore(View v);

    @Override
    public void itemSelected(int itemId, boolean fromCustomize) {
        // Starts the contract, then closes without setting an activity result.
        BoardManager.instance().startContract(factoryCell, itemId);
        dismissed();
    }

    public void dismissed() {
        dismissed(null);
    }

    public void dismissed(View sender) {
        forceClose();
    }
}
