package com.belratix.dolphin.controllers.InputHandling;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.util.SoundEffect;
import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.DriveStar;
import com.belratix.dolphin.model.ChangeEvent;
import com.belratix.dolphin.model.UserExpansion;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.view.MicroTappableBillboardPrimitive;
import com.belratix.dolphin.view.MicroTappableDriveStar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single shared model that scatters tappable rewards over grid cells of the board and of completed
 * expansions. It keeps at most maxNumberMicroTappable alive and places at most one per
 * microtappableInterval seconds.
 */
public class MicroTappable extends DriveModel {
	private static final int BORDER_BUFFER = 2;
	protected int microTappableCount = 0;
	private static MicroTappable instance;
	
	/**
	 * last time (in seconds since epoch) that a microtappable was placed
	 */
	protected int previousMicroTappableTime = 0;

	/**
	 * Lazily creates the one instance on first call; the private constructor leaves this as the
	 * only way to get one.
	 */
	public static MicroTappable instance() {
		if (MicroTappable.instance == null) {
			MicroTappable.instance = new MicroTappable();
		}
		return MicroTappable.instance;
	}
	
	private MicroTappable () {
		super();
	}
	
    public MicroTappableDriveStar microTappableDriveStar() {
        // Relies on driveStarInstanceForThisModel creating a MicroTappableDriveStar, or this cast
        // fails.
        return (MicroTappableDriveStar)this.associatedView();
    }
	
	/**
	 * Sets data needed for MicroTappable placement, and adds the microTappable to the view.
	 * Does not verify validity of the microTappable placement.
	 */
	private void setPlacementInfo(int x, int z) {
		microTappableCount++;
		
		int xValue = x;
		int zValue = z;
	    int indexPicked = 0;
	    
	    //put in the bounds of the farm/board
	    GameContext gcontext = GameContext.instance();
	    
	    // Only the upper edge is clamped, and only when the value is at least BORDER_BUFFER. With
	    // width 10, x 9 becomes 8 and x 1 is kept.
	    if ( (xValue >= BORDER_BUFFER) && xValue > (gcontext.board.boundingBox().width - BORDER_BUFFER)) {
	    	xValue = (int)(gcontext.board.boundingBox().width - BORDER_BUFFER);
	    }
	    if ( (zValue >= BORDER_BUFFER) && zValue > (gcontext.board.boundingBox().height - BORDER_BUFFER)) {
	    	zValue = (int)(gcontext.board.boundingBox().height - BORDER_BUFFER);
	    }

		if ( gcontext.microTappableRewardInfo.size() > 0 ) {
	        //pick ONE randomly to display
	    	indexPicked = (int)(Math.random() * gcontext.microTappableRewardInfo.size());
		    microTappableDriveStar().addMicroTappableBillboard(indexPicked, xValue, zValue);
		}
	}

	/**
	 * both initializes MicroTappables, and periodically spawns new ones.
	 */							      
	public void update() {
	    GameContext gcontext = GameContext.instance();
	    //randomly scatter throughout the main board and all completed expansions
		if ( ((System.currentTimeMillis() / 1000) - previousMicroTappableTime) < gcontext.appConstants.microtappableInterval ) {
			return;
		} else if ( microTappableCount >= gcontext.appConstants.maxNumberMicroTappable ) {
			return;
		}

		// A grid cell spans 120 units and partial cells are dropped: a 1200 x 960 board gives 10 x
		// 8 = 80 cells.
		int gridCellsWidth = gcontext.board.width / 120;
		int gridCellsOnBoard = gridCellsWidth * (gcontext.board.height / 120);
		int gridCellInExpansions = 0;
		
		List<UserExpansion> completedExpansions = new ArrayList<UserExpansion>();
		// Completed expansions are collected in this order so the walk below visits them in the
		// same order they were counted.
		for (UserExpansion uexp : gcontext.board.userExpansions.values()) {
			if (uexp != null && uexp.isComplete()) {
				completedExpansions.add(uexp);
				gridCellInExpansions += (uexp.expansion().width / 120) * (uexp.expansion().height / 120);
			}
		}
		int totalGridCells = gridCellsOnBoard + gridCellInExpansions;

		// Picks one cell uniformly over the board and all completed expansions together.
		int loc = (int)(Math.random() * totalGridCells);
		
		int boardZ = 0;
		int boardX = 0;
		
		// Indexes past the board fall into expansions. With 80 board cells and expansions of 20
		// and 30 cells, loc 110 becomes 30, then 10 in the second expansion.
		if (loc >= gridCellsOnBoard) {
			loc -= gridCellsOnBoard;
			for (UserExpansion uexp : completedExpansions) {
				int expGridCellsWidth = uexp.expansion().width / 120;
				int expGridCellsOnBoard = expGridCellsWidth * (uexp.expansion().height / 120);
				if (loc < expGridCellsOnBoard) {
					// Row is loc / width and column is loc % width, shifted by the expansion's
					// origin in cells. With width 5, loc 7 is row 1, column 2.
					boardZ = (int)(loc / expGridCellsWidth + uexp.expansion().rect().y / 120.0F);
					boardX = (int)(loc % expGridCellsWidth + uexp.expansion().rect().x / 120.0F);
					break;
				} else {
					loc -= expGridCellsOnBoard;
				}
			}
		} else {
			boardZ = loc / gridCellsWidth;
			boardX = loc % gridCellsWidth;
		}
		
		setPlacementInfo(boardX,  boardZ);

		// Set only after a placement; the early returns above leave the timer running.
		previousMicroTappableTime = (int)(System.currentTimeMillis() / 1000);
	}
	/**
	 * removes the MicroTappable and updates the user.  Call to this method comes from the MicroTappableBillboardPrimitive touchReleased method
	 */
	public void collect(MicroTappableBillboardPrimitive tappableBillboard) {
	    //give the person the item/points/cash
		GameContext gcontext = GameContext.instance();
		// rewardIndex is the index chosen in setPlacementInfo, so it must still be valid in
		// microTappableRewardInfo.
		StormHashMap tappableInfo = gcontext.microTappableRewardInfo.get(tappableBillboard.rewardIndex);
		 
		int tappableId = tappableInfo.getInt("id"); 
		int experience = tappableInfo.getInt("experience");
		int cash = tappableInfo.getInt("cash");
		
		UserInfo userInfo = gcontext.userInfo;
		userInfo.cash += cash;
		userInfo.setExperience(userInfo.experience + experience);
		
		// Amount and icon alternate in pairs: experience first, then cash.
		Long[] param = new Long[] {
				Long.valueOf(experience),
				Long.valueOf(R.drawable.exp_small),
				Long.valueOf(cash),
				Long.valueOf(R.drawable.coins_small),
		};
		CallCenter.getGameActivity().showAnimatedLabel(Arrays.asList(param),
				tappableBillboard.getPosition().add(tappableBillboard.getOffset()));
		
		// generate a change event with type = micro tappable
		ChangeEvent.MicroTappable microTappable = new ChangeEvent.MicroTappable();
		microTappable.time = gcontext.now();
		microTappable.tappableId = tappableId;
		gcontext.addChangeEvent(microTappable);
		
		//command view to remove the collected billboard (we can't via simple housekeeping since we're purposely removing the billboard as opposed to another object removing it)
		microTappableDriveStar().collect(tappableBillboard);
		
		// Frees a slot so update can spawn again once the interval has passed.
		microTappableCount--;
		
	    SoundEffect.play("found_cash");
		
	}

    @Override
    public DriveStar driveStarInstanceForThisModel() {
        return new MicroTappableDriveStar(this);
    }	
}
