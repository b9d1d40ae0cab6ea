package com.belratix.dolphin.drive;

// The view of a DriveModel in the scene; its billboards are what it shows.
public class DriveStar {
    protected final DriveModel model;

    public DriveStar(DriveModel model) {
        this.model = model;
    }

    public void refresh() {
    }

    public BillboardPrimitive[] billboardList() {
        return new BillboardPrimitive[0];
    }

    // takes the view's billboards out of the scene
    public void dealloc() {
        for (BillboardPrimitive billboard : billboardList()) {
            if (billboard != null) {
                billboard.dealloc();
            }
        }
    }
}
