/*
 * Draws a board cell and keeps one halo billboard for it, made on the first refresh and released
 * on dealloc; each refresh reloads the halo texture from the shared star data and shows the halo
 * only while the cell is a phantom.
 */
package com.belratix.dolphin.view;

import com.belratix.app.model.GameContext;
import com.belratix.base.StormHashMap;
import com.belratix.dolphin.drive.DriveModel;

// The view of a board cell; a phantom cell (being placed) shows its halo.
public class FarmDriveStar extends GroundAndWallDriveStar {
    private FarmBillboardPrimitive haloBillboard;

    public FarmDriveStar(DriveModel m) {
        super(m);
    }

    // how the item is drawn
    public StormHashMap itemView() {
        return cell().getItem().view;
    }

    public String haloTexture() {
        return GameContext.instance().driveStarData.getString("haloTexture");
    }

    @Override
    public void refresh() {
        // Made once, so later refreshes reuse the same billboard instead of adding another.
        if (haloBillboard == null) {
            haloBillboard = new FarmBillboardPrimitive(this);
        }
        haloBillboard.setTextureFile(haloTexture());
        haloBillboard.setHidden(!cell().phantom);
    }

    @Override
    public void dealloc() {
        if (haloBillboard != null) {
            haloBillboard.dealloc();
            // Nulled so a refresh after dealloc builds a new billboard rather than touching the
            // released one.
            haloBillboard = null;
        }
        super.dealloc();
    }
}
