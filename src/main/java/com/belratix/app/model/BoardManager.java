/*
 * Game-side board manager that wraps the cafe base manager to apply restaurant rules when cells
 * are added, sold, stored or harvested, and then refreshes the market tab UI. addCell first tries
 * to restore the item through unstore and only buys through the base class when that fails,
 * flushing cached quantity changes when cash may run short. sellCell and storeCell both refuse to
 * remove the last host table and flush cached changes before moving a counter. harvestContractCell
 * needs a counter to serve into; it then records a change event, clears the cell and hands out
 * experience, mastery, quest and achievement progress. The remaining methods list host tables,
 * pick a free table and count items including wall decorations.
 */
package com.belratix.app.model;

import com.belratix.app.R;
import com.belratix.app.controllers.helpers.TutorialParser;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.view.MessageDialogView;
import com.belratix.cafe.CafeBoardManager;
import com.belratix.dolphin.controllers.InputHandling.InteractiveReward;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.BoardFeature;
import com.belratix.dolphin.model.BoardManagerBase;
import com.belratix.dolphin.model.ChangeEvent;
import com.belratix.dolphin.model.MarketTab;
import com.belratix.dolphin.model.QuestManager;
import com.belratix.dolphin.model.UserAchievement;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.model.Wall;
import com.belratix.dolphin.model.WallFeature;
import com.belratix.dolphin.model.WallFeatureManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BoardManager extends CafeBoardManager {

	/**
	 * Created lazily by instance() on first call and shared after that; nothing here resets it.
	 */
	private static BoardManager instance = null;

	public static BoardManager instance() {
		if (instance == null)
            instance = new BoardManager();
		return instance;
	}
	
	//=========================================================================

	@Override
	public Cell addCell(Vertex point, int itemId) { // use alignment
		// The aligned id replaces the requested one, so the unstore attempt, the cost check and
		// the appliance check below all use it.
		itemId = alignChairWithTable(point, itemId);
		
		// A non-null result means the cell was placed without going through super.addCell, so no
		// cost check or flush happens on that path.
		Cell returnValue = unstore(point, itemId);

		if (returnValue != null) {
			Item item = Item.loadById(itemId);
			// Only items with the 4 bit set in flags force a full tab refresh; item views are
			// updated on this path either way.
			if ((item.flags & 4) != 0) {
				CallCenter.getGameActivity().marketTabView.refresh();
			}
			CallCenter.getGameActivity().marketTabView.updateItemViews();
		} else {
			Item item = Item.loadById(itemId);
			// Cash still available is cash minus the cached delta; with cash 500, delta 100 and
			// cost 450, 450 > 400, so pending changes are flushed before buying.
			if (item.cost > GameContext.instance().userInfo.cash - cachedCashDelta()) {
				//we need the money to build, flush
				flushCachedQuantityChanges();
			}
			
			returnValue = super.addCell(point, itemId);
		}
		
		// Runs after both the unstore path and the purchase path, so placing an appliance always
		// refreshes the factory overlay.
		if (Item.loadById(itemId).isAppliance()) {
			CallCenter.getGameActivity().marketTabView.updateFactoryOverlay();
		}
		return returnValue;
	}
	
	@Override
	public boolean sellCell(Cell cell) {
		
		
		// Cells whose item id is 0 are never sold and fall through to return false.
		if (cell.getItem().id != 0) {
			if (cell.getItem().isWallDecoration()) {
				// Wall decorations are sold through WallFeatureManager, not the base class; wall
				// type 1 indexes the slot by x / 120 and any other type by z / 120, so x = 360
				// gives slot 3. A failed sale falls through to false.
				int wallType = wallTypeAt(cell.getPoint());
				
				if (wallType == 1) {
					if (WallFeatureManager.instance().sellWallDecoration(cell.x / 120, 1)) {
						return true;
					}
				} else {
					if (WallFeatureManager.instance().sellWallDecoration(cell.z / 120, 2)) {
						return true;
					}
				}
			} else {
				//keep the last host table on the ground
				if (cell.getItem().isHostTable()) {
					if (GameContext.instance().board.hostTableCount() == 1) {
						return false;
					}
				}
				
				// Pending quantity changes are flushed before a counter leaves the board.
				if (cell.getItem().isCounter()) {
					flushCachedQuantityChanges();
				}
				
				if (super.sellCell(cell)) {
					// The overlay is refreshed only after the base sale succeeds.
					if (cell.getItem().isAppliance()) {
						CallCenter.getGameActivity().marketTabView.updateFactoryOverlay();
					}
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public boolean storeCell(Cell cell) {
		// Applies the same id-0, last-host-table and counter guards as sellCell, but has no
		// wall-decoration branch.
		boolean done = false;
		
		if (cell.getItem().id != 0) {
			//keep the last host table on the ground
			if (cell.getItem().isHostTable()) {
				if (GameContext.instance().board.hostTableCount() == 1) {
					return false;
				}
			}
			
			if (cell.getItem().isCounter()) {
				flushCachedQuantityChanges();
			}		
			
			if (super.storeCell(cell)) {
				if (cell.getItem().isAppliance()) {
					CallCenter.getGameActivity().marketTabView.updateFactoryOverlay();
				}
					
				// The label list holds the value 1 and the storage_small drawable id, shown as an
				// animated label at the cell's point after a successful store.
				List<Long> array = new ArrayList<Long>();
				array.add((long) 1);
				array.add((long) R.drawable.storage_small);
				
				CallCenter.getGameActivity().showAnimatedLabel(array, cell.getPoint());
				
				done = true;
			}
		}
		
		return done;
	}
	
	@Override
	public boolean harvestContractCell(Cell cell) {
		// serveItem is given the contract's secondary item and its quantity and returns the
		// counter that took it; null means there is nowhere to put the food.
		if (canHarvestContractCell(cell)) {
			Cell theCounter = serveItem(cell.secondaryItemId, cell.getSecondaryItem().quantity);
			
			if (theCounter == null) {
				StormHashMap dict = new StormHashMap();
				dict.put("headerImage", "header_failure.png");
				dict.put("description", CallCenter.getGameActivity().getResources().getString(R.string.error_no_counter));
				MessageDialogView.getView(CallCenter.getGameActivity(), dict).show();
				
				//switch to the tab
				int counterTab = -1;
				// Picks the first market tab whose category is Item.COUNTER; if there is none, the
				// tab stays as it is. The contract stays unharvested because the method returns
				// false.
				for (int i = 0; i < GameContext.instance().marketTabs.size(); ++i) {
					MarketTab mt = GameContext.instance().marketTabs.get(i);
					if (mt.category == Item.COUNTER) {
						counterTab = i;
						break;
					}
				}
				
				if (counterTab >= 0) {
					CallCenter.getGameActivity().marketTabView.selectTab(counterTab);
				}
				
				return false;
			}
			
			// The event records both the harvested cell's and the receiving counter's coordinates,
			// stamped with the context's current time.
			ChangeEvent.HarvestRestaurantContractCell e = new ChangeEvent.HarvestRestaurantContractCell();
			e.time = GameContext.instance().now();
			e.x = cell.x;
			e.z = cell.z;
			e.itemId = cell.itemId;
			e.counterX = theCounter.x;
			e.counterZ = theCounter.z;
			GameContext.instance().addChangeEvent(e);
			// Captured before secondaryItemId is cleared, because the reward and tutorial calls
			// below still need it.
			Item secondaryItem = cell.getSecondaryItem();
			
			// Resets the cell to an empty contract: no secondary item, state 0, start time 0 and
			// no flags.
			cell.secondaryItemId = 0;
			cell.setState(0);
			cell.setStartTime(0);
			cell.flags = 0;
			
			cell.refreshView();
			
			//harvest rewards
			InteractiveReward.instance().addReward(InteractiveReward.RewardType.Experience, secondaryItem.harvestExperience, cell);
			
			//Mastery points
			UserInfo userInfo = GameContext.instance().userInfo;
			// Mastery goes to the counter's secondary item id, not the harvested cell's, with the
			// amount taken from appConstants.
			UserInfo.GainMasteryResult result = userInfo.gainMastery(theCounter.secondaryItemId, GameContext.instance().appConstants.masteryPointsForHarvestingItem);
			
		    BoardManagerBase.showItemMasteryRankedUpDialog(result);
			
			QuestManager.instance().harvestContract(theCounter.getSecondaryItem());
			TutorialParser.instance().harvestContract(secondaryItem.id);
			
			userInfo.totalHarvestings++;
			UserAchievement.increaseRankIfNeeded(10, true, true);
			
			return true;
		}
		
		return false;
	}

	
	
	/**
	 * Scans every cell of the current board and skips host tables still under construction.
	 */
	public List<Cell> hostTables() {
		List<Cell> hostTables = new ArrayList<Cell>();
		for (Cell cell : Board.currentBoard().getCells()) {
			if (cell.getItem().isHostTable() && !cell.isUnderConstruction()) {
				hostTables.add(cell);
			}
		}
		return hostTables;
	}

	// Picks a random unoccupied, unreserved table with its chairs, or null if none
	public Cell[] findFreeTable(Wall.RestaurantDoor fromDoor) {
		List<Cell[]> tables = Board.currentBoard().tablesWithChairs(fromDoor);
		List<Cell[]> unoccupiedTables = new ArrayList<Cell[]>();
		for (Cell[] table : tables) {
			
			// Element 0 of each group is checked for a seated avatar and element 1 for a
			// reservation.
			if (table[0].getAvatar() == null && !table[1].isTableReserved()) {
				unoccupiedTables.add(table);
			}
		}
		
		if (unoccupiedTables.size() == 0) {
			return null;
		} else {
			// Math.random() is in [0, 1), so the index stays below size; with 3 free tables, 0.7
			// gives index 2.
			int index = (int) (Math.random() * unoccupiedTables.size());
			return unoccupiedTables.get(index);
		}
	}
	
	@Override
	public HashMap<Integer, HashMap<Integer, Integer>> itemCountByCategory() {
		// Starts from the base counts and adds one for each decorated slot on both walls into the
		// same category/subcategory map.
		HashMap<Integer, HashMap<Integer, Integer>> countBySubcategoryByCategory = super.itemCountByCategory();
		// add wall decorations
		WallFeature wallFeature = (WallFeature) GameContext.instance().board.boardFeatureForType(BoardFeature.FeatureType.WALL_FEATURE_TYPE);
		List<Wall> walls = Arrays.asList (wallFeature.wallx(), wallFeature.wallz());
		for (Wall wall : walls) {
			// Each slot across the width of the x wall and the z wall is visited; slots whose id
			// loads no item are skipped.
			for (int i = 0; i < wall.getWidth(); ++i) {
				int itemId = wall.getDecorationItemId(i);
				Item item = Item.loadById(itemId);
				
				if (item != null) {
					Integer category = item.category;
					Integer subcategory = item.subcategory;
				
					HashMap<Integer, Integer> countBySubcategory = countBySubcategoryByCategory.get(category);
					if (countBySubcategory == null) {
						countBySubcategory = new HashMap<Integer, Integer>();
						countBySubcategoryByCategory.put(category, countBySubcategory);
					}
					
					Integer count = countBySubcategory.get(subcategory);
					
					// A first hit stores 1; two decorations with the same category and subcategory
					// end at 2.
					if (count == null) {
						countBySubcategory.put(subcategory, 1);
					} else {
						count = count +1;
						countBySubcategory.put(subcategory, count);
					}
				}
			}
		}
		
		return countBySubcategoryByCategory;
	}
}
