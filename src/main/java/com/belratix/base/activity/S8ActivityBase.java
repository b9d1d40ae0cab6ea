/*
 * Base activity for the app's screens. On create, it records any GameActivity in CallCenter's
 * shared static field, which later dialogs and login handling read. On resume, it registers itself
 * as the application's current activity, lets ViewUtil move overlays to it, and posts
 * "applicationDidBecomeActive" with itself. unbindDrawables is a static helper that clears a view
 * tree's backgrounds and children.
 */
package com.belratix.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belratix.app.activity.GameActivity;
import com.belratix.base.RootAppBase;
import com.belratix.base.util.NSNotificationCenter;
import com.belratix.base.util.ViewUtil;

public class S8ActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof GameActivity) {
            // Each new GameActivity replaces the previous one here; CallCenter.getGameActivity
            // returns whichever was created last.
            CallCenter.gameActivity = (GameActivity) this;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((RootAppBase) getApplication()).setCurrentActivity(this);
        ViewUtil.changeOverlaysOwnerIfNeeded(this);
        NSNotificationCenter.defaultCenter().postNotificationNameObject("applicationDidBecomeActive", this);
    }

    public Context getContext() {
        return this;
    }

    // detaches drawables and child views so a dropped view tree can be collected
    public static void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because it throws on removeAllViews; its children belong to its
        // adapter.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }
}
