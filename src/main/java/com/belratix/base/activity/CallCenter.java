package com.belratix.base.activity;

import com.belratix.app.activity.GameActivity;

public class CallCenter {

    // set by S8ActivityBase when the game screen is created
    static GameActivity gameActivity;

    /**
     * Null until a GameActivity has run onCreate; each later one replaces it.
     */
    public static GameActivity getGameActivity() {
        return gameActivity;
    }
}
