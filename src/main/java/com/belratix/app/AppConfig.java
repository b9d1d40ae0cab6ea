/*
 * Holds app-wide settings as public static, non-final fields: an in-app purchase switch, the
 * simple class names of the activities that take over dialogs, and a table from JSON "type" names
 * to model classes. The static block fills the table when the class is initialized, and any first
 * access to the class triggers that, so every lookup sees the full table.
 */
package com.belratix.app;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {
    /**
     * Non-final, so this is a runtime switch and not a compile-time constant; code that tests it
     * sees the last value assigned.
     */
    public static boolean ENABLE_IAP = true;

    // Activities (simple class names) that take over the dialogs showing when they come up
    public static List<String> activitiesThatGrabDialogs = Arrays.asList("GameActivity", "MarketActivity",
            "ProductionActivity", "GiftActivity", "SocialActivity");

    // JSON "type" name -> model class, read by ModelObjectManager
    public static Map<String, Class<?>> nameClassMap = new HashMap<String, Class<?>>();

    static {
        // Keys must match the JSON type strings exactly, case included; HashMap.put keeps only the
        // last class for a repeated key.
        nameClassMap.put("UserInfo", com.belratix.dolphin.model.UserInfo.class);
        nameClassMap.put("AppConstants", com.belratix.app.model.AppConstants.class);
        nameClassMap.put("Item", com.belratix.app.model.Item.class);
        nameClassMap.put("Board", com.belratix.app.model.Board.class);
        nameClassMap.put("Cell", com.belratix.app.model.Cell.class);
        nameClassMap.put("WallFeature", com.belratix.dolphin.model.WallFeature.class);
        nameClassMap.put("Wall", com.belratix.dolphin.model.Wall.class);
        // A nested class is registered under its own simple name, without the outer class's name.
        nameClassMap.put("RestaurantDoor", com.belratix.dolphin.model.Wall.RestaurantDoor.class);
        nameClassMap.put("UserExpansion", com.belratix.dolphin.model.UserExpansion.class);
        nameClassMap.put("Expansion", com.belratix.dolphin.model.Expansion.class);
        nameClassMap.put("UserItem", com.belratix.dolphin.model.UserItem.class);
        nameClassMap.put("CategorySlot", com.belratix.dolphin.model.CategorySlot.class);
        nameClassMap.put("MarketTab", com.belratix.dolphin.model.MarketTab.class);
        nameClassMap.put("GiftItem", com.belratix.dolphin.model.GiftItem.class);
        nameClassMap.put("Achievement", com.belratix.dolphin.model.Achievement.class);
        nameClassMap.put("AchievementRank", com.belratix.dolphin.model.AchievementRank.class);
        nameClassMap.put("ItemMastery", com.belratix.dolphin.model.ItemMastery.class);
        nameClassMap.put("UserItemMastery", com.belratix.dolphin.model.UserItemMastery.class);
        nameClassMap.put("Ensemble", com.belratix.dolphin.model.Ensemble.class);
        nameClassMap.put("EnsembleMastery", com.belratix.dolphin.model.EnsembleMastery.class);
        nameClassMap.put("UserEnsembleMastery", com.belratix.dolphin.model.UserEnsembleMastery.class);
        nameClassMap.put("ProfileInfo", com.belratix.dolphin.model.ProfileInfo.class);
        nameClassMap.put("DjSet", com.belratix.dolphin.model.DjSet.class);
        // The model classes come from several packages, but a lookup goes only by the key string.
        nameClassMap.put("PromotionAdMenuItem", com.belratix.base.promotion.model.PromotionAdMenuItem.class);
    }
}
