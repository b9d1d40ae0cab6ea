package com.belratix.dolphin.view;

import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.DriveScene;
import com.belratix.dolphin.drive.DriveStar;
import com.belratix.dolphin.utilities.DataReader;

// The scene's background: made, it loads its scene.
public abstract class BackgroundSceneDriveStarBase extends DriveStar {
    public BackgroundSceneDriveStarBase(DriveModel m) {
        super(m);
        // This runs inside the constructor, before a subclass's own fields are set, so
        // backgroundFileName must not depend on them.
        loadFromLocalDrive(backgroundFileName());
    }

    protected abstract String backgroundFileName();

    protected abstract void loadGroundPlot(DataReader reader) throws Exception;

    // the renderer stand-in reads no scene file: the scene starts over with default model groups
    public void loadFromLocalDrive(String filePath) {
        DriveScene.instance().clearModelGroups();
    }
}
