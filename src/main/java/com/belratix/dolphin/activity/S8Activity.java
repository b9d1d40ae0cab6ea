package com.belratix.dolphin.activity;

import android.content.Intent;

import com.belratix.base.activity.S8ActivityBase;

/**
 * The base of this app's screens.
 */
public class S8Activity extends S8ActivityBase {

    // opens another app's screen (SMS, e-mail chooser)
    public void startExternalActivity(Intent intent) {
        // Throws ActivityNotFoundException when no app can handle the intent.
        startActivity(intent);
    }
}
