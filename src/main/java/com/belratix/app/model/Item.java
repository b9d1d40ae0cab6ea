package com.belratix.app.model;

import com.belratix.base.StormHashMap;
import com.belratix.dolphin.drive.geometry.Vertex;

import java.util.ArrayList;

// A catalogue entry of the game data's "items". Sizes are in board units, 120 to a tile; times in seconds.
public class Item {
    // categories
    public static final int TABLE = 1, CHAIR = 2, GROUND_TILE = 4, WALL_DECORATION = 6, APPLIANCE = 7, COUNTER = 8, HOST_TABLE = 9, BANK = 12;

    /**
     * The key in GameContext.items.
     */
    public int id;
    public String name;
    public String namePlural;
    public String imagePath;
    public int category;
    public int subcategory;
    /**
     * In board units: 240 is two tiles.
     */
    public int width;
    public int height;
    // flag 1: an appliance that cooks without preparation taps
    public int flags;
    public int cost;
    public int favorCost;
    public int minLevel;
    public int minGroupSize;
    // a recipe: the subcategory of appliance it needs (0: any), its cooking time, its plates and their price,
    // how long the dish keeps once cooked (0: for ever), and its preparation stages ({"name", "postPrep"})
    public int requirementItemId;
    public int maturity;
    public int quantity;
    public int servingPrice;
    public int spoilTime;
    public int harvestExperience;
    public ArrayList<StormHashMap> preparationStages;
    // placed items: the time a new one takes to build; rotated variants have ids id - rotation .. id - rotation + 3
    public int buildTime;
    public int rotation;
    // upgrades: the level of this item and the item it upgrades
    public int level;
    public int baseItemId;
    public StormHashMap info;
    // how the item is drawn: offsetX, offsetZ, offsetDetail, textures
    public StormHashMap view;

    public static Item loadById(int id) {
        // null for an id not in the catalogue; the items must already be loaded.
        return GameContext.instance().items.get(id);
    }

    public boolean isTable() {
        return category == TABLE;
    }

    public boolean isChair() {
        return category == CHAIR;
    }

    public boolean isGroundTile() {
        return category == GROUND_TILE;
    }

    public boolean isWallDecoration() {
        return category == WALL_DECORATION;
    }

    public boolean isAppliance() {
        return category == APPLIANCE;
    }

    // every appliance of the bakery is a stove that takes recipes
    public boolean isFactory() {
        return isAppliance();
    }

    public boolean isStove() {
        return isFactory();
    }

    public boolean isCounter() {
        return category == COUNTER;
    }

    public boolean isHostTable() {
        return category == HOST_TABLE;
    }

    public boolean isEasy() {
        // Flag 1 marks an appliance that cooks without preparation taps.
        return (flags & 1) != 0;
    }

    // neighbors help at the stoves
    public boolean canWater() {
        return isStove();
    }

    public boolean isUnlocked() {
        // Needs userInfo loaded.
        return GameContext.instance().userInfo.unlockedItemIds.contains(id);
    }

    public boolean hasItemMastery() {
        // Mastery is keyed by the id as a string.
        return GameContext.instance().itemMastery.containsKey(String.valueOf(id));
    }

    public float getOffsetDetail() {
        // view must be set; a missing key reads as 0.
        return view.getFloat("offsetDetail");
    }

    public Vertex getOffset() {
        return Vertex.make(view.getFloat("offsetX"), 0, view.getFloat("offsetZ"));
    }

    // an in-app purchase pack names its store product
    public String productId() {
        return info == null ? null : info.getString("productId");
    }

    public int getUnrotatedItemId() {
        // id 42 with rotation 2 gives 40, and rotatedItemId(3) then gives 43.
        return id - rotation;
    }

    public int rotatedItemId(int rotation) {
        return getUnrotatedItemId() + rotation;
    }

    public Item baseItem() {
        return loadById(baseItemId);
    }

    public int itemLevel() {
        return level;
    }
}
