package com.belratix.base.view;

import com.belratix.base.util.ResourceHelper;

import java.util.Locale;

public class ImageUtil {

    // the drawable for an image file name or URL ("dir/category10-11_button.png" -> category10_11_button), 0 if none
    public static int getResourceIdByName(String fileName) {
        if (fileName == null) {
            return 0;
        }
        // Without a slash, lastIndexOf is -1 and the whole string is kept.
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        // Using > 0 keeps a name that only starts with a dot, like ".png", whole.
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        // Android resource names take only lowercase letters, digits and underscores, hence the
        // lowercasing and dash replacement.
        return ResourceHelper.getResourceId(name.toLowerCase(Locale.ENGLISH).replace('-', '_'), "drawable");
    }
}
