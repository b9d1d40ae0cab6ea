/*
 * A dialog built from info's "description" and "dismissable" values. Its single button either
 * closes the dialog or makes the game activity exit.
 */
package com.belratix.base.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.util.S8LayoutInflater;

// A dialog the player must act on: unless "dismissable", its button leaves the game
public class MandatoryDialogView extends DialogView {

    protected boolean dismissable;

    public MandatoryDialogView(Context context, StormHashMap info) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.mandatory_dialog_view, this, true);
        ((TextView) findViewById(R.id.description_label)).setText(info.getString("description"));
        // Read once here, so changing info later has no effect.
        dismissable = info.getBoolean("dismissable");
        findViewById(R.id.main_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDismissable()) {
                    dismiss();
                } else {
                    // Uses the GameActivity recorded in CallCenter, so one must have been created.
                    CallCenter.getGameActivity().exit();
                }
            }
        });
    }

    public boolean isDismissable() {
        return dismissable;
    }
}
