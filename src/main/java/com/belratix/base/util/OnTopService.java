/*
 * A bound service that puts views into their own full-screen window through the WindowManager.
 * Clients in the same process bind, take the service from LocalBinder, and then pair each show
 * with a hide for the same view.
 */
package com.belratix.base.util;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

// Shows overlays in their own window above every activity.
public class OnTopService extends Service {

    /**
     * This only works in the same process, because it hands back the service object itself.
     */
    public class LocalBinder extends Binder {
        public OnTopService getService() {
            return OnTopService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // an overlay window: TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE before
    public void show(View view) {
        // For example, on API 30 this gives TYPE_APPLICATION_OVERLAY, and on API 24 it gives
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Flags 0 leave the window focusable and touchable; MATCH_PARENT covers the screen, and
        // TRANSLUCENT allows see-through pixels.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                type, 0, PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(view, params);
    }

    /**
     * The view must be one that show added; removeView throws otherwise.
     */
    public void hide(View view) {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(view);
    }
}
