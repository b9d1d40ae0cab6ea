/*
 * Runs a repeating tick on the main looper: start posts a Runnable that calls update and reposts
 * itself every 100 ms, and stop removes it. Each update fires the named timers that are due,
 * dropping those whose fireIfDue returns false, then updates the micro-tappables, the customers
 * and the game activity's HUD. start also registers an "applyChanges" timer that flushes cached
 * quantity changes and sends them through StormApi at appConstants' sync interval.
 */
package com.belratix.app.controllers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belratix.app.model.Avatar;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.controllers.helpers.GameLoopTimerSelector;
import com.belratix.dolphin.StormApi;
import com.belratix.dolphin.controllers.InputHandling.MicroTappable;

import java.util.ArrayList;
import java.util.List;

// The game loop on the main looper, every TICK_MS while the board shows: timers, micro-tappables, customers, HUD.
public class GameController {

    private static final long TICK_MS = 100;
    private static GameController instance = null;

    /**
     * A handler on the main looper makes every tick run on the UI thread, where the HUD can be
     * updated.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GameLoopTimerSelector> timers = new ArrayList<GameLoopTimerSelector>();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static GameController instance() {
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    public void start() {
        int sync = GameContext.instance().appConstants.changeEventSyncInterval;
        addGameLoopTimerSelector(GameLoopTimerSelector.timerSelector("applyChanges", new Runnable() {
            @Override
            public void run() {
                BoardManager.instance().flushCachedQuantityChanges();
                StormApi.instance().applyChanges(null);
            }
        }, sync, sync, true));
        // Removing any pending tick first keeps a second start from running two tick chains at
        // once.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    // a timer replaces a pending one of the same name
    public void addGameLoopTimerSelector(GameLoopTimerSelector timer) {
        // The loop walks backwards so that removing an element does not skip the one after it.
        for (int i = timers.size() - 1; i >= 0; i--) {
            if (timers.get(i).name.equals(timer.name)) {
                timers.remove(i);
            }
        }
        timers.add(timer);
    }

    // the item details bubble shows over the selected cell
    public void setSelectedCell(Cell cell) {
        CallCenter.getGameActivity().getItemDetailsView().setCell(cell);
    }

    protected void update() {
        // Uptime is converted to seconds as a double; 12345 ms becomes 12.345.
        double now = SystemClock.uptimeMillis() / 1000.0;
        // Iterating over a copy lets timers be removed, or added by a firing timer, without a
        // ConcurrentModificationException.
        for (GameLoopTimerSelector timer : new ArrayList<GameLoopTimerSelector>(timers)) {
            if (!timer.fireIfDue(now)) {
                timers.remove(timer);
            }
        }
        MicroTappable.instance().update();
        Avatar.updateCustomers();
        CallCenter.getGameActivity().refreshHud();
    }
}
