/*
 * A rectangle given by its corner (x, y), width and height.
 */
package com.belratix.dolphin.drive.geometry;

public class Rect {
    public float x, y, width, height;
}
