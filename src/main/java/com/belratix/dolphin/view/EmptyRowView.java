package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.TextView;

// A list row that only says something, e.g. "Loading..."
public class EmptyRowView extends TextView {

    public EmptyRowView(Context context) {
        super(context);
    }

    /**
     * The row shows nothing but this text.
     */
    public void setMessage(String message) {
        setText(message);
    }
}
