package com.belratix.base.promotion.model;

// One promoted app of the ads menu (game data "ads.menu.ads", type "PromotionAdMenuItem")
public class PromotionAdMenuItem {

    public String name;
    public String description;
    public String imageUrl;
    public String url;
    public int notificationBubble;

    // an ad can be opened when it links somewhere
    public boolean launchable() {
        // An empty url counts as missing, the same as null.
        return url != null && url.length() > 0;
    }
}
