package com.belratix.app.model;

import com.belratix.app.view.ChairDriveStar;
import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.DriveStar;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.view.FarmDriveStar;
import com.belratix.dolphin.view.GroundAndWallDriveStar;

// An item placed on the board at (x, z), in board units (120 to a tile).
// A stove's secondaryItemId is the recipe it cooks: state counts the preparation stages done, and cooking
// starts (startTime) when the stages before it ("postPrep" false) are done. A counter's secondaryItemId is
// the dish on it and state its plates. Flag 2: a neighbor has helped (watered).
public class Cell extends DriveModel {
    public int x;
    public int z;
    public int itemId;
    public int secondaryItemId;
    public int flags;
    public int state;
    public int startTime;
    public boolean phantom;
    /**
     * The seated customer; set and cleared by Avatar.
     */
    Avatar avatar;
    /**
     * Held while a customer sits at this table, so no second one is sent to it.
     */
    boolean tableReserved;

    public Cell() {
    }

    public Cell(Vertex point, int itemId) {
        // Rounded to the nearest unit: 1.5 tiles is 180.
        x = Math.round(point.x * 120);
        z = Math.round(point.z * 120);
        this.itemId = itemId;
    }

    @Override
    public DriveStar driveStarInstanceForThisModel() {
        if (getItem().isChair())
            return new ChairDriveStar(this);
        if (getItem().isWallDecoration())
            return new GroundAndWallDriveStar(this);
        return new FarmDriveStar(this);
    }

    public Item getItem() {
        return Item.loadById(itemId);
    }

    public Item getSecondaryItem() {
        return Item.loadById(secondaryItemId);
    }

    // whether the item covers the point (x, z), in board units
    public boolean covers(int x, int z) {
        Item item = getItem();
        // Half-open: a 120-wide item at x 240 covers 240 through 359.
        return x >= this.x && x < this.x + item.width && z >= this.z && z < this.z + item.height;
    }

    public Vertex getPoint() {
        return Vertex.make(x / 120.0f, 0, z / 120.0f);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public boolean isTableReserved() {
        return tableReserved;
    }

    public boolean isUnderConstruction() {
        // Only while secondaryItemId is 0: a stove with a recipe is never under construction.
        return secondaryItemId == 0 && GameContext.instance().now() < startTime + getItem().buildTime;
    }

    public boolean isBeingBuilt() {
        return isUnderConstruction();
    }

    public boolean isFactoryWithContract() {
        return getItem().isFactory() && secondaryItemId != 0;
    }

    private int stageCount() {
        Item recipe = getSecondaryItem();
        // Easy appliances, and recipes without stages, have no stages to tap.
        return recipe.preparationStages == null || getItem().isEasy() ? 0 : recipe.preparationStages.size();
    }

    public int numberOfPrePrepStages() {
        if (!isFactoryWithContract())
            return 0;
        int count = 0;
        for (int i = 0; i < stageCount(); i++)
            if (!getSecondaryItem().preparationStages.get(i).getBoolean("postPrep"))
                count++;
        return count;
    }

    public boolean isPreprocessingCompleted() {
        // state counts the stages done, so reaching the pre-prep count means cooking may start.
        return isFactoryWithContract() && state >= numberOfPrePrepStages();
    }

    public boolean lastPrePrepStage() {
        // One pre-prep stage is left: with 3 of them, state 2.
        return isFactoryWithContract() && state == numberOfPrePrepStages() - 1;
    }

    public boolean lastPostPrepStage() {
        // Post-prep stages come after cooking; this one is the last of all stages.
        return percentCompleted() == 1 && state == stageCount() - 1;
    }

    // the item that matures here: the recipe on a stove, else the item itself
    private Item maturingItem() {
        return secondaryItemId != 0 ? getSecondaryItem() : getItem();
    }

    public int secondsToMaturity() {
        // Never negative: 0 once matured.
        return Math.max(0, startTime + maturingItem().maturity - GameContext.instance().now());
    }

    // the cooking's progress, 0 before the preparation and once the dish spoiled
    public float percentCompleted() {
        if (!isPreprocessingCompleted() || isDead())
            return 0;
        int maturity = getSecondaryItem().maturity;
        // A maturity of 300 with 150 seconds gone gives 0.5; a maturity of 0 is done at once.
        return maturity == 0 ? 1 : Math.min(1, (GameContext.instance().now() - startTime) / (float)maturity);
    }

    public boolean isDead() {
        Item recipe = getSecondaryItem();
        // A spoilTime of 0 never spoils. With maturity 300 and spoilTime 600, the dish spoils 900
        // seconds after startTime.
        return isPreprocessingCompleted() && recipe.spoilTime > 0
                && GameContext.instance().now() > startTime + recipe.maturity + recipe.spoilTime;
    }

    public boolean readyToServe() {
        // Cooked, and every stage tapped, post-prep ones included.
        return percentCompleted() == 1 && state >= stageCount();
    }

    public boolean isWaterable() {
        return getItem().canWater() && isFactoryWithContract() && !isDead();
    }

    public boolean canWater() {
        // Flag 2 allows one help per cell until it is cleared.
        return isWaterable() && (flags & 2) == 0;
    }

    public boolean canClean() {
        return isDead();
    }

    public boolean canShowMarket() {
        // An empty, finished stove can take a recipe.
        return getItem().isFactory() && secondaryItemId == 0 && !isUnderConstruction();
    }

    // a building, or a cooking stove
    public boolean canShowActions() {
        return isUnderConstruction() || (isPreprocessingCompleted() && !isDead() && percentCompleted() < 1);
    }
}
