/*
 * An ImageButton subclass that can be inflated from XML, with no added behavior.
 */
package com.belratix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class S8ImageButton extends ImageButton {

    public S8ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
