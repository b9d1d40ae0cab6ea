package com.belratix.base.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.belratix.app.R;
import com.belratix.base.util.S8LayoutInflater;

// The spinner shown while a server call is in progress; it blocks taps
public class ProcessingView extends FrameLayout {

    public ProcessingView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.processing_view, this, true);
        // Clickable so it takes the taps meant for views beneath it while it shows.
        setClickable(true);
    }
}
