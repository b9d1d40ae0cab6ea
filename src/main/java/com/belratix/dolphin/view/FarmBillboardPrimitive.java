/*
 * A billboard that reads its position from its owner's cell on every call, so it stays on the cell
 * wherever the cell is.
 */
package com.belratix.dolphin.view;

import com.belratix.dolphin.drive.BillboardPrimitive;
import com.belratix.dolphin.drive.geometry.Vertex;

// A billboard standing on its owner's cell.
public class FarmBillboardPrimitive extends BillboardPrimitive {
    public int priority;
    public boolean horizontalFlip;
    private final FarmDriveStar owner;

    public FarmBillboardPrimitive(FarmDriveStar owner) {
        this.owner = owner;
    }

    @Override
    public Vertex getPosition() {
        return owner.cell().getPoint();
    }
}
