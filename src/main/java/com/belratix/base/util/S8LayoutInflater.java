/*
 * Static access point for the context's LayoutInflater.
 */
package com.belratix.base.util;

import android.content.Context;
import android.view.LayoutInflater;

public class S8LayoutInflater {

    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
