package com.belratix.dolphin.drive.images;

// An RGBA colour, 0-255 per channel.
public class Color {
    /**
     * Final, so a colour never changes once made; the 0-255 range is not checked.
     */
    public final int r, g, b, a;

    public Color(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
