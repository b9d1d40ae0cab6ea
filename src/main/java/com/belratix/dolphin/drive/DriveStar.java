package com.belratix.dolphin.drive;

// The view of a DriveModel in the scene; its billboards are what it shows.
public class DriveStar {
    protected final DriveModel model;

    public DriveStar(DriveModel model) {
        this.model = model;
    }

    /**
     * Empty here, and billboardList gives no billboards either.
     */
    public void refresh() {
    }

    public BillboardPrimitive[] billboardList() {
        // A new empty array on every call, so a plain view shows nothing.
        return new BillboardPrimitive[0];
    }

    // a view that makes billboards takes them out of the scene itself; its model makes a new view on next use
    public void dealloc() {
        model.view = null;
    }
}
