package com.belratix.dolphin.view;

import com.belratix.app.model.Cell;
import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.DriveStar;

// The view of a cell standing on the ground or hanging on a wall.
public class GroundAndWallDriveStar extends DriveStar {
    public GroundAndWallDriveStar(DriveModel m) {
        super(m);
    }

    /**
     * The model is cast as given, so a model that is not a Cell throws ClassCastException here.
     */
    public Cell cell() {
        return (Cell) model;
    }

    public int getItemOrientation() {
        return cell().getItem().rotation;
    }
}
