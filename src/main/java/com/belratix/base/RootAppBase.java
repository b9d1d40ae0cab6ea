/*
 * Provides application-wide helpers: posting work to the main thread, one processing overlay over
 * the current activity, and sound playback through a lazily built SoundPool. showProcessing builds
 * its overlay on whatever activity was last passed to setCurrentActivity.
 */
package com.belratix.base;

import android.app.Application;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.belratix.base.activity.S8ActivityBase;
import com.belratix.base.util.ResourceHelper;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.ProcessingView;

import java.util.HashMap;
import java.util.Map;

public class RootAppBase extends Application {

    /**
     * Static, so at most one overlay exists; it is non-null exactly while it is shown.
     */
    private static ProcessingView processingView;

    private S8ActivityBase currentActivity;
    private SoundPool soundPool;
    private final Map<String, Integer> soundIds = new HashMap<String, Integer>();

    public static void runOnUiThread(Runnable action) {
        // Posts even when already on the main thread, so the action always runs later, never
        // inline.
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static void showProcessing() {
        if (processingView == null) {
            // A static method has no app instance, so it is fetched from ConfigManager.
            RootAppBase appBase = (RootAppBase) ConfigManager.instance().getValue(ConfigManager.C_APP_BASE);
            processingView = new ProcessingView(appBase.currentActivity());
            ViewUtil.showOverlay(processingView);
        }
    }

    public static void hideProcessing() {
        if (processingView != null) {
            ViewUtil.hideOverlay(processingView);
            processingView = null;
        }
    }

    public S8ActivityBase currentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(S8ActivityBase activity) {
        currentActivity = activity;
    }

    // plays res/raw/<name>; a sound is loaded on first use and played once loaded
    public void playSound(String name) {
        int resId = ResourceHelper.getResourceId(name, "raw");
        // Zero means there is no raw resource of that name, so nothing is loaded or played.
        if (resId == 0) {
            return;
        }
        if (soundPool == null) {
            // At most four sounds play at once.
            soundPool = new SoundPool.Builder().setMaxStreams(4).build();
            // A sound's first play happens here, once its load succeeds (status 0); later calls
            // play it directly below.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int soundId, int status) {
                    if (status == 0) {
                        pool.play(soundId, 1, 1, 1, 0, 1);
                    }
                }
            });
        }
        Integer soundId = soundIds.get(name);
        if (soundId == null) {
            // load returns the sound id at once, before loading ends; storing it lets later calls
            // for this name skip loading.
            soundIds.put(name, soundPool.load(this, resId, 1));
        } else {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
