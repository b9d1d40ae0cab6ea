package com.belratix.base.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.belratix.base.util.ViewUtil;

// A modal dialog shown as an overlay over the current activity
public class DialogView extends FrameLayout {

    public interface Delegate {
        void dialogDidClose(View sender);
    }

    protected Delegate delegate;

    public DialogView(Context context) {
        super(context);
        setClickable(true); // taps do not reach the views below
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void show() {
        ViewUtil.showOverlay(this);
    }

    public void dismiss() {
        // The overlay is hidden before the delegate is told, so dialogDidClose sees this view
        // already removed.
        ViewUtil.hideOverlay(this);
        if (delegate != null) {
            delegate.dialogDidClose(this);
        }
    }
}
