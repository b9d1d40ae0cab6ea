// Stands in for the GetJar SDK's ad manager: the fetched ads by inventory id and the triggered ones by package, in memory.
package com.beltetor.sdk.data.cache;

import java.util.HashMap;
import java.util.Map;

public class AdManager
{
    public enum AdType
    {
        INTERSTITIAL
    }

    private static final AdManager _instance = new AdManager();

    private final Map<String, Ad> _ads = new HashMap<String, Ad>();
    private final Map<String, Ad> _triggeredAds = new HashMap<String, Ad>();

    public static AdManager getInstance()
    {
        return _instance;
    }

    public synchronized void putAd(Ad ad)
    {
        _ads.put(ad.getAdInventoryId(), ad);
    }

    // A removed ad that was triggered stays findable by its package name.
    public synchronized void removeAd(Ad ad)
    {
        _ads.remove(ad.getAdInventoryId());
        if (Ad.State.TRIGGERED.equals(ad.getState()))
            _triggeredAds.put(ad.getPackageName(), ad);
    }

    public synchronized Ad getSpecificAd(String inventoryId)
    {
        return _ads.get(inventoryId);
    }

    public synchronized Ad getTriggeredAd(String packageName)
    {
        return _triggeredAds.get(packageName);
    }
}
