// Stands in for the 3-D renderer's screen metrics: the size of the screen in its current orientation.
package com.belratix.dolphin.drive;

import android.content.res.Resources;

public class ScreenMetrics {
    public static float orientedWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float orientedHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
