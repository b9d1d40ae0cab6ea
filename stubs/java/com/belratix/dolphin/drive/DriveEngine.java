// Stands in for the 3-D renderer (Drive engine): holds the scene shown; nothing is drawn.
package com.belratix.dolphin.drive;

public class DriveEngine {
    public static DriveScene currentScene = DriveScene.instance();
}
