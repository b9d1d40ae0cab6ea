package com.belratix.dolphin.utilities;

import android.widget.ImageButton;

import com.belratix.app.model.AppConstants;
import com.belratix.app.model.GameContext;
import com.belratix.base.view.ImageUtil;

public class ImageUtilExtensions {

    // no drawable of that name leaves the button without an image
    public static void setImageButtonToFileName(ImageButton imageButton, String fileName) {
        imageButton.setImageResource(ImageUtil.getResourceIdByName(fileName));
    }

    public static String itemThumbnailImageUrlWithFileName(String fileName) {
        AppConstants appConstants = GameContext.instance().appConstants;
        // The parts are joined as they are, with no separator added between them.
        return appConstants.serverImagePathRoot + appConstants.itemThumbnailImagePath + fileName;
    }

    // the drawable of an avatar's profile picture, e.g. avatar_girl_thumb
    public static int avatarProfileImageWithAvatar(String avatar) {
        return ImageUtil.getResourceIdByName("avatar_" + avatar + "_thumb");
    }
}
