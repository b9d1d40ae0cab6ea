/*
 * Static wrapper around ImageView.setImageResource.
 */
package com.belratix.base.util;

import android.widget.ImageView;

public class S8Bitmap {

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
