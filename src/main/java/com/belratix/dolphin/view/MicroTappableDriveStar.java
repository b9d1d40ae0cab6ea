/*
 * Keeps the board's micro-tappable billboards in a list. Each add places a new billboard for a
 * reward on a grid cell, collect removes one and releases it, and billboardList gives the engine
 * an array of those left.
 */
package com.belratix.dolphin.view;

import com.belratix.dolphin.drive.BillboardPrimitive;
import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.DriveStar;

import java.util.ArrayList;
import java.util.List;

// The view of the micro-tappables: one billboard per micro-tappable on the board.
public class MicroTappableDriveStar extends DriveStar {
    private final List<MicroTappableBillboardPrimitive> billboards = new ArrayList<MicroTappableBillboardPrimitive>();

    public MicroTappableDriveStar(DriveModel m) {
        super(m);
    }

    public void addMicroTappableBillboard(int rewardIndex, int x, int z) {
        billboards.add(new MicroTappableBillboardPrimitive(rewardIndex, x, z));
    }

    public void collect(MicroTappableBillboardPrimitive billboard) {
        billboards.remove(billboard);
        billboard.dealloc();
    }

    @Override
    public BillboardPrimitive[] billboardList() {
        // A new array on each call, so collecting during a pass over the result does not disturb
        // that pass.
        return billboards.toArray(new BillboardPrimitive[0]);
    }
}
