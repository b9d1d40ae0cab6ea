/*
 * Counts quest progress in the user's questProgressMap. Each public call names an action and adds
 * its count to the entry stored under action:itemId. The map is created on first use.
 */
package com.belratix.dolphin.model;

import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.StormHashMap;

public class QuestManager {

    private static QuestManager instance = null;

    public static QuestManager instance() {
        // Created on first call, without any locking.
        if (instance == null)
            instance = new QuestManager();
        return instance;
    }

    public void harvestContract(Item item) {
        addProgress("harvestContract", item, 1);
    }

    public void gainItem(Item item, int count) {
        addProgress("gainItem", item, count);
    }

    // quest goals are counted by action and item id ("harvestContract:12") in the user's questProgressMap
    private void addProgress(String action, Item item, int count) {
        UserInfo userInfo = GameContext.instance().userInfo;
        if (userInfo.questProgressMap == null)
            userInfo.questProgressMap = new StormHashMap();
        String key = action + ":" + item.id;
        // Adds to whatever getInt returns for the key, so repeated calls accumulate. For example,
        // harvestContract on item 12 twice adds 2 under harvestContract:12.
        userInfo.questProgressMap.put(key, userInfo.questProgressMap.getInt(key) + count);
    }
}
