/*
 * An error dialog whose button closes it and then runs the retry Runnable given by the caller.
 */
package com.belratix.base.view;

import android.content.Context;
import android.view.View;

import com.belratix.app.R;
import com.belratix.base.util.S8LayoutInflater;

// Shown when the game server can not be reached; "Try Again" repeats the failed step
public class ConnectionErrorDialogView extends DialogView {

    private final Runnable retry;

    public ConnectionErrorDialogView(Context context, Runnable retry) {
        super(context);
        this.retry = retry;
        S8LayoutInflater.getInflater(context).inflate(R.layout.connection_error_dialog_view, this, true);
        findViewById(R.id.main_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryAgain();
            }
        });
    }

    public void tryAgain() {
        // Dismissing first removes this overlay and notifies the delegate before the retry runs,
        // so the retry can show a new dialog.
        dismiss();
        retry.run();
    }
}
