/*
 * Wraps a cached ad's JSON, checking required keys at construction and copying them into final
 * fields. The setters keep state, type and placement tag both in fields and in the same JSON
 * object, so the JSON returned by getAdJson reflects them. The package name is parsed from the app
 * metadata string on first request and then kept. The trigger and cancel checks ask the AdManager
 * singleton for the current copy of this ad, by inventory id and then by package name, instead of
 * reading this instance's state.
 */
package com.beltetor.sdk.data.cache;

import android.text.TextUtils;

import com.beltetor.sdk.GetjarException;
import com.beltetor.sdk.logging.Area;
import com.beltetor.sdk.logging.Logger;
import com.beltetor.sdk.utilities.StringUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ad extends com.beltetor.sdk.Ad {

	/**
	 * Key under which setType stores the type name; the constructor reads it back only if present.
	 */
	private static final String TYPE_JSON_KEY = "ad_type";
	public static final String STATE_JSON_KEY = "ad_state";
	public static final String PLACEMENT_JSON_KEY = "ad_placement_tag";

	/**
	 * Mirrors the ad_state entry of _adJson; setState updates both together.
	 */
	private State _state = null;
	private AdManager.AdType _type = null;

	/**
	 * Holds the result of getPackageName; stays null until a lookup finds a match.
	 */
	private String _packageName = null;

	private final JSONObject _adJson;
	private final String _cacheKey;
	private final List<String> _imageCacheKeys;
	private final String _trackingMetadata;
	private final String _productMarketplaceApplicationId;
	private final String _downloadUrl;
	private final String _appMetadata;
	private final String _pingBackUrl;
	private final String _virtualCurrencyType;

	public enum State
	{
		FETCHED, SHOWN, TRIGGERED, CANCELLED;

		/**
		 * True for every state except FETCHED.
		 */
		public boolean wasShown(){
			switch(this){
				case SHOWN: return true;
				case TRIGGERED: return true;
				case CANCELLED: return true;
				default: return false;
			}
		}
	}

	/**
	 * A JSONException from any getter is rethrown as GetjarException, while a missing key raises
	 * IllegalStateException. The checks only test that a key is present; a key mapped to a value
	 * of the wrong type fails later in the matching getter.
	 */
	public Ad(JSONObject adJson, CacheEntry cacheEntry){
		super(adJson, cacheEntry);
		try {
			if (adJson == null)
				throw new IllegalArgumentException("'adJson' can not be NULL");

			if (!adJson.has("cache_key"))
				throw new IllegalStateException("'adJson' does not contain 'cache_key'");

			if (!adJson.has("inventory_id"))
				throw new IllegalStateException("'adJson' does not contain 'inventory_id'");

			if (!adJson.has("images"))
				throw new IllegalStateException("'adJson' does not contain a mapping for 'images'");

			JSONArray imagesJson = adJson.getJSONArray("images");

			// An empty images array is rejected, so _imageCacheKeys always holds at least one key.
			if (imagesJson.length() <= 0)
				throw new IllegalStateException("'adJson' does not contain any 'images'");

			if (!adJson.has("tracking_metadata"))
				throw new IllegalStateException("'adJson' does not contain 'tracking_metadata'");

			if (!adJson.has("product"))
				throw new IllegalStateException("'adJson' does not contain a mapping for 'product'");

			JSONObject product = adJson.getJSONObject("product");

			if (!product.has("marketplace_application_id"))
				throw new IllegalStateException("'adJson.product' does not contain a mapping for 'marketplace_application_id'");

			if (!product.has("description"))
				throw new IllegalStateException("'adJson.product' does not contain a mapping for 'description'");

			if (!adJson.has("download_url"))
				throw new IllegalStateException("'adJson' does not contain 'download_url'");

			if (!adJson.has("app_metadata"))
				throw new IllegalStateException("'adJson' does not contain 'app_metadata'");

			if (!adJson.has("virtual_currency_type"))
				throw new IllegalStateException("'adJson' does not contain 'virtual_currency_type'");

			// Capacity 2 is only an initial size; the list grows to the number of images.
			List<String> imageCacheKeys = new ArrayList<String>(2);
			for(int i = 0; i < imagesJson.length(); i++){
				if (!(imagesJson.getJSONObject(i).has("cache_key")))
					throw new IllegalStateException("'adJson' image found with no 'cache_key'");

				imageCacheKeys.add(imagesJson.getJSONObject(i).getString("cache_key"));
			}

			this._adJson = adJson;
			this._cacheKey = adJson.getString("cache_key");
			// Wrapped as unmodifiable so callers of getImageCacheKeys cannot alter the keys.
			this._imageCacheKeys = Collections.unmodifiableList(imageCacheKeys);
			this._trackingMetadata = adJson.getString("tracking_metadata");
			this._productMarketplaceApplicationId = product.getString("marketplace_application_id");
			this._downloadUrl = adJson.getString("download_url");
			this._appMetadata = adJson.getString("app_metadata");
			// The impression URL is optional; an absent key and a JSON null both give a null
			// ping-back URL.
			if (adJson.has("external_impression_url") && !adJson.isNull("external_impression_url"))
				this._pingBackUrl = adJson.getString("external_impression_url");
			else
				this._pingBackUrl = null;

			// A fresh ad has no stored state, so FETCHED is written into the passed JSON itself
			// before being parsed; an unrecognised stored name makes valueOf throw
			// IllegalArgumentException.
			if (!adJson.has(STATE_JSON_KEY))
				adJson.put(STATE_JSON_KEY, State.FETCHED.name());
			this._state = State.valueOf(adJson.getString(STATE_JSON_KEY));
			this._virtualCurrencyType = adJson.getString("virtual_currency_type");

			// Type stays null unless the JSON carries it, for example after setType was called on
			// an earlier instance.
			if (adJson.has(TYPE_JSON_KEY))
				_type = AdManager.AdType.valueOf(adJson.getString(TYPE_JSON_KEY));

		} catch (JSONException je) {
			throw new GetjarException(je);
		}
	}

	public String getPackageName(){
		// The lookup runs again on each call while the name is still empty, so a failed or missing
		// lookup is not kept.
		if (TextUtils.isEmpty(_packageName))
		{
			try
			{
				// App metadata is expected as a JSON array of key/value objects; for example
				// [{"key":"android.package.name","value":"x.y"}] yields "x.y". Any parse error is
				// logged and leaves the name null.
				JSONArray dataArray = new JSONArray(getAppMetadata());
				for(int i=0; i<dataArray.length(); i++)
				{
					JSONObject data = dataArray.getJSONObject(i);
					if (data.getString("key").equals("android.package.name"))
					{
						_packageName = data.getString("value");
						break;
					}
				}
			}
			catch(Exception ex)
			{
				Logger.e(Area.STORAGE.value(), ex, "AdManager: updateAdState() failed to get package name for ad");
			}
		}
		return _packageName;
	}

	public JSONObject getAdJson() {
		return _adJson;
	}

	public long getCacheTTL(){
		return this._cacheTTL;
	}

	public String getCacheKey() {
		return _cacheKey;
	}

	public List<String> getImageCacheKeys() {
		return _imageCacheKeys;
	}

	public String getTrackingMetadata() {
		return _trackingMetadata;
	}

	public String getProductMarketplaceApplicationId() {
		return _productMarketplaceApplicationId;
	}

	public String getDownloadUrl() {
		return _downloadUrl;
	}

	public String getAppMetadata() {
		return _appMetadata;
	}

	public String getVirtualCurrencyType() {
		return _virtualCurrencyType;
	}

	public State getState() {
		return _state;
	}

	public AdManager.AdType getType() {
		return _type;
	}

	public String getPingBackUrl() {
		return _pingBackUrl;
	}

	public void setState(State value) {
		if (value == null)
			throw new IllegalArgumentException("'value' cannot be NULL");

		try {
			this._state = value;
			// Also written to the JSON so an ad rebuilt from it restores this state through the
			// constructor.
			this._adJson.put(Ad.STATE_JSON_KEY, value.name());
		} catch (JSONException je) {
			throw new GetjarException(je);
		}
	}

	public void setType(AdManager.AdType type) {
		try {
			_type = type;
			// A null type clears only the field; any type key stored earlier stays in the JSON.
			if (type != null){
				this._adJson.put(TYPE_JSON_KEY, type.name());
			}
		} catch (JSONException je) {
			throw new GetjarException(je);
		}
	}

	public void setPlacementTag(String placementTag){
		try {
			_adPlacementTag = placementTag;
			// A null or empty tag removes the key instead of storing an empty string.
			if (StringUtility.isNullOrEmpty(placementTag)) {
				this._adJson.remove(Ad.PLACEMENT_JSON_KEY);
			} else {
				this._adJson.put(Ad.PLACEMENT_JSON_KEY, placementTag);
			}
		} catch (JSONException je) {
			throw new GetjarException(je);
		}
	}

	public void setImages(JSONArray imageJsonArray) {
		// Convert the image JSON to a List of JSONObjects
		try {
			List<JSONObject> imageJsonObjects = new ArrayList<JSONObject>(2);
			// getJSONObject throws if an element is not an object, and that surfaces as
			// GetjarException.
			for (int i = 0; i < imageJsonArray.length(); ++i)
				imageJsonObjects.add(imageJsonArray.getJSONObject(i));

			// Set the images
			setImages(imageJsonObjects);
		}
		catch (JSONException je) {
			throw new GetjarException(je);
		}
	}

	@Override
	public void setImages(List<JSONObject> imageProps) {
		super.setImages(imageProps);
	}

	@Override
	public boolean hasImageType(String typeName){
		return super.hasImageType(typeName);
	}

	/**
	 * An ad found by inventory id counts as triggered only if its state is TRIGGERED; if none is
	 * found, an ad returned by getTriggeredAd for this package name counts as triggered.
	 */
	public boolean hasBeenTriggered() {
		Ad updatedAd = AdManager.getInstance().getSpecificAd(getAdInventoryId());
		boolean value = false;
		if (updatedAd == null){
			updatedAd = AdManager.getInstance().getTriggeredAd(getPackageName());
			if(updatedAd != null)
			{
				value = true;
				Logger.d(Area.UI.value(), "Ad: adHasBeenTriggered() ad TRIGGERED, in triggered cache [InventoryId:'%1$s']", getAdInventoryId());
			}
		}
		else if (State.TRIGGERED.equals(updatedAd.getState())){
			value = true;
			Logger.d(Area.UI.value(), "Ad: adHasBeenTriggered() ad TRIGGERED [InventoryId:'%1$s']", getAdInventoryId());
		}

		return value;
	}

	/**
	 * Cancelled if the copy found by inventory id is CANCELLED, or if no ad is found by inventory
	 * id and getTriggeredAd returns none for the package name.
	 */
	public boolean hasBeenCancelled() {
		Ad updatedAd = AdManager.getInstance().getSpecificAd(getAdInventoryId());
		boolean value = false;

		if (updatedAd == null){
			updatedAd = AdManager.getInstance().getTriggeredAd(getPackageName());
			if (updatedAd == null)
			{
				value = true;
				Logger.d(Area.UI.value(), "Ad: adHasBeenCancelled() ad CANCELLED, ad gone [InventoryId:'%1$s']", getAdInventoryId());
			}
		}
		else if (State.CANCELLED.equals(updatedAd.getState())){
			value = true;
			Logger.d(Area.UI.value(), "Ad: adHasBeenCancelled() ad CANCELLED [InventoryId:'%1$s']", getAdInventoryId());
		}

		return value;
	}
}
