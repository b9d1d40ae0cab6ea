package com.belratix.cafe;

import com.belratix.app.model.Board;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.BoardManagerBase;
import com.belratix.dolphin.model.ChangeEvent;
import com.belratix.dolphin.utilities.PurchaseManager;
import com.belratix.dolphin.utilities.PurchaseManager.CurrencyType;
import com.belratix.dolphin.utilities.PurchaseManager.PurchaseType;

import java.util.HashMap;
import java.util.Map;

// Restaurant rules: stoves serve dishes onto counters, customers eat from them and pay, chairs face their tables.
public abstract class CafeBoardManager extends BoardManagerBase {

    // plates eaten and cash paid per counter, not yet sent to the server
    private final HashMap<Cell, long[]> cachedCounterChanges = new HashMap<Cell, long[]>();

    public abstract boolean harvestContractCell(Cell cell);

    // a stove takes a paid recipe; it cooks from when its preparation stages are done
    public void startContract(Cell stove, int recipeId) {
        Item recipe = Item.loadById(recipeId);
        // An unaffordable recipe leaves the stove and cash untouched.
        if (!PurchaseManager.instance().checkIfUserCanAfford(
                PurchaseType.ADD_TO_QUEUE_ACTION, recipe.cost, CurrencyType.CASH, recipeId))
            return;
        // Charged only after the affordability check and before the stove changes.
        GameContext.instance().userInfo.adjustCashAmount(recipe.cost);
        stove.secondaryItemId = recipeId;
        // State 0 is the first preparation stage. The start time set here is set again when the
        // last stage completes.
        stove.setState(0);
        stove.setStartTime(GameContext.instance().now());
        stove.refreshView();
        ChangeEvent.StartFactoryContract e = new ChangeEvent.StartFactoryContract();
        e.secondaryItemId = recipeId;
        addEvent(e, stove);
    }

    // one preparation stage done; the last one before cooking starts the cooking
    public void prepareContractCell(Cell stove) {
        stove.setState(stove.getState() + 1);
        // Cooking time counts from the last preparation stage, not from the contract start.
        if (stove.getState() == stove.numberOfPrePrepStages())
            stove.setStartTime(GameContext.instance().now());
        stove.refreshView();
        addEvent(new ChangeEvent.PrepareFactoryContract(), stove);
    }

    // a spoiled dish is thrown away
    public void clearContractCell(Cell stove) {
        addEvent(new ChangeEvent.ClearFactoryContract(), stove);
        stove.secondaryItemId = 0;
        stove.setState(0);
        stove.setStartTime(0);
        stove.flags = 0;
        stove.refreshView();
    }

    public boolean canHarvestContractCell(Cell cell) {
        return cell.isFactoryWithContract() && cell.readyToServe();
    }

    // a dish goes onto the counter already holding it, else onto an empty counter; null when there is none
    public Cell serveItem(int itemId, int quantity) {
        Cell counter = null;
        for (Cell cell : Board.currentBoard().getCells()) {
            // Counters still under construction take no food.
            if (!cell.getItem().isCounter() || cell.isUnderConstruction())
                continue;
            // A counter already holding this dish wins even when an empty one came earlier.
            // Otherwise the first empty counter is used.
            if (cell.secondaryItemId == itemId) {
                counter = cell;
                break;
            }
            if (cell.secondaryItemId == 0 && counter == null)
                counter = cell;
        }
        if (counter != null) {
            // Plates of the same dish add up: 3 plates of dish 7 plus 2 make 5. A counter taking a
            // new dish starts from 0.
            counter.setState((counter.secondaryItemId == itemId ? counter.getState() : 0) + quantity);
            counter.secondaryItemId = itemId;
            counter.refreshView();
        }
        return counter;
    }

    // a counter with plates on it; null when none has food
    public Cell counterWithFood() {
        for (Cell counter : Board.currentBoard().getCells()) {
            // Both checks are needed, since a dish id with zero plates counts as no food.
            if (counter.getItem().isCounter() && counter.secondaryItemId != 0 && counter.getState() > 0)
                return counter;
        }
        return null;
    }

    // a customer takes a plate from a stocked counter and pays; null when no counter has food
    public Cell eatFromCounter(long pay) {
        Cell counter = counterWithFood();
        if (counter != null) {
            counter.setState(counter.getState() - 1);
            // The last plate clears the dish, so serveItem sees the counter as empty again.
            if (counter.getState() == 0)
                counter.secondaryItemId = 0;
            counter.refreshView();
            // Cash is credited locally at once; the server hears of it only at flush.
            GameContext.instance().userInfo.cash += pay;
            long[] change = cachedCounterChanges.get(counter);
            if (change == null) {
                // Index 0 counts plates eaten, index 1 the cash paid.
                change = new long[2];
                cachedCounterChanges.put(counter, change);
            }
            change[0]++;
            change[1] += pay;
        }
        return counter;
    }

    /**
     * Cash already credited locally but not yet sent; 0 right after a flush.
     */
    public long cachedCashDelta() {
        long cash = 0;
        for (long[] change : cachedCounterChanges.values())
            cash += change[1];
        return cash;
    }

    /**
     * One EatFromCounter event per counter, stamped with the flush time rather than each meal's
     * time, then the cache empties.
     */
    public void flushCachedQuantityChanges() {
        for (Map.Entry<Cell, long[]> entry : cachedCounterChanges.entrySet()) {
            ChangeEvent.EatFromCounter e = new ChangeEvent.EatFromCounter();
            e.time = GameContext.instance().now();
            e.x = entry.getKey().x;
            e.z = entry.getKey().z;
            e.quantity = (int) entry.getValue()[0];
            e.cash = entry.getValue()[1];
            GameContext.instance().addChangeEvent(e);
        }
        cachedCounterChanges.clear();
    }

    // a chair next to a table turns to face it
    public int alignChairWithTable(Vertex point, int itemId) {
        Item chair = Item.loadById(itemId);
        // Position scaled by 120 and rounded, e.g. x 1.5 gives 180. Anything but a chair gets -1.
        int side = chair.isChair() ? Board.currentBoard().sideWithTable(Math.round(point.x * 120), Math.round(point.z * 120)) : -1;
        // A non-chair, or a chair with no table side found, keeps its item id.
        return side >= 0 ? chair.rotatedItemId(side) : itemId;
    }
}
