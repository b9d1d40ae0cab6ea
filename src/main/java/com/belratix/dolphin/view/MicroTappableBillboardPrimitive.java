package com.belratix.dolphin.view;

import com.belratix.dolphin.controllers.InputHandling.MicroTappable;
import com.belratix.dolphin.drive.BillboardPrimitive;
import com.belratix.dolphin.drive.geometry.Vertex;

// A micro-tappable lying in the middle of a grid cell; a tap on it collects its reward.
public class MicroTappableBillboardPrimitive extends BillboardPrimitive {
    public int rewardIndex;

    public MicroTappableBillboardPrimitive(int rewardIndex, int x, int z) {
        this.rewardIndex = rewardIndex;
        // Adding 0.5 centres it in its grid cell on the ground. For example, cell (2, 3) lies at
        // (2.5, 0, 3.5).
        position = Vertex.make(x + 0.5f, 0, z + 0.5f);
    }

    @Override
    public boolean touchReleased() {
        // Returning true reports the touch as taken by this billboard.
        MicroTappable.instance().collect(this);
        return true;
    }
}
