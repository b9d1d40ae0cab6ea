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

    // the tile a chair of each rotation faces: 0 +x, 1 +z, 2 -x, 3 -z
    private static final int[] DX = {1, 0, -1, 0};
    private static final int[] DZ = {0, 1, 0, -1};

    // plates eaten and cash paid per counter, not yet sent to the server
    private final HashMap<Cell, long[]> cachedCounterChanges = new HashMap<Cell, long[]>();

    public abstract boolean harvestContractCell(Cell cell);

    // a stove takes a paid recipe; it cooks from when its preparation stages are done
    public void startContract(Cell stove, int recipeId) {
        Item recipe = Item.loadById(recipeId);
        if (stove.secondaryItemId != 0 || !PurchaseManager.instance().checkIfUserCanAfford(
                PurchaseType.ADD_TO_QUEUE_ACTION, recipe.cost, CurrencyType.CASH, recipeId))
            return;
        GameContext.instance().userInfo.adjustCashAmount(recipe.cost);
        stove.secondaryItemId = recipeId;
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
            if (!cell.getItem().isCounter() || cell.isUnderConstruction())
                continue;
            if (cell.secondaryItemId == itemId) {
                counter = cell;
                break;
            }
            if (cell.secondaryItemId == 0 && counter == null)
                counter = cell;
        }
        if (counter != null) {
            counter.setState((counter.secondaryItemId == itemId ? counter.getState() : 0) + quantity);
            counter.secondaryItemId = itemId;
            counter.refreshView();
        }
        return counter;
    }

    // a customer takes a plate from a stocked counter and pays; null when no counter has food
    public Cell eatFromCounter(long pay) {
        for (Cell counter : Board.currentBoard().getCells()) {
            if (counter.getItem().isCounter() && counter.secondaryItemId != 0 && counter.getState() > 0) {
                counter.setState(counter.getState() - 1);
                if (counter.getState() == 0)
                    counter.secondaryItemId = 0;
                counter.refreshView();
                GameContext.instance().userInfo.cash += pay;
                long[] change = cachedCounterChanges.computeIfAbsent(counter, k -> new long[2]);
                change[0]++;
                change[1] += pay;
                return counter;
            }
        }
        return null;
    }

    public long cachedCashDelta() {
        long cash = 0;
        for (long[] change : cachedCounterChanges.values())
            cash += change[1];
        return cash;
    }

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
        if (!chair.isChair())
            return itemId;
        for (int rotation = 0; rotation < 4; rotation++) {
            Cell cell = Board.currentBoard().getCell(Vertex.make(point.x + DX[rotation], 0, point.z + DZ[rotation]));
            if (cell != null && cell.getItem().isTable())
                return chair.rotatedItemId(rotation);
        }
        return itemId;
    }
}
