package com.belratix.dolphin.view;

import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.DriveStar;

// The view of the micro-tappables: one billboard per micro-tappable on the board.
public class MicroTappableDriveStar extends DriveStar {
    public MicroTappableDriveStar(DriveModel m) {
        super(m);
    }

    public void addMicroTappableBillboard(int rewardIndex, int x, int z) {
        new MicroTappableBillboardPrimitive(rewardIndex, x, z);
    }

    public void collect(MicroTappableBillboardPrimitive billboard) {
        billboard.dealloc();
    }
}
