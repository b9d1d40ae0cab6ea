package com.belratix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class S8ImageView extends ImageView {

    /**
     * Only the attribute constructor exists, as with S8ImageButton.
     */
    public S8ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // shows the bundled drawable named like the URL's file; blank when there is none
    public void setImageUrl(String url) {
        // A null or unknown URL gives id 0, which clears the image.
        setImageResource(ImageUtil.getResourceIdByName(url));
    }
}
