package com.belratix.dolphin.drive;

// A model object shown in the scene by its view (a DriveStar), made on first use (again after the view's dealloc).
public class DriveModel {
    /**
     * Package-private so that DriveStar.dealloc can clear it; null means a new view is made on
     * next use.
     */
    DriveStar view;

    public DriveStar associatedView() {
        if (view == null) {
            view = driveStarInstanceForThisModel();
        }
        return view;
    }

    public DriveStar driveStarInstanceForThisModel() {
        return new DriveStar(this);
    }

    public void refreshView() {
        associatedView().refresh();
    }
}
