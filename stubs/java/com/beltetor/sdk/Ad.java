// Stands in for the GetJar SDK's ad base class: inventory id, placement tag, cache TTL and images of an ad.
package com.beltetor.sdk;

import com.beltetor.sdk.data.cache.CacheEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ad
{
    protected long _cacheTTL;
    protected String _adPlacementTag;
    private String _adInventoryId;
    private List<JSONObject> _images = new ArrayList<JSONObject>();

    public Ad(JSONObject adJson, CacheEntry cacheEntry)
    {
        if (adJson != null)
        {
            _adInventoryId = adJson.optString("inventory_id", null);
            _adPlacementTag = adJson.optString("ad_placement_tag", null);
            JSONArray images = adJson.optJSONArray("images");
            for (int i = 0; images != null && i < images.length(); i++)
                _images.add(images.optJSONObject(i));
        }
        if (cacheEntry != null)
            _cacheTTL = cacheEntry.getTtl();
    }

    public String getAdInventoryId()
    {
        return _adInventoryId;
    }

    public void setImages(List<JSONObject> imageProps)
    {
        _images = new ArrayList<JSONObject>(imageProps);
    }

    public boolean hasImageType(String typeName)
    {
        for (JSONObject image : _images)
        {
            if (image != null && typeName.equals(image.optString("type")))
                return true;
        }
        return false;
    }
}
