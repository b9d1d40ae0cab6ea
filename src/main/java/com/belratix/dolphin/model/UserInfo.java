/*
 * Holds one player's profile, counters and settings, and derives level-dependent limits from
 * schedules held by GameContext. The level is computed from experience against
 * GameContext.levelSchedule and cached until setExperience marks it dirty. Max energy and max
 * factories are cached per level and recomputed only when getLevel returns a different value. A
 * meter drains over time at the current DjSet's period and rate: readMeter fills a three-slot
 * array that getMeter, getSmoothMeter and addToMeter read. Mastery methods add progress, pay
 * rewards into cash, experience, favor and stored items, and advance a rank.
 */
package com.belratix.dolphin.model;

import android.content.SharedPreferences;

import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.utilities.LevelScheduleMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserInfo {
	/**
	 * Upper bound when searching a schedule for the next higher level key; the calculate methods
	 * turn it into -1 when no higher key exists.
	 */
	public static final int INVALID_LEVEL = 999999;
	public int id;
	public String name;
	public String gcid;
	public int experience;
	/**
	 * Kept at or below experience by setExperience and setDisplayExperience.
	 */
	public int displayExperience;
	public int energy;
	public int energyLastCheckpoint;
	public long cash;
	public int food;
	public int pendingFood;
	public int happiness;
	public int population;
	public int karmaAmount;
	public int favorAmount;
	public int groupSize;
	public int minBounty;
	public int maxBounty;
	public int slotsUnlocked;
	public int tutorialState;
	public int totalHarvestings;
	public int totalWaterings;
	public int totalSentGifts;
	public int totalCollectedGifts;
	public int totalCollectedFood;
	public int totalSpentCash;
	public int totalSpentFavorPoints;
	/**
	 * meterLeft is the meter value as of meterLastCheckpoint; a checkpoint of 0 makes readMeter
	 * apply no decay.
	 */
	public int meterLeft;
	public int meterLastCheckpoint;
	public int maxMeter;
	public String helpUrl;
	public boolean isSoundEnabled = false;
	public boolean isMusicSoundEnabled = false;
	public boolean isEffectsSoundEnabled =false;
	public boolean isMultiDeviceEnabled;
	public boolean shouldAutoDetectPlatforms;
	public boolean isNotifyCropsEnabled = false;
	public boolean isNotifyCropsWateredEnabled = false;
	public boolean isNotifyCommentsEnabled = false;
	public boolean hasPassword;
	public ArrayList<Integer> completedQuestIds;
	public ArrayList<Integer> unlockedItemIds;
	public HashMap<Integer, Integer> achievementRanks;
	/**
	 * Read through savedState(), which creates the map on first use.
	 */
	public StormHashMap savedState;
	public StormHashMap questProgressMap;
	public int changeEventVersion;
	public String accountName;
	public int dailyBonusCount;
	public int unprocessedGiftCount;
	public String avatar;
	/**
	 * True while cachedLevel matches experience; setExperience clears it so getLevel recomputes.
	 */
	public boolean levelIsNotDirty;
	/**
	 * -1 until getLevel first computes a level, which forces that first computation.
	 */
	private static int cachedLevel = -1;
	/**
	 * setServerTime sets clientTime to the local wall clock in seconds whenever serverTime
	 * changes, so the two mark the same moment.
	 */
	protected int serverTime;
	public int clientTime;
	/**
	 * Returns the cached value while the level equals cachedLevelForMaxEnergy; otherwise
	 * recomputes from energySchedule. If that schedule is null the cache is not updated and the
	 * previous maxEnergy is returned.
	 */
	public int maxEnergy(){
		int level = getLevel();
		int result; 
		if (level == cachedLevelForMaxEnergy) {
			result = maxEnergy;
		} else {			
			this.calculateMaxEnergy();
			result = maxEnergy;
		}		
		return result;
	}
		
	
	/**
	 * Overrides the value directly; maxEnergy() keeps returning it only until the level differs
	 * from cachedLevelForMaxEnergy. parseInt throws NumberFormatException on non-numeric input,
	 * which is not caught here.
	 */
	public void setMaxEnergy(String maxEnergyString) {
		maxEnergy = Integer.parseInt(maxEnergyString);
	}
	
	public boolean showCrateInfoButton;
	/**
	 * Returns -1 when the energy schedule has no key above the current level.
	 */
	public int nextEnergyIncreaseLevel(){
		int level = this.getLevel();
		int result; 
		if (level == cachedLevelForMaxEnergy) {
			result = nextEnergyIncreaseLevel;
		} else {			
			this.calculateMaxEnergy();
			result = nextEnergyIncreaseLevel;
		}		
		return result;
	}
	/**
	 * -1 never matches a real level, so the first maxFactories or maxEnergy call always computes.
	 */
	protected int cachedLevelForMaxFactories = -1;
	protected int cachedLevelForMaxEnergy = -1;
	private int maxFactories;
	private int nextFactoryIncreaseLevel;	
	private int maxEnergy;
	private int nextEnergyIncreaseLevel;
		
	
	/**
	 * Goes through addToMeter(0), so it also writes the decayed meter and checkpoint back into the
	 * fields; the returned count is 0 when no DjSet is active or no time has passed.
	 */
	public int getTicksWhenUpdatedMeter(){
		return addToMeter(0);
	}
	/**
	 * Fractional decay over the exact elapsed time; reads without changing any field.
	 */
	public float getSmoothMeter(){
		Number[] resultCell = new Number[3];
		readMeter(resultCell, true);		
		return resultCell[0].floatValue();
	}
	/**
	 * Decay counted in whole periods only, matching what addToMeter stores.
	 */
	public int getMeter(){
		Number[] resultCell = new Number[3];
		readMeter(resultCell, false);		
		return resultCell[0].intValue();
	}
	/**
	 * The overflow test uses the smooth value while the stored value uses whole-period decay.
	 * Example: maxMeter 100, meterLeft 50, period 60, rate 2, 150 elapsed gives smooth 45 and
	 * whole 46 with checkpoint now-30; operand 60 gives 105 > 100 so the meter fills to 100 at
	 * now, operand 10 gives 56 at now-30. Returns the periods consumed, here 2.
	 */
	public int addToMeter(int operand){
		Number[] resultCell = new Number[3];				
		readMeter(resultCell, true);		
		float smoothMeter = resultCell[0].floatValue();
		
		// Reusing the array overwrites slots 0 and 1; slot 2 gets the same period count both
		// times.
		readMeter(resultCell, false);		
		float tmpMeter = resultCell[0].floatValue();			
		int ticksWhenUpdated = resultCell[1].intValue();
		
		if((smoothMeter + operand) > maxMeter){
			tmpMeter = maxMeter;
			ticksWhenUpdated  = GameContext.instance().now();
		} else {
			tmpMeter = (int)tmpMeter + operand;
			// Negative operands can take the meter below zero, so it is clamped.
			if(tmpMeter < 0){
				tmpMeter = 0;
			}
		}		
		
		this.meterLeft = 	(int)tmpMeter;
		this.meterLastCheckpoint = ticksWhenUpdated;		
		// Slot 2 stays null when no decay was applied, hence the 0 default.
		return resultCell[2] != null ? resultCell[2].intValue() : 0;
	}	
	/**
	 * Slot 0 receives the meter value, slot 1 the checkpoint to store, slot 2 the periods consumed
	 * (only on the decay path). An array of any other length is left untouched.
	 */
	private void readMeter(Number[] resultCell, boolean smooth){	
		if(resultCell == null || resultCell.length != 3){
			return;
		}
		int currentTime = GameContext.instance().now();
		float currentMeterLeft = this.meterLeft;		
		DjSet djSet = (DjSet)BoardManager.instance().getCurrentDjSet();
		if(djSet == null){
			//No set consumes the meter
			resultCell[0] = this.meterLeft;
			resultCell[1] = currentTime;
			return;
		}	
		int ratePeriod = djSet.meterPeriod;
		int rateValue = djSet.meterConsumptionRate;		
		float proposedMeter = 0.0f;
		int proposedMeterCheckPoint = 0;
		int missedPeriods = 0;
		// No decay when the set has no period, the checkpoint was never set, or the clock has not
		// advanced; the checkpoint reported is then now.
		if(ratePeriod == 0 || this.meterLastCheckpoint == 0 || currentTime <= this.meterLastCheckpoint){
			//No rates are consumed or time has not progressed
			resultCell[0] = this.meterLeft;
			resultCell[1] = currentTime;
		} else {						
			//Consume rates according to elapsed time				
			int elapsedTimeSinceLastCheckpoint = currentTime - this.meterLastCheckpoint;
			// Example: 150 elapsed with period 60 gives remainder 30 and 2 missed periods.
			int remainder = elapsedTimeSinceLastCheckpoint % ratePeriod;
			missedPeriods = (elapsedTimeSinceLastCheckpoint - remainder) / ratePeriod; 
			
			//Number of whole periods until the meter runs empty
			int timeUntilEmpty = (int)(currentMeterLeft * ratePeriod / rateValue);
			int proposedPeriods = timeUntilEmpty / ratePeriod;
			resultCell[2] = Math.min(proposedPeriods, missedPeriods);
				
			if(!smooth){
				int leftRatesFromMissedPeriods = missedPeriods * rateValue;
				//Current meter can never go below 0
				proposedMeter = Math.max((int)currentMeterLeft - leftRatesFromMissedPeriods, 0);					
				// Once empty the checkpoint moves to now so the spent time is not charged again;
				// otherwise it moves back by the remainder so the partial period carries into the
				// next read (150 elapsed stores now-30).
				if(proposedMeter == 0){
					proposedMeterCheckPoint = currentTime;
				} else {					
					proposedMeterCheckPoint = currentTime - remainder;										
				}					
				resultCell[0] = proposedMeter;
				resultCell[1] = proposedMeterCheckPoint;
			} else {
				//smooth meter
				float leftRatesFromMissedTimes = (elapsedTimeSinceLastCheckpoint / (float)ratePeriod) * rateValue;
				proposedMeter = Math.max(currentMeterLeft - leftRatesFromMissedTimes, 0);
				proposedMeterCheckPoint = currentTime;
				resultCell[0] = Math.max(currentMeterLeft - leftRatesFromMissedTimes, 0);
				resultCell[1] = currentTime;				
			}
		}			
	}
	
	/**
	 * Sets the public boolean field named by key through reflection, then persists it under the
	 * same key. An unknown, non-public or non-boolean field throws before anything is written and
	 * the exception is swallowed; the field is set before the preferences write, so a failure
	 * there leaves the field changed but unsaved.
	 */
	public void setValue(String key, boolean value)
    {
        try {
                Field field;
                field = UserInfo.class.getField(key);
                field.setBoolean(this, value);
                SharedPreferences settings = AppBase.instance().getPreferences();
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean(key, value);
                editor.commit();
        } catch (Exception e) {
                // carry on
        }
    }

	/**
	 * Updates the displayed experience as well.
	 */
	public void setExperience(int amount) {
		this.setExperience(amount, true);
	}
	public static class GainMasteryResult {
		public boolean success;
		public boolean rankedUp;
		public int itemId;
	}
	
	/**
	 * Shifts displayExperience by the same delta, keeping its lag behind experience, then caps it
	 * at the new amount. Example: experience 100, display 90, amount 150 gives display 140. Always
	 * marks the level dirty.
	 */
	public void setExperience(int amount, boolean updateDisplay) {
		if(updateDisplay){
			int delta = amount - this.experience;
			displayExperience = displayExperience + delta;
			if(displayExperience>amount){
				displayExperience = amount;
			}
		}
		levelIsNotDirty = false;
		this.experience = amount;
	}	

	/**
	 * Capped at experience, so the display never runs ahead.
	 */
	public void setDisplayExperience(int amount) {
		displayExperience = amount;
		if(displayExperience > experience){
			displayExperience = experience;
		}
	}

    /**
     * A value that does not parse leaves both times unchanged; an unchanged value leaves
     * clientTime unchanged too.
     */
    public void setServerTime(String serverTimeString) {
        try {
                int newServerTime = Integer.parseInt(serverTimeString);
                if (this.serverTime != newServerTime) {
                        this.serverTime = newServerTime;
                        // Keep clientTime in step with the new serverTime.
                        this.clientTime = (int)(System.currentTimeMillis() / 1000);
                }
        } catch (Exception e) {
                // Just ignore.
        }
    }

    /**
     * Thresholds are tested from highest down and a ratio equal to a threshold gets the higher
     * icon.
     */
    public static String happinessIconForRatio(float ratio){
		GameContext gameContext = GameContext.instance();
		String iconName;
		if(ratio>=gameContext.appConstants.happinessVeryHappy){
			iconName= "happiness_icon_4.png";
		} else if(ratio>= gameContext.appConstants.happinessHappy){
			iconName = "happiness_icon_3.png";
		} else if(ratio >=gameContext.appConstants.happinessNeutral){
			iconName = "happiness_icon_2.png";
		} else {
			iconName = "happiness_icon_1.png";
		}
		
		return iconName;
	}
	
	/**
	 * Persists the six sound and notification flags; commit writes synchronously.
	 */
	public void cacheSettings() {
        SharedPreferences settings = AppBase.instance().getPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isSoundEnabled", isSoundEnabled);
        editor.putBoolean("isMusicSoundEnabled", isMusicSoundEnabled);
        editor.putBoolean("isEffectsSoundEnabled", isEffectsSoundEnabled);
        editor.putBoolean("isNotifyCropsEnabled", isNotifyCropsEnabled);
        editor.putBoolean("isNotifyCropsWateredEnabled", isNotifyCropsWateredEnabled);
        editor.putBoolean("isNotifyCommentsEnabled", isNotifyCommentsEnabled);
        editor.commit();
    }

	/**
	 * Applies to GameContext's userInfo rather than to this instance: a positive delta spends
	 * favor and adds it to the total spent, then checks achievement 60.
	 */
	public void adjustFavorAmount(int delta) {
		GameContext.instance().userInfo.favorAmount -= delta;
		GameContext.instance().userInfo.totalSpentFavorPoints += delta;
		UserAchievement.increaseRankIfNeeded(60, true, true);
	}
    /**
     * Same pattern for cash, checking achievement 70.
     */
    public void adjustCashAmount(long delta) {
        GameContext.instance().userInfo.cash -= delta;
        GameContext.instance().userInfo.totalSpentCash += delta;
        UserAchievement.increaseRankIfNeeded(70, true, true);
    }
	/**
	 * success is false only when the level is below the minimum or the item has no mastery.
	 * Progress is added before the rank checks, so it builds up even past the last rank. On
	 * rank-up progress resets to 0 and any excess is dropped: threshold 100, progress 90, gain 30
	 * ranks up with progress 0, not 20.
	 */
	public GainMasteryResult gainMastery(int itemId, int masteryPointsToGain){
		GainMasteryResult gainMasteryResult = new GainMasteryResult();
		gainMasteryResult.itemId = itemId;
		gainMasteryResult.success = false;
		gainMasteryResult.rankedUp = false;
		
		GameContext gameContext = GameContext.instance();
		if(this.getLevel() < gameContext.appConstants.minimumLevelForItemMastery){
			return gainMasteryResult;
		}
		Item item = Item.loadById(itemId);
		if(!item.hasItemMastery()){
			return gainMasteryResult;
		}
		gainMasteryResult.success = true;
		
		String itemIdString = String.valueOf(itemId);
		HashMap<String, UserItemMastery> mastery = gameContext.userItemMastery();
		UserItemMastery userItemMastery = mastery.get(itemIdString);
		if(userItemMastery == null){
			userItemMastery = new UserItemMastery(itemId, 0, 0);
			mastery.put(itemIdString, userItemMastery);
		}
		userItemMastery.masteryProgress += masteryPointsToGain;
			
		List<?> rankArray = (List<?>)gameContext.itemMastery.get(itemIdString);
		// A rank outside the item's rank list returns success without a rank-up.
		if(userItemMastery.masteryLevel < 0 || userItemMastery.masteryLevel >= rankArray.size()){
			return gainMasteryResult;
		}
		ItemMastery itemMastery = (ItemMastery)rankArray.get(userItemMastery.masteryLevel);
		if(userItemMastery.masteryProgress < itemMastery.masteryThreshold){
			return gainMasteryResult;
		}

		if (itemMastery.rewardCash > 0)
    		this.cash += itemMastery.rewardCash;
    	
    	if (itemMastery.rewardExperience > 0)
    		this.setExperience(this.experience + itemMastery.rewardExperience);
    	
    	 // Stored items are keyed by the decimal id string; an existing entry gets its count
    	 // raised, otherwise a single-count entry is created.
    	 if (itemMastery.rewardItemId > 0)
         {        	 
    		 String rewardItemIdString = String.valueOf(itemMastery.rewardItemId);
    		 Map<String, UserItem> storedItems = gameContext.storedItems();
    		 UserItem userItem = storedItems.get(rewardItemIdString);    		 
    		 if (userItem != null)
    		 {
    			 userItem.count += 1;    			
    		 } else
    		 {
    			userItem = new UserItem();
     			userItem.itemId = itemMastery.rewardItemId;
     			userItem.count = 1;
     			userItem.giftName = "";
     			userItem.lastStoredTime = gameContext.now();
     			storedItems.put(rewardItemIdString, userItem);
    		 }    		 
         }
    	
    	 if (itemMastery.rewardFavorPoints > 0)
             this.favorAmount += itemMastery.rewardFavorPoints;
    	 
    	 gainMasteryResult.rankedUp = true;
    	 
    	userItemMastery.masteryLevel += 1;
	 	userItemMastery.masteryProgress = 0;
		return gainMasteryResult;
	}
	
	/**
	 * Returns the mastery rank just completed, or null when none was completed or the ensemble has
	 * no masteries. Unlike gainMastery, all four rewards are applied without checking that each is
	 * positive.
	 */
	public EnsembleMastery gainMasteryForEnsemble(Ensemble ensemble, int progressAmount){
		EnsembleMastery ensembleMastery = null;
		if (ensemble.masteries == null || ensemble.masteries.size() == 0){
			return null;
		}
		String ensembleIdString = Integer.toString(ensemble.id);
		GameContext gameContext = GameContext.instance();
		HashMap<String, UserEnsembleMastery> ensembleMasteries = gameContext.userEnsembleMastery;
		// Created on first use so the lookup below can store the new entry.
		if(ensembleMasteries == null){
			gameContext.userEnsembleMastery = new HashMap<String, UserEnsembleMastery>();
			ensembleMasteries = gameContext.userEnsembleMastery;
			
		}
		UserEnsembleMastery ueMastery = ensembleMasteries.get(ensembleIdString);
		if(ueMastery == null){
			ueMastery = new UserEnsembleMastery(ensemble.id, 0, 0);
			ensembleMasteries.put(ensembleIdString, ueMastery);
		}
		ueMastery.masteryProgress += progressAmount;
		ensembleMastery = ensemble.getMasteryAtLevel(ueMastery.masteryLevel);
		if(ensembleMastery != null){
			if(ueMastery.masteryProgress >= ensembleMastery.masteryThreshold){
				// Update inventory
				this.cash += ensembleMastery.rewardCash;
				this.favorAmount += ensembleMastery.rewardFP;
				this.setExperience(this.experience + ensembleMastery.rewardExperience);
				BoardManager.instance().storeItem(ensembleMastery.rewardItemId);
				
				ueMastery.masteryLevel+=1;
				ueMastery.masteryProgress = 0;
				return ensembleMastery;
			}			
		}
		return null;
	}
	
	/**
	 * Same per-level caching as maxEnergy, backed by factorySchedule.
	 */
	public int maxFactories(){
		int level = getLevel();
		int result; 
		if (level == cachedLevelForMaxFactories) {
			result = maxFactories;
		} else {			
			this.calculateMaxFactory();
			result = maxFactories;
		}		
		return result;
	}
		
	public int nextFactoryIncreaseLevel(){
		int level = this.getLevel();
		int result; 
		if (level == cachedLevelForMaxFactories) {
			result = nextFactoryIncreaseLevel;
		} else {			
			this.calculateMaxFactory();
			result = nextFactoryIncreaseLevel;
		}		
		return result;
	}

	/**
	 * Picks the highest key not above the current level and the lowest key above it. Example: keys
	 * 1, 5, 10 at level 7 give 5 and 10. If no key is at or below the level, key "0" is looked up;
	 * keys must parse as integers or Integer.valueOf throws.
	 */
	private void calculateMaxFactory() {		
		int currentLevel = getLevel();
		int level = 0;
		int nextLevel = INVALID_LEVEL;
		
		StormHashMap factorySchedule = GameContext.instance().factorySchedule;
		if (factorySchedule != null) {
			for (String key : factorySchedule.keySet()) {
				int keyLevel = Integer.valueOf(key);
				if (keyLevel > level && keyLevel <= currentLevel) {
					level = keyLevel;
				} else if (keyLevel > currentLevel && keyLevel < nextLevel) {
					nextLevel = keyLevel;
				}
			}

			this.maxFactories = factorySchedule.getInt(Integer
					.toString(level));
			this.nextFactoryIncreaseLevel = (nextLevel == INVALID_LEVEL ? -1 : nextLevel);
			this.cachedLevelForMaxFactories = currentLevel;
			
		}		
	}
	
	public boolean unstoreItem(int itemId) {
		return unstoreItem(itemId, 1);
	}
	
	/**
	 * Stored items are keyed by the unrotated id, so the rotation is stripped first. Returns false
	 * when the entry is missing or holds fewer than count; an entry whose count reaches exactly
	 * zero is removed.
	 */
	public boolean unstoreItem(int itemId, int count) {
		Item item = Item.loadById(itemId);
		itemId = item.getUnrotatedItemId();
		if(itemId == 0){
			return false;
		}
		
		Map<String, UserItem> storedItems = GameContext.instance().storedItems();
        UserItem ui = storedItems.get(String.valueOf(itemId));
        if (ui != null) {
                if (ui.count >= count) {
                        if (ui.count == count) {
                                GameContext.instance().storedItems().remove(String.valueOf(itemId));
                        } else {
                                ui.count -= count;
                        }
                        return true;
                }
        }
        return false;
}
	
	/**
	 * Same search as calculateMaxFactory over energySchedule; a null schedule leaves the cached
	 * values and the cache level untouched.
	 */
	private void calculateMaxEnergy() {		
		int currentLevel = this.getLevel();
		int level = 0;
		int nextLevel = INVALID_LEVEL;
		
		StormHashMap growthSchedule = GameContext.instance().energySchedule;
		if(growthSchedule !=null){
			for (String key:growthSchedule.keySet()) {				
				int keyLevel = Integer.valueOf(key);
				if(keyLevel>level && keyLevel <= currentLevel){
					level = keyLevel;
				} else if (keyLevel > currentLevel && keyLevel < nextLevel){
					nextLevel = keyLevel;
				}
			}
			
			maxEnergy = growthSchedule.getInt(Integer.toString(level));
			this.nextEnergyIncreaseLevel = (nextLevel == INVALID_LEVEL ? -1 : nextLevel);
			this.cachedLevelForMaxEnergy = currentLevel;
		}
	}
	
	/**
	 * Level is one more than the index of the first barrier above experience. Example: barriers
	 * 100, 250, 500 give level 1 at 50, level 3 at 260, and size + 1 = 4 at 600.
	 */
	public int getLevel() {
		// Recalculate when experience has changed or no level is cached yet
		if (!this.levelIsNotDirty || cachedLevel == -1) {
			//Find the first barrier that is greater than the current experience
			int idLevelRank = 0;
			boolean found = false;
			List<Integer> levelBarriers = GameContext.instance().levelSchedule;
			for (int i=0; i<levelBarriers.size(); ++i) {
				int value = levelBarriers.get(i);
				if (this.experience < value) {
					idLevelRank = i;
					found = true;
					break;
				}
			}
			//idLevelRank needs to go one up since level is not equal to rank
			if (!found) {
				this.cachedLevel = levelBarriers.size() + 1;
			} else {
				this.cachedLevel = idLevelRank + 1;
			}

			this.levelIsNotDirty = true;
		}

		return cachedLevel;
	}
	
	public StormHashMap savedState(){
		if(this.savedState == null){
			this.savedState = new StormHashMap();
		}
		return this.savedState;
	}
	
	/**
	 * While the bank is being built its base item's level is used. itemLevel is 1-based, so level
	 * 3 reads bankSchedule index 2; no bank, no item or an out-of-range level gives 0.
	 */
	public int bankProtection(){
		int result = 0;
		Cell bankCell = Board.currentBoard().bank();
		if(bankCell != null){
			Item bankItem = bankCell.getItem();
			if(bankItem != null){
				if (bankCell.isBeingBuilt())
					bankItem = bankItem.baseItem();
				if (bankItem != null)
				{
					int itemLevel = bankItem.itemLevel() - 1;       // Adjusting for 0 based index
					if (itemLevel >= 0 && itemLevel < GameContext.instance().bankSchedule.size())
					{
						result = GameContext.instance().bankSchedule.get(itemLevel);
					}
				}				
			}
		}		
		return result;
	}
	
	/**
	 * Replaces any previous map; keys are parsed to Integer and values cast to Integer, so a
	 * non-integer value throws ClassCastException.
	 */
	public void setAchievementRanks(StormHashMap achievementRanks_) {
		this.achievementRanks =  new HashMap<Integer, Integer>();
		
		Iterator<Map.Entry<String, Object>> entries = achievementRanks_.entrySet().iterator();
		while (entries.hasNext()) {
		    Map.Entry<String, Object> entry = entries.next();
		    
		    String key = entry.getKey();
		    Object value = entry.getValue();
		    
		    this.achievementRanks.put(Integer.valueOf(key), (Integer)value);
		}
		
	}
	
	/**
	 * Null or empty avatar falls back to the app's default avatar.
	 */
	public String getAvatar() {
		return this.avatar != null && this.avatar.length() != 0?this.avatar : GameContext.instance().appConstants.defaultAvatar;
	}
	
	public boolean isAvatarSet() {
		return this.avatar != null && this.avatar.length() > 0;
	}
	
	/**
	 * Matches on accountId against each group member; false when there are no group members.
	 */
	public boolean isNeighborProfile(ProfileInfo playerProfile) {
		ArrayList<StormHashMap> groupMembers = GameContext.instance().groupMembers;
		boolean result = false;
		if (groupMembers != null) {
			for (StormHashMap neighbor : groupMembers) {
				if (playerProfile.accountId == neighbor.getInt("accountId")) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Uses the highest schedule key not above the current level, starting from key 1; keys at or
	 * below 1 are never chosen. Example: keys 1, 10, 20 at level 15 read key 10.
	 */
	public int cashRedemptionBasisAtCurrentLevel() {
		int basis = 1;
		int currentLevel = GameContext.instance().userInfo.getLevel();
		for(Object levelKey : GameContext.instance().cashRedemptionSchedule.keySet()) {
			int levelValue = Integer.valueOf((String)levelKey);
			if( levelValue > basis && levelValue <= currentLevel) {
				basis = levelValue;
			}
		}
		
		return GameContext.instance().cashRedemptionSchedule.getInt(String.valueOf(basis));
	}
	
	public boolean isEffectsSoundEnabled() {
		return this.isEffectsSoundEnabled;
	}
	
	// One LevelScheduleMap per schedule map key.
	private StormHashMap scheduleMaps = new StormHashMap();
	
    /**
     * Fetches or creates the LevelScheduleMap for this key and stores it back, so later calls with
     * the same key reuse the same instance.
     */
    public int maxForLevelScheduleKey(int level, StormHashMap schedule, String scheduleMapKey) {
    	
    	LevelScheduleMap scheduleMap;
    	if(scheduleMaps.containsKey(scheduleMapKey)) {
    		scheduleMap = (LevelScheduleMap) scheduleMaps.get(scheduleMapKey);
    	} else {
    		scheduleMap = new LevelScheduleMap();
    	}
    	
    	int max = scheduleMap.maxForLevel(level, schedule);
    	
    	scheduleMaps.put(scheduleMapKey, scheduleMap);
    	
    	return max;
    }
    
    /**
     * Same lookup as maxForLevelScheduleKey, but asks for the next level at which the schedule
     * increases.
     */
    public int nextLevelIncreaseScheduleKey(int level, StormHashMap schedule, String scheduleMapKey) {
    	
    	LevelScheduleMap scheduleMap;
    	if(scheduleMaps.containsKey(scheduleMapKey)) {
    		scheduleMap = (LevelScheduleMap) scheduleMaps.get(scheduleMapKey);
    	} else {
    		scheduleMap = new LevelScheduleMap();
    	}
    	
    	int max = scheduleMap.nextIncreaseLevel(level, schedule);
    	
    	scheduleMaps.put(scheduleMapKey, scheduleMap);
    	
    	return max;
    	
    }

    public boolean hasAccountName() {
    	return accountName != null && accountName.length() > 0;
    }
	
}
