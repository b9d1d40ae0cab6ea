/*
 * Tracks the player's rank for each achievement type and raises it when a tracked value reaches
 * the threshold of the next rank. Values come either from counters on the shared user info or, for
 * other types, from summing the board's item counts over the categories and subcategories the
 * achievement counts. A promotion calls itself again, so several ranks passed at once are granted
 * in one call, and each new rank is copied into the user info's rank map. The item-count check
 * adds up rank changes across achievements and records one change event for them. A server sync
 * adopts any higher server rank and shows the unlocked dialog.
 */
package com.belratix.dolphin.model;

import android.util.Log;

import com.belratix.app.model.BoardManager;
import com.belratix.app.model.GameContext;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.view.AchievementUnlockedDialogView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserAchievement {
	/**
	 * Maps an achievement type to its current rank; a type with no entry reads as rank 0 through
	 * rankForType.
	 */
	protected Map<Integer, Integer> rankByAchievementType;
	
	/**
	 * The value is read once here, so the recursive promotions below compare the same number
	 * against each further threshold.
	 */
	public static void increaseRankIfNeeded(int achievementType, boolean applyRewards, boolean showDialog) {
		int currentAchievementValue = GameContext.instance().userAchievements().currentValueForType(achievementType);

		UserAchievement.increaseRankIfNeeded(achievementType, currentAchievementValue, applyRewards, showDialog);
	}
	
	private static void increaseRankIfNeeded(int achievementType, int currentAchievementValue, boolean applyRewards, boolean showDialog) {
		UserAchievement userAchievements = GameContext.instance().userAchievements();

		// Only the rank directly above the stored one is checked; a stored rank of 2 checks rank
		// 3.
		int rank = userAchievements.rankForType(achievementType) + 1;

		Achievement achievement = Achievement.achievementForType(achievementType);
		if(achievement == null) {
			return;
		}

		AchievementRank achievementRank = achievement.achievementRank(rank);
		if(achievementRank == null) {
			return;
		}

		boolean rankAchieved = false;
		// A threshold of zero or less never grants the rank, so such a rank stops promotion for
		// that type. With a threshold of 100, a value of 120 grants the rank.
		if(achievementRank.threshold > 0 && currentAchievementValue >= achievementRank.threshold) {
			rankAchieved = true;
		}

		if (!rankAchieved) {
			return;
		}

		userAchievements.setRank(rank, achievementType);
		if (applyRewards) {
			achievementRank.applyRewards();
		}

		// check if another rank is already completed and can be achieved at the same time
		UserAchievement.increaseRankIfNeeded(achievementType, currentAchievementValue, applyRewards, false);
		// The rank is read again after the recursion so the dialog and the user info get the
		// highest rank reached. With thresholds 100 and 400 and a value of 500, rank 0 becomes 2
		// and 2 is reported. The recursive call passes false for showDialog, so only this outer
		// call shows a dialog.
		rank = userAchievements.rankForType(achievementType);
		
		if (showDialog) {
			AchievementUnlockedDialogView.viewWithAchievement(AppBase.instance().currentActivity(), achievement, rank).show();
		}
		
		// The rank is copied into the user info only when its map exists; this keeps the later
		// comparison in checkForServerUpdate equal after a local promotion.
		if (GameContext.instance().userInfo.achievementRanks != null) {
			GameContext.instance().userInfo.achievementRanks.put(achievementType, rank);
		}
	}

	public static void increaseItemCountRankIfNeeded(boolean applyRewards, boolean showDialog) {
		if (GameContext.instance().achievements == null) {
			// Ignore achievements if there are none
			return;
		}
		
		// Nested map of category to subcategory to item count on the board.
		HashMap<Integer,HashMap<Integer, Integer> > itemCountByCategory = BoardManager.instance().itemCountByCategory();
		
		int beforeRanks = 0, afterRanks = 0, changedRanks = 0;

		UserAchievement userAchievements = GameContext.instance().userAchievements;

		for(Achievement achievement : GameContext.instance().achievements.values()) {
			if (!achievement.isItemCountAchievement()) {
				continue;
			}
			
			int itemCount = 0;
			
			for (Integer category : itemCountByCategory.keySet()) {
				HashMap<Integer, Integer> itemCountBySubcategory = itemCountByCategory.get(category);
				
				for (Integer subcategory : itemCountBySubcategory.keySet()) {
					if (achievement.isItemCounted(category, subcategory)) {
						itemCount += itemCountBySubcategory.get(subcategory);
					}
				}
			}
			
			// Achievements with no counted items are skipped, so a zero count never promotes.
			if (itemCount <= 0) {
				continue;
			}
			
			// The ranks before and after differ by the number of ranks gained for this
			// achievement; changedRanks sums them, so gains of 1 and 2 give 3.
			beforeRanks = 0;
			if (userAchievements != null) {
				beforeRanks = userAchievements.rankForType(achievement.type());
			}
			UserAchievement.increaseRankIfNeeded(achievement.type(), itemCount, applyRewards, showDialog);
			afterRanks = 0;
			if (userAchievements != null) { 
				afterRanks = userAchievements.rankForType(achievement.type());
			}
			changedRanks += afterRanks - beforeRanks;
		}
		
		// One change event is recorded only when some rank moved, and it is stamped with the
		// context's current time.
		if (changedRanks != 0) {
			ChangeEvent.CheckForItemCountAchievement changeEvent = new ChangeEvent.CheckForItemCountAchievement();
	        GameContext gameContext = GameContext.instance();
	        changeEvent.time = gameContext.now();
	        changeEvent.newRanks = changedRanks;
	        gameContext.addChangeEvent(changeEvent);
		}
	}

	/**
	 * The given map is copied, so setRank never changes the caller's map; a null map gives an
	 * empty one.
	 */
	public UserAchievement(Map<Integer, Integer> achievementRanks) {
		if(achievementRanks != null) {
			rankByAchievementType = new HashMap<Integer, Integer>(achievementRanks);
		} else {
			rankByAchievementType = new HashMap<Integer, Integer>();			
		}
			
	}
	
	public int rankForType(int achievementType) {
		Integer achievementRank = rankByAchievementType.get(achievementType);
		if(achievementRank != null) {
			return achievementRank;
		} else {
			return 0;
		}
	}

	public void setRank(int rank, int achievementType) {
		rankByAchievementType.put(achievementType, rank);
	}

	public void checkForServerUpdate(boolean showDialog) {
		UserInfo userInfo = GameContext.instance().userInfo;
		if(userInfo == null) {
			Log.d("Storm8", "No userInfo present");
			return;
		}
		
		HashMap<Integer, Integer> serverRankByAchievementType = userInfo.achievementRanks;
		
		// The whole maps are compared; an equal or absent server map ends the call without work.
		boolean serverRankDiffersFromClient = (serverRankByAchievementType != null) && !serverRankByAchievementType.equals(rankByAchievementType);
		if(!serverRankDiffersFromClient) {
			return;
		}

		for(Integer achievementType : serverRankByAchievementType.keySet()) {
			if(achievementType == null) {
				continue;
			}

			Integer serverRank = serverRankByAchievementType.get(achievementType);
			Integer clientRank = rankByAchievementType.get(achievementType);
			
			if (serverRank == null) continue;
			if(clientRank == null) {
				clientRank = Integer.valueOf(0);
			}
			
			// Only a higher server rank is applied: its dialog shows the server rank and the rank
			// is then stored locally. A lower server rank is only logged.
			if(clientRank < serverRank) {
				Achievement achievement = Achievement.achievementForType(achievementType);
				if (achievement != null) {
					AchievementUnlockedDialogView achievementDialog = AchievementUnlockedDialogView.viewWithAchievement(AppBase.instance().currentActivity(), achievement, serverRank);
					achievementDialog.show();
				} else {
					Log.d("Storm8", String.format(Locale.ENGLISH, "Unable to get view with achievements: client='%s' server='%s'", rankByAchievementType.toString(), serverRankByAchievementType.toString()));
				}
				setRank(serverRank, achievementType);
			} else if(clientRank > serverRank) {
				Log.d("Storm8", String.format(Locale.ENGLISH, "Discovered an achievement rank sync error: client='%s' server='%s'", rankByAchievementType.toString(), serverRankByAchievementType.toString()));
			}
		}
		
		// More achievement types on the client than on the server is logged as a sync error.
		if(rankByAchievementType.size() > serverRankByAchievementType.size()) {
			Log.d("Storm8", String.format(Locale.ENGLISH, "Discovered an achievement rank sync error: client='%s' server='%s'", rankByAchievementType.toString(), serverRankByAchievementType.toString()));
		}
	}

	public int currentValueForType(int achievementType) {
		switch (achievementType) {
			// These fixed type codes read running totals from the user info; any other code falls
			// to the item count below.
			case 80 : // collected food
				return GameContext.instance().userInfo.totalCollectedFood;
			case 10 : // harvestings
				return GameContext.instance().userInfo.totalHarvestings;
			case 50 : // waterings
				return GameContext.instance().userInfo.totalWaterings;
			case 30 : // sent gifts
				return GameContext.instance().userInfo.totalSentGifts;
			case 40 : // collected gifts
				return GameContext.instance().userInfo.totalCollectedGifts;
			case 70 : // spent cash
				return GameContext.instance().userInfo.totalSpentCash;
			case 60 : // spent favor points
				return GameContext.instance().userInfo.totalSpentFavorPoints;
			case 20 : // friend count, excluding the user
				// The group size minus one leaves the user out, so a group of 5 gives 4 friends.
				return GameContext.instance().userInfo.groupSize - 1;
			default:
				// The default case sums the board item counts the same way
				// increaseItemCountRankIfNeeded does.
				Achievement achievement = Achievement.achievementForType(achievementType);
				
				int itemCount = 0;
				
				HashMap<Integer,HashMap<Integer, Integer> > itemCountByCategory = BoardManager.instance().itemCountByCategory();
				
				for (Integer category : itemCountByCategory.keySet()) {
					HashMap<Integer, Integer> itemCountBySubcategory = itemCountByCategory.get(category);
					
					for (Integer subcategory : itemCountBySubcategory.keySet()) {
						if (achievement.isItemCounted(category, subcategory)) {
							itemCount += itemCountBySubcategory.get(subcategory);
						}
					}
				}
				
				return itemCount;
		}
	}

	/**
	 * Returns how much the value must still rise to reach the next rank's threshold. It returns 0
	 * when there is no next rank, the threshold is not positive, or the value already meets it.
	 * For example, a threshold of 50 with a value of 35 gives 15.
	 */
	public int valueIncreaseNeededForType(int achievementType) {
		int rank = GameContext.instance().userAchievements.rankForType(achievementType) + 1;
		Achievement achievement = Achievement.achievementForType(achievementType);
		AchievementRank achievementRank = achievement.achievementRank(rank);

		int currentAchievementValueRequired = achievementRank != null ? achievementRank.threshold : 0;
		if(currentAchievementValueRequired > 0) {
			int currentAchievementValue = currentValueForType(achievementType);
			int increaseNeeded = currentAchievementValueRequired - currentAchievementValue;
			if(increaseNeeded > 0) {
				return increaseNeeded;
			}
		}

		return 0;
	}
}
