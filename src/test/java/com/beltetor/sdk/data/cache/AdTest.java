/*
 * Tests Ad, built from an ad's JSON and an optional CacheEntry: reading its fields, refusing JSON
 * without a required key, and moving through its states. adJson builds a complete ad with the
 * given inventory id, and each test then alters it. Placement, type and state set on an Ad are
 * written into the JSON it returns, so a new Ad read from that JSON carries them.
 */
package com.beltetor.sdk.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.beltetor.sdk.GetjarException;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest
{
    private static JSONObject adJson(String inventoryId) throws Exception
    {
        // The keys are unquoted and the strings single-quoted, which org.json's parser accepts.
        // app_metadata is a string that itself holds a JSON array.
        return new JSONObject("{cache_key:'ad-key', inventory_id:'" + inventoryId + "',"
                + " images:[{cache_key:'img-1', type:'icon'}, {cache_key:'img-2', type:'banner'}],"
                + " tracking_metadata:'track', product:{marketplace_application_id:'market-7', description:'A game'},"
                + " download_url:'market://details?id=com.example.game', virtual_currency_type:'coins',"
                + " app_metadata:'[{\"key\":\"android.package.name\",\"value\":\"com.example.game\"}]'}");
    }

    @Test
    public void readsItsJson() throws Exception
    {
        Ad ad = new Ad(adJson("inv-1"), new CacheEntry("ad-key", null, 0, 3600000));

        assertEquals("ad-key", ad.getCacheKey());
        assertEquals("inv-1", ad.getAdInventoryId());
        assertEquals(Arrays.asList("img-1", "img-2"), ad.getImageCacheKeys());
        assertTrue(ad.hasImageType("banner"));
        assertFalse(ad.hasImageType("video"));
        assertEquals("market-7", ad.getProductMarketplaceApplicationId());
        assertEquals("com.example.game", ad.getPackageName());
        // The cache TTL comes from the CacheEntry's last argument, 3600000.
        assertEquals(3600000, ad.getCacheTTL());
        assertNull(ad.getPingBackUrl());
        assertNull(ad.getType());
        // A new ad is FETCHED, and that state is already written into its JSON.
        assertEquals(Ad.State.FETCHED, ad.getState());
        assertEquals("FETCHED", ad.getAdJson().getString(Ad.STATE_JSON_KEY));

        ad.setPlacementTag("menu");
        ad.setType(AdManager.AdType.INTERSTITIAL);
        // The reread passes a null cache entry and still keeps the placement and type.
        Ad reread = new Ad(ad.getAdJson(), null);
        assertEquals("menu", reread.getAdJson().getString(Ad.PLACEMENT_JSON_KEY));
        assertEquals(AdManager.AdType.INTERSTITIAL, reread.getType());
        // A null placement tag removes the key from the JSON.
        ad.setPlacementTag(null);
        assertFalse(ad.getAdJson().has(Ad.PLACEMENT_JSON_KEY));
    }

    @Test
    public void refusesJsonWithoutARequiredKey() throws Exception
    {
        for (String key : new String[] { "cache_key", "inventory_id", "images", "tracking_metadata", "product",
                "download_url", "app_metadata", "virtual_currency_type" })
        {
            JSONObject json = adJson("inv-2");
            json.remove(key);
            // Each required key is removed in turn. The key is passed as the assertion message, so
            // a failure names it.
            assertThrows(key, IllegalStateException.class, () -> new Ad(json, null));
        }
        JSONObject noDescription = adJson("inv-2");
        noDescription.getJSONObject("product").remove("description");
        // A product without a description and an empty images array are refused with the same
        // exception. Images that are not an array give a different exception, and null JSON gives
        // IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> new Ad(noDescription, null));
        JSONObject noImages = adJson("inv-2").put("images", new org.json.JSONArray());
        assertThrows(IllegalStateException.class, () -> new Ad(noImages, null));
        JSONObject imagesNotAList = adJson("inv-2").put("images", "none");
        assertThrows(GetjarException.class, () -> new Ad(imagesNotAList, null));
        assertThrows(IllegalArgumentException.class, () -> new Ad(null, null));
    }

    @Test
    public void movesThroughItsStates() throws Exception
    {
        Ad ad = new Ad(adJson("inv-3"), null);
        // The ad is registered with AdManager before its state changes.
        AdManager.getInstance().putAd(ad);
        assertFalse(ad.getState().wasShown());
        assertFalse(ad.hasBeenTriggered());

        ad.setState(Ad.State.SHOWN);
        assertTrue(ad.getState().wasShown());
        assertEquals("SHOWN", ad.getAdJson().getString(Ad.STATE_JSON_KEY));

        ad.setState(Ad.State.TRIGGERED);
        assertTrue(ad.hasBeenTriggered());
        assertFalse(ad.hasBeenCancelled());
        // Removing the ad from AdManager leaves its triggered state unchanged.
        AdManager.getInstance().removeAd(ad);
        assertTrue(ad.hasBeenTriggered());
        assertFalse(ad.hasBeenCancelled());
        // TRIGGERED survives a reread of the ad's JSON.
        assertEquals(Ad.State.TRIGGERED, new Ad(ad.getAdJson(), null).getState());

        Ad cancelled = new Ad(adJson("inv-4"), null);
        AdManager.getInstance().putAd(cancelled);
        cancelled.setState(Ad.State.CANCELLED);
        assertTrue(cancelled.hasBeenCancelled());
        assertThrows(IllegalArgumentException.class, () -> cancelled.setState(null));
    }
}
