/*
 * Resolves resource ids from names at runtime, in the app's own package.
 */
package com.belratix.base.util;

import android.content.Context;

import com.belratix.dolphin.AppBase;

// Looks up the app's resources by name
public class ResourceHelper {

    public static int getResourceId(String name, String type) {
        Context context = AppBase.instance();
        // Needs AppBase.instance, so AppBase.onCreate must already have run. getIdentifier returns
        // 0 when no resource has that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayout(String name) {
        return getResourceId(name, "layout");
    }

    public static int getId(String name) {
        return getResourceId(name, "id");
    }

    public static int getString(String name) {
        return getResourceId(name, "string");
    }
}
