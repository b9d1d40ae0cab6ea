package com.belratix.dolphin.model;

import com.belratix.app.model.AppConstants;
import com.belratix.app.model.Board;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.app.view.ItemMasteryDialogView;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.utilities.PurchaseManager;
import com.belratix.dolphin.utilities.PurchaseManager.CurrencyType;
import com.belratix.dolphin.utilities.PurchaseManager.PurchaseType;

import java.util.HashMap;
import java.util.List;

// Board rules: placing, selling, storing and unstoring items, walls, and the checks behind them.
// Points are in tiles (a cell's x and z are in board units, 120 a tile); a wall slot lies at z < 0 (wall x) or x < 0 (wall z).
public class BoardManagerBase {

    public static void showItemMasteryRankedUpDialog(Object result) {
        UserInfo.GainMasteryResult gain = (UserInfo.GainMasteryResult) result;
        // Nothing is shown unless the gain took the item up a mastery rank.
        if (!gain.rankedUp)
            return;
        GameContext game = GameContext.instance();
        // Mastery data is keyed by the item id as a string.
        String itemId = String.valueOf(gain.itemId);
        UserItemMastery mastery = game.userItemMastery().get(itemId);
        // Mastery level 1 is the first entry of the item's rank list, so level 3 is index 2.
        ItemMastery rank = (ItemMastery) ((List<?>) game.itemMastery.get(itemId)).get(mastery.masteryLevel - 1);
        new ItemMasteryDialogView(AppBase.instance().currentActivity(), mastery, rank).show();
    }

    public Cell addCell(Vertex point, int itemId) {
        Item item = Item.loadById(itemId);
        PurchaseManager purchase = PurchaseManager.instance();
        // Nothing is charged or placed unless the spot is free and both the favor and the cash
        // checks pass.
        if (!canPlace(point, item)
                || !purchase.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, item.favorCost, CurrencyType.FAVORPOINTS, itemId)
                || !purchase.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, item.cost, CurrencyType.CASH, itemId))
            return null;
        UserInfo userInfo = GameContext.instance().userInfo;
        // Favor points are charged when the item has a favor cost, else cash, never both.
        if (item.favorCost > 0)
            userInfo.adjustFavorAmount(item.favorCost);
        else
            userInfo.adjustCashAmount(item.cost);
        // A bought item starts building at the current game time.
        Cell cell = place(point, item, GameContext.instance().now());
        addEvent(new ChangeEvent.AddCell(), cell);
        // Runs after placing, so the count includes the new item.
        UserAchievement.increaseItemCountRankIfNeeded(true, true);
        return cell;
    }

    public Cell unstore(Vertex point, int itemId) {
        Item item = Item.loadById(itemId);
        // unstoreItem runs only after canPlace passes, so a blocked spot takes nothing from
        // storage.
        if (!canPlace(point, item) || !GameContext.instance().userInfo.unstoreItem(itemId))
            return null;
        // Start time 0, where a bought item starts at now.
        Cell cell = place(point, item, 0);
        addEvent(new ChangeEvent.UnstoreCell(), cell);
        UserAchievement.increaseItemCountRankIfNeeded(true, true);
        return cell;
    }

    // like a sold wall decoration, a sold item pays back a quarter of its cash cost; a chair or table in use stays
    public boolean sellCell(Cell cell) {
        if (inUse(cell))
            return false;
        Board.currentBoard().removeCell(cell);
        // Integer division: a cost of 250 pays back 62.
        GameContext.instance().userInfo.cash += cell.getItem().cost / 4;
        addEvent(new ChangeEvent.SellCell(), cell);
        return true;
    }

    public boolean storeCell(Cell cell) {
        if (inUse(cell))
            return false;
        // A wall decoration is not a board cell; its slot is emptied (id 0) instead.
        if (cell.getItem().isWallDecoration()) {
            int wallType = wallTypeAt(cell.getPoint());
            wall(wallType).setDecorationItemId(wallIndex(cell.getPoint(), wallType), 0);
        } else {
            Board.currentBoard().removeCell(cell);
        }
        // Stored under the unrotated id, so all rotations of an item share one stack.
        storeItem(cell.itemId);
        addEvent(new ChangeEvent.StoreCell(), cell);
        return true;
    }

    public void storeItem(int itemId) {
        GameContext game = GameContext.instance();
        int unrotatedId = Item.loadById(itemId).getUnrotatedItemId();
        String key = String.valueOf(unrotatedId);
        UserItem stored = game.storedItems().get(key);
        // For the first item of its kind a new entry starts at count 0 and is raised to 1 below.
        if (stored == null) {
            stored = new UserItem();
            stored.itemId = unrotatedId;
            stored.giftName = "";
            game.storedItems().put(key, stored);
        }
        stored.count++;
        stored.lastStoredTime = game.now();
    }

    private boolean inUse(Cell cell) {
        // The cell counts as in use with an avatar on it or while its table is reserved.
        return cell.getAvatar() != null || cell.isTableReserved();
    }

    protected void addEvent(ChangeEvent.CellChange e, Cell cell) {
        // Each change is stamped with the game time, the cell's position and its item.
        e.time = GameContext.instance().now();
        e.x = cell.x;
        e.z = cell.z;
        e.itemId = cell.itemId;
        GameContext.instance().addChangeEvent(e);
    }

    private boolean canPlace(Vertex point, Item item) {
        if (item.isWallDecoration())
            return canPlaceOnWall(point, item.id, wallTypeAt(point));
        // An appliance may not be placed once the factory limit is reached.
        return canOccupyCell(point, item.id, null) && !(item.isAppliance() && hasMaxFactories());
    }

    // a bought item starts building at startTime; a wall decoration hangs in its wall's slot
    private Cell place(Vertex point, Item item, int startTime) {
        Cell cell = new Cell(point, item.id);
        cell.setStartTime(startTime);
        // The cell is made but not added to the board; the wall keeps only the item id.
        if (item.isWallDecoration())
            wall(wallTypeAt(point)).setDecorationItemId(wallIndex(point, wallTypeAt(point)), item.id);
        else
            Board.currentBoard().addCell(cell);
        return cell;
    }

    // the item's whole footprint lies on the floor, free of other items (but the one given)
    public boolean canOccupyCell(Vertex point, int itemId, Cell ignored) {
        Item item = Item.loadById(itemId);
        Board board = Board.currentBoard();
        // Sizes are in board units, 120 a tile, so an item 240 by 120 takes 2 by 1 tiles.
        int w = item.width / 120, h = item.height / 120;
        // On a board 1200 units wide (10 tiles), a 2-tile item fits up to x 8.
        if (item.isWallDecoration() || point.x < 0 || point.z < 0 || point.x + w > board.width / 120 || point.z + h > board.height / 120)
            return false;
        for (int dx = 0; dx < w; dx++) {
            for (int dz = 0; dz < h; dz++) {
                Cell cell = board.getCell(Vertex.make(point.x + dx, 0, point.z + dz));
                // Every tile of the footprint is checked, and the ignored cell does not block.
                if (cell != null && cell != ignored)
                    return false;
            }
        }
        return true;
    }

    public boolean canPlaceOnWall(Vertex point, int itemId, int wallType) {
        Wall wall = wall(wallType);
        int index = wallIndex(point, wallType);
        // Wall x (type 1) needs z < 0 and indexes by x; wall z needs x < 0 and indexes by z. The
        // slot must exist and be empty.
        return Item.loadById(itemId).isWallDecoration() && (wallType == 1 ? point.z : point.x) < 0 && index >= 0 && index < wall.getWidth() && wall.getDecorationItemId(index) == 0;
    }

    // a wall decoration hangs on the wall its rotation faces; anything else stands on free floor
    public boolean canPlaceWithRotation(Vertex point, int itemId, int rotation) {
        return Item.loadById(itemId).isWallDecoration() ? canPlaceOnWall(point, itemId, wallTypeForItemRotation(rotation))
                : canOccupyCell(point, itemId, null);
    }

    // rotation 0 faces along z (hangs on wall x), rotation 1 along x (wall z)
    public int wallTypeForItemRotation(int rotation) {
        // Even rotations hang on wall x (type 1) and odd ones on wall z (type 2), so rotation 3
        // gives 2.
        return rotation % 2 == 0 ? 1 : 2;
    }

    public int getItemRotationForWallType(int wallType) {
        // For rotations 0 and 1 this gives back what wallTypeForItemRotation took.
        return wallType == 1 ? 0 : 1;
    }

    protected int wallTypeAt(Vertex point) {
        // Any point with z < 0 counts as wall x; everything else, floor points included, counts as
        // wall z.
        return point.z < 0 ? 1 : 2;
    }

    private int wallIndex(Vertex point, int wallType) {
        // The slot along the wall, cut to an int: x on wall x, z on wall z.
        return (int) (wallType == 1 ? point.x : point.z);
    }

    // the decoration in a wall slot (the grid point (slot, 0, -1) on wall x, (-1, 0, slot) on wall z) as a cell; null when none
    public Cell wallDecorationCell(Vertex gridPoint) {
        int wallType = wallTypeAt(gridPoint), index = wallIndex(gridPoint, wallType);
        Wall wall = wall(wallType);
        // A floor point, a slot past the wall's width or an empty slot gives null.
        if ((gridPoint.x >= 0 && gridPoint.z >= 0) || index >= wall.getWidth() || wall.getDecorationItemId(index) == 0)
            return null;
        // A new cell on each call, not one taken from the board.
        return new Cell(gridPoint, wall.getDecorationItemId(index));
    }

    public Wall wall(int wallType) {
        // Both walls come from the board's one wall feature; type 1 is wall x and any other type
        // is wall z.
        WallFeature walls = (WallFeature) Board.currentBoard().boardFeatureForType(BoardFeature.FeatureType.WALL_FEATURE_TYPE);
        return wallType == 1 ? walls.wallx() : walls.wallz();
    }

    // an item that grows by itself is ready once matured
    public boolean canHarvestCell(Cell cell) {
        // Maturity 0 marks an item that does not grow, and such an item is never harvested.
        return cell.getItem().maturity > 0 && cell.secondsToMaturity() == 0;
    }

    // a dish that is cooking
    public boolean canFertilizeCell(Cell cell) {
        // Preprocessing is done, the dish is not dead, and it is under 100%.
        return cell.isPreprocessingCompleted() && !cell.isDead() && cell.percentCompleted() < 1.0f;
    }

    // only a neighbor's items are watered
    public boolean canWaterCell(Cell cell) {
        return cell != null && GameContext.instance().isCurrentBoardForeign() && cell.canWater();
    }

    // a neighbor's help marks the item (flag 2), uses one of the visit's waterings and pays the helper
    public void waterCell(Cell cell) {
        GameContext game = GameContext.instance();
        AppConstants constants = game.appConstants;
        UserInfo userInfo = game.userInfo;
        cell.flags |= 2;
        // Callers check canWaterCell first, before a watering of the visit is used.
        game.foreignProfileInfo.water--;
        userInfo.cash += constants.waterActionCashBonus;
        userInfo.karmaAmount += constants.waterActionKarmaBonus;
        userInfo.setExperience(userInfo.experience + constants.waterActionExpBonus);
        userInfo.totalWaterings++;
        UserAchievement.increaseRankIfNeeded(50, true, true);
        cell.refreshView();
        addEvent(new ChangeEvent.WaterCell(), cell);
    }

    public boolean hasMaxFactories() {
        int factories = 0;
        // Counted again over GameContext's board on every call.
        for (Cell cell : GameContext.instance().board.getCells()) {
            if (cell.getItem().isAppliance())
                factories++;
        }
        // The limit is reached at maxFactories itself: with a limit of 3, three appliances block a
        // fourth.
        return factories >= GameContext.instance().userInfo.maxFactories();
    }

    public HashMap<Integer, HashMap<Integer, Integer>> itemCountByCategory() {
        // Category, then subcategory, then the number of items on the board; a category with no
        // items has no entry.
        HashMap<Integer, HashMap<Integer, Integer>> counts = new HashMap<Integer, HashMap<Integer, Integer>>();
        for (Cell cell : GameContext.instance().board.getCells()) {
            Item item = cell.getItem();
            HashMap<Integer, Integer> countBySubcategory = counts.get(item.category);
            if (countBySubcategory == null) {
                countBySubcategory = new HashMap<Integer, Integer>();
                counts.put(item.category, countBySubcategory);
            }
            Integer count = countBySubcategory.get(item.subcategory);
            if (count == null) {
                countBySubcategory.put(item.subcategory, 1);
            } else {
                countBySubcategory.put(item.subcategory, count + 1);
            }
        }
        return counts;
    }

    // the meter runs at the pace of the DJ set an item on the board carries in its info ("djSet")
    public Object getCurrentDjSet() {
        for (Cell cell : GameContext.instance().board.getCells()) {
            // Items without info are skipped, and the first DJ set found is the one returned.
            Object djSet = cell.getItem().info == null ? null : cell.getItem().info.get("djSet");
            if (djSet instanceof DjSet)
                return djSet;
        }
        return null;
    }
}
