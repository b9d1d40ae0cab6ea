package com.belratix.app.model;

import com.belratix.base.RootGameContext;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.model.Achievement;
import com.belratix.dolphin.model.CategorySlot;
import com.belratix.dolphin.model.ChangeEvent;
import com.belratix.dolphin.model.CollectionManager;
import com.belratix.dolphin.model.Ensemble;
import com.belratix.dolphin.model.GiftItem;
import com.belratix.dolphin.model.MarketTab;
import com.belratix.dolphin.model.ProfileInfo;
import com.belratix.dolphin.model.UserAchievement;
import com.belratix.dolphin.model.UserEnsembleMastery;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.model.UserItem;
import com.belratix.dolphin.model.UserItemMastery;

import java.util.ArrayList;
import java.util.HashMap;

// The game's state; RootGameContext.mergeChanges fills the fields from the server's gameData (same names).
public class GameContext extends RootGameContext {
    /**
     * One per process, made on first use.
     */
    private static GameContext instance;

    public UserInfo userInfo;
    public AppConstants appConstants;
    public Board board;
    public ProfileInfo foreignProfileInfo;
    public HashMap<Integer, Item> items;
    public HashMap<String, CategorySlot> categories;
    public ArrayList<MarketTab> marketTabs;
    public HashMap<String, UserItem> storedItems;
    public HashMap<String, GiftItem> giftItems;
    public ArrayList<Integer> giftCategories;
    public ArrayList<Integer> contractCategories;
    public StormHashMap factorySchedule;
    public StormHashMap energySchedule;
    public ArrayList<Integer> levelSchedule;
    public ArrayList<Integer> bankSchedule;
    public StormHashMap cashRedemptionSchedule;
    public HashMap<Integer, Achievement> achievements;
    public UserAchievement userAchievements;
    public StormHashMap itemMastery;
    public HashMap<String, UserItemMastery> userItemMastery;
    public ArrayList<Ensemble> ensembles;
    public HashMap<String, UserEnsembleMastery> userEnsembleMastery;
    public ArrayList<StormHashMap> groupMembers;
    public StormHashMap multiDeviceStrings;
    public StormHashMap driveStarData;
    public ArrayList<StormHashMap> microTappableRewardInfo;
    public StormHashMap dialogs;
    /**
     * Seconds added to the device clock.
     */
    public int timeOffset;
    // change events waiting to be sent to the server
    public ArrayList<ChangeEvent> changeEvents = new ArrayList<ChangeEvent>();

    public static GameContext instance() {
        if (instance == null)
            instance = new GameContext();
        return instance;
    }

    // gameData lists the items; they are looked up by id
    public void setItems(ArrayList<?> list) {
        // Replaced wholesale, not merged; with a repeated id, the later item wins.
        items = new HashMap<Integer, Item>();
        for (Object item : list)
            items.put(((Item)item).id, (Item)item);
    }

    public void setAchievements(ArrayList<?> list) {
        achievements = new HashMap<Integer, Achievement>();
        // Keyed by type; with a repeated type, the later achievement wins.
        for (Object achievement : list)
            achievements.put(((Achievement)achievement).type(), (Achievement)achievement);
    }

    // the game's clock, in seconds: the device's, moved by timeOffset
    public int now() {
        // Whole seconds; the fraction is dropped.
        return (int)(System.currentTimeMillis() / 1000) + timeOffset;
    }

    // numbers the event, lets it find a collectible, and queues it for the server
    public void addChangeEvent(ChangeEvent changeEvent) {
        // The event takes userInfo's current version, and the counter moves on by one.
        changeEvent.version = userInfo.changeEventVersion++;
        // The collectible is picked before the event is queued.
        CollectionManager.instance().selectCollectibleItem(changeEvent);
        changeEvents.add(changeEvent);
    }

    public boolean isCurrentBoardForeign() {
        // A neighbor's bakery is shown whenever foreignProfileInfo is set.
        return foreignProfileInfo != null;
    }

    public HashMap<String, UserItem> storedItems() {
        // An empty map stands in until the server sends some.
        if (storedItems == null)
            storedItems = new HashMap<String, UserItem>();
        return storedItems;
    }

    public HashMap<String, UserItemMastery> userItemMastery() {
        if (userItemMastery == null)
            userItemMastery = new HashMap<String, UserItemMastery>();
        return userItemMastery;
    }

    // a login's gameData brings a new session: the achievement ranks are taken afresh from its userInfo
    public void setSession(StormHashMap session) {
        this.session = session;
        // Dropped so the next userAchievements() rebuilds from the new userInfo.
        userAchievements = null;
    }

    public UserAchievement userAchievements() {
        if (userAchievements == null)
            userAchievements = new UserAchievement(userInfo.achievementRanks);
        return userAchievements;
    }

    // a new userInfo from the server: keep its settings on the device, catch up with its achievement ranks
    @Override
    public void cacheUserInfo() {
        // Settings first; then userAchievements() may rebuild from this userInfo before it is
        // checked.
        userInfo.cacheSettings();
        userAchievements().checkForServerUpdate(true);
    }
}
