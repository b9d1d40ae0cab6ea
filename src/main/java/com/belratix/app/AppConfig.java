package com.belratix.app;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig
{
    public static boolean ENABLE_IAP = true;

    // Activities (simple class names) that take over the dialogs showing when they come up
    public static List<String> activitiesThatGrabDialogs = Arrays.asList("GameActivity", "MarketActivity",
            "ProductionActivity", "GiftActivity", "SocialActivity");

    // JSON "type" name -> model class, read by ModelObjectManager
    public static Map<String, Class<?>> nameClassMap = new HashMap<String, Class<?>>();

}
