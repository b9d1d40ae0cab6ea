/*
 * Small popup placed above a cell's item. detailsShouldShow chooses between a name-only view and a
 * name-plus-progress view. updatePosition projects the item's position to screen coordinates and
 * sets layout margins. refreshData picks the name and progress text from the cell's state and
 * toggles the labels to match.
 */
package com.belratix.app.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.util.StringUtil;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.ScreenMetrics;
import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.view.ItemDetailsViewBase;

import java.util.Locale;

public class ItemDetailsView extends ItemDetailsViewBase {
	protected static ItemDetailsView instance = null;
	
	public static ItemDetailsView instance() {
		return CallCenter.getGameActivity().getItemDetailsView();
	}
	
	/**
	 * Layout size before scaling; updatePosition multiplies these by the display density.
	 */
	protected static int WIDTH = 146;
	protected static int HEIGHT = 46;
	
	@Override
	protected int getLayoutWidth() {
		return WIDTH;
	}
	
	@Override
	protected int getLayoutHeight() {
		return HEIGHT;
	}
	
	public ItemDetailsView(Context context) {
        super(context);
    }

	@Override
	protected boolean detailsShouldShow() {
		// Stays true in market tab mode. On the player's own board, a stove with no secondary item
		// gives false. An own stove whose preprocessing is done but not yet at 100%, or an own
		// counter holding an item, also stays true; every other case defers to the base class.
		boolean onlyDetails = true;
		
		if (CallCenter.getGameActivity().isMarketTabMode()) {
			onlyDetails = true;
		} else {
			boolean isForeign = GameContext.instance().isCurrentBoardForeign();
			if (!isForeign && this.cell != null && this.cell.getItem().isStove() && this.cell.secondaryItemId == 0) {
				onlyDetails = false;
			} else if ((isForeign || this.cell == null || !this.cell.getItem().isStove() || this.cell.secondaryItemId == 0 
					 || !this.cell.isPreprocessingCompleted() || this.cell.percentCompleted() == 1.0f)
					  && (isForeign || this.cell == null || !this.cell.getItem().isCounter() || this.cell.secondaryItemId == 0)) {
				onlyDetails = super.detailsShouldShow();
			}
		}
		
		return onlyDetails;
	}

	@Override
	protected void updatePosition() {
		// Lifts the anchor by the item's detail offset before adjusting for the item's footprint.
		Vertex offset = Vertex.make(0.0f, cell.getItem().getOffsetDetail(), 0.0f);
		
		Item attachedItem = cell.getItem();
		// Integer division by 120: width 240, height 120 gives 1, shifting x by 0.5; width 120,
		// height 360 gives -2, shifting z by 1.0.
		int directionDiff = ( attachedItem.width - attachedItem.height ) / 120;
		if ( directionDiff > 0 ) {
			offset.x = offset.x + (float)directionDiff/2.0f;
		}
		else if ( directionDiff < 0 ) {
			offset.z = offset.z - (float)directionDiff/2.0f;
		}
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		   
		float scale = dm.density;

		Vertex itemOffset = cell.getItem().getOffset();
		
		CGPoint p = DriveEngine.currentScene.screenCoordinatesForVertex(cell.getPoint().add(offset).add(itemOffset));
		
		//in order to make the details appear on the top of the item
		float l = Math.abs(itemOffset.x - itemOffset.z) / Math.max(Math.max( Math.abs( itemOffset.x ), Math.abs( itemOffset.z )), 0.01f);
		if (l > 0.1f) {
			p = DriveEngine.currentScene.screenCoordinatesForVertex(cell.getPoint().add(offset));
		}
		
		// Centres the popup horizontally on the projected point.
		p.x -= getLayoutWidth() * scale / 2.0f;
		
		// Stoves and counters are raised by 1.5 layout heights; other items by half a height plus
		// 10% of the oriented screen height scaled by camera zoom.
		if (!cell.getItem().isStove() && !cell.getItem().isCounter()) {
			p.y -= (getLayoutHeight() * scale / 2 + 0.1 * ScreenMetrics.orientedHeight() * DriveEngine.currentScene.getCamera().zoomFactor());
		} else {
			p.y -= getLayoutHeight() * scale * 1.5;
		}
			
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins((int)p.x, (int)p.y, 0, 0);
		setLayoutParams(lp);
	}

	@Override
	protected void refreshData() {
		String name = cell.getItem().name;
		String pct = "";
		
        // In market tab mode the progress text stays empty.
        if (CallCenter.getGameActivity().isMarketTabMode()) {
        	
        } else {
			// Checks run in order: ready, spoiled, time to maturity, counter plates, then factory
			// stage; the first match wins.
			if (cell.percentCompleted() == 1.0f) {
				pct = "Ready to Serve";
			} else if (cell.isDead()) {
				pct = "Spoiled";
			} else if (cell.getItem().maturity > 0) {
				pct =  StringUtil.shortTimeRemainingString(cell.secondsToMaturity());
			} else if (cell.getItem().isCounter() && cell.secondaryItemId > 0) {
				name = cell.getSecondaryItem().name;
				pct =  String.format(Locale.ENGLISH, "%d plates", cell.getState());
			} else if (cell.getItem().isFactory() && cell.secondaryItemId > 0) {
				name = cell.getSecondaryItem().name;
				if (cell.isPreprocessingCompleted()) {
			        pct = StringUtil.shortTimeRemainingString(cell.secondsToMaturity());
				} else {
					pct =  String.format(Locale.ENGLISH, "Stage %d", cell.getState());
				}
			}
        }
        
        // Shows either the single visitor name label or the name and progress pair; both name
        // labels get the same text below.
        if (onlyDetails) {
        	visitorNameLabel.setVisibility(View.VISIBLE);
        	nameLabel.setVisibility(View.INVISIBLE);
        	percentLabel.setVisibility(View.INVISIBLE);
        } else {
        	visitorNameLabel.setVisibility(View.INVISIBLE);
        	nameLabel.setVisibility(View.VISIBLE);
        	percentLabel.setVisibility(View.VISIBLE);
        }
		
			nameLabel.setText(name);
			visitorNameLabel.setText(name);
			percentLabel.setText(pct);
	}

}
