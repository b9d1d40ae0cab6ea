// Stands in for the 3-D renderer's camera: the zoom the board is viewed at.
package com.belratix.dolphin.drive;

public class DriveCamera {
    private float zoomFactor = 1.0f;

    public float zoomFactor() {
        return zoomFactor;
    }
}
