package com.belratix.dolphin.model;

import com.belratix.dolphin.drive.geometry.Rect;

// An area the board can grow by, in board units.
public class Expansion
{
    public int x;
    public int z;
    public int width;
    public int height;

    public Rect rect()
    {
        Rect rect = new Rect();
        rect.x = x;
        // The board's z axis becomes the rect's y.
        rect.y = z;
        rect.width = width;
        rect.height = height;
        return rect;
    }
}
