package com.beltetor.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltetor.sdk.comm.CommContext;
import com.beltetor.sdk.comm.CommManager;
import com.beltetor.sdk.comm.Operation;
import com.beltetor.sdk.comm.Result;
import com.beltetor.sdk.comm.ResultCachingManager;
import com.beltetor.sdk.comm.auth.AuthUtilities;
import com.beltetor.sdk.data.cache.BasicCache;
import com.beltetor.sdk.data.cache.CacheEntry;
import com.beltetor.sdk.logging.Area;
import com.beltetor.sdk.logging.Logger;
import com.beltetor.sdk.utilities.Base64;
import com.beltetor.sdk.utilities.StringUtility;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SettingsManager class makes it possible for the configuration service to store and retrieve setting values.
 */
public class SettingsManager {
	private static volatile SettingsManager _Instance = null;

	private final Context _androidContext;
	private final BasicCache _clientSettingsCachingManager;
	private final BasicCache _appSettingsCachingManager;
	
	// Stores the client and/or app settings locally
	private volatile Map<String, SettingsValue> _clientSettingsMap = null;
	private volatile Map<String, SettingsValue> _appSettingsMap = null;

	private volatile ConfigChangedListener _configChangedListener = null;
	
	// The timestamp of the last request for client and app settings
	private volatile long _clientSettingsRequestTimestamp = 0;
	private volatile long _appSettingsRequestTimestamp = 0;
	
	private volatile long _settingsIgnoreRequestInterval = (60 * 60 * 1000); // 1 hour in milliseconds
	
	private final Object _retrieveLock = new Object();
	
	// Used to retrieve the settings from GetJar in the background.
	private final ExecutorService executorService = Executors.newSingleThreadExecutor();
	
	private final Object _settingsUpdaterLock = new Object();
	private volatile SettingsUpdater _settingsUpdater = null;
	private final Object _settingsUpdaterWait = new Object();
	
	private static final String PREFS_CLIENT_SETTINGS_REQUEST_TIMESTAMP = "prefs.client_settings_request_timestamp";
	private static final String PREFS_APP_SETTINGS_REQUEST_TIMESTAMP = "prefs.app_settings_request_timestamp";
	
	private SettingsManager(Context androidContext) {
		if (androidContext == null)
		{
			throw new IllegalArgumentException("'commContext' cannot be NULL");
		}
		
		_androidContext = androidContext;
		_clientSettingsCachingManager = new BasicCache(androidContext, "client_settings",
				1, false);
		_appSettingsCachingManager = new BasicCache(androidContext, "app_settings",
				1, false);
		
		//Restore the prefs
		_clientSettingsRequestTimestamp = _androidContext.getSharedPreferences("GetJarClientPrefs", Context.MODE_PRIVATE).getLong(PREFS_CLIENT_SETTINGS_REQUEST_TIMESTAMP, 0l);
		// Both timestamps are restored from shared preferences so the ignore interval holds across
		// process restarts; a missing value reads as 0 and lets the first request through.
		_appSettingsRequestTimestamp = _androidContext.getSharedPreferences("GetJarClientPrefs", Context.MODE_PRIVATE).getLong(PREFS_APP_SETTINGS_REQUEST_TIMESTAMP, 0l);
	}

	/**
	 * Get the instance of SettingsManager.
	 * 
	 * @param androidContext
	 *            The Android context.
	 * @return An instance of SettingsManager.
	 */
	public static synchronized SettingsManager getInstance(Context androidContext)
	{
		// The first context passed creates the instance and later contexts are ignored; a null
		// context on the first call throws.
		if (_Instance == null) {
			_Instance = new SettingsManager(androidContext);
		}
		return _Instance;
	}
	
	public void setSettings(Map<String, SettingsValue> settingsMap, long ttl) {
		setSettings(settingsMap, null, ttl);
	}

	/**
	 * Set the values of the settings for a given scope. If no scope is provided it behaves like "setSettings(Map<String, SettingsValue> settingsMap, long ttl)".
	 * If the scope doesn't match the SettingsValue scope the key/value pair is not set. It is left out.
	 * 
	 * @param settingsMap
	 * 		The settings map to be cached.
	 * @param scope
	 * 		The scope for the setting values.
	 * @param ttl
	 * 		The time to live for new settings.
	 */
	public void setSettings(Map<String, SettingsValue> settingsMap, SettingsManager.Scope scope, long ttl) {
		if (settingsMap == null) {
			throw new IllegalArgumentException("'settingsMap' cannot be NULL");
		}

		// A ttl of zero is accepted.
		if (ttl < 0) {
			throw new IllegalArgumentException("'ttl' cannot be less than zero");
		}

		// An empty map changes nothing: the caches, the in-memory maps and the interval stay as
		// they were.
		if (settingsMap.isEmpty() != true) {
			synchronized (_retrieveLock) {	
				// Remove all the stored settings with the given scope before setting new ones.
				if(scope == null) {
					_clientSettingsCachingManager.removeCacheEntries();
					_appSettingsCachingManager.removeCacheEntries();
				}
				else if(Scope.CLIENT.equals(scope)) {
					_clientSettingsCachingManager.removeCacheEntries();
				}
				else if(Scope.APP.equals(scope)) {
					_appSettingsCachingManager.removeCacheEntries();
				}
				
				for (String key : settingsMap.keySet()) {
					if (StringUtility.isNullOrEmpty(key) != true) {
						SettingsValue value = settingsMap.get(key);
						
						// Determine if the given scope is in alignment with the property scope.
						if(scope != null && !scope.equals(value.getScope())) {
							// With a scope given, values of the other scope are skipped rather
							// than stored.
							Logger.e(Area.CONFIG.value(), "SettingsManager: setSettings Invalid scope [%1$s:%2$s] in a set of [%3$s] values", key, value.getScope().name(), scope.name());
							continue;
						}
						
						try {
							// SettingsManager is responsible for base64 encoding SettingsValue objects for storage in the cache.
							if(Scope.CLIENT.equals(value.getScope()))
								_clientSettingsCachingManager.updateCache(key, Base64.encodeObject(value), Long.valueOf(ttl), null, null);
							else if(Scope.APP.equals(value.getScope()))
								_appSettingsCachingManager.updateCache(key, Base64.encodeObject(value), Long.valueOf(ttl), null, null);
						} catch (IOException ex) {
							Logger.w((Area.AUTH.value() | Area.STORAGE.value()), ex, "Error adding setting to cache");
						}

						Logger.v((Area.AUTH.value() | Area.STORAGE.value()), "AuthFlow: setting added to cache [key:%1$s  value:%2$s  ttl:%3$d]", key, value.getValue(), ttl);
					}
				}
				
				// This is the interval that is used to determine when to allow another request through for the settings.
				// This prevents multiple setting requests from reaching the server.
				String settingsIgnoreInterval = GetJarConfig.getInstance(_androidContext).getDirectiveValue("settings.ignore.request.interval", Scope.CLIENT);
				
				// The directive is in seconds, so "30" becomes 30,000 ms; an absent or empty
				// directive keeps the current interval.
				if (StringUtility.isNullOrEmpty(settingsIgnoreInterval) != true) {
					// This value is coming in as seconds, and needs to be set to milliseconds
					_settingsIgnoreRequestInterval = (Long.parseLong(settingsIgnoreInterval) * 1000);
				}				
				
				// Clear the in-memory cache to avoid stale values
				if(scope == null) {
					// Dropping the in-memory maps inside the lock makes the next getClientSettings
					// or getAppSettings rebuild them from the updated cache.
					_clientSettingsMap = null;
					_appSettingsMap = null;
				}
				else if(Scope.CLIENT.equals(scope)) {
					_clientSettingsMap = null;
				}
				else if(Scope.APP.equals(scope)) {
					_appSettingsMap = null;
				}
			}
		}
	}

	/**
	 * Get the client settings stored in the cache
	 * 
	 * @return The client values.
	 */
	private Map<String, SettingsValue> getClientSettings() {
		// The volatile field is read once; the lock is taken only when the map has to be rebuilt.
		Map<String, SettingsValue> settings = _clientSettingsMap;

		if (settings == null) {
			synchronized (_retrieveLock) {
				Logger.d(Area.CONFIG.value(), "SettingsManager: getClientSettings() START");
				settings = new HashMap<String, SettingsValue>();
			
				for (CacheEntry entry : _clientSettingsCachingManager.getAllCacheEntries()) {
					try {
						// SettingsManager is responsible for decoding base64 encoded SettingsValue objects from the cache.
						SettingsValue value = (SettingsValue) Base64.decodeToObject(entry.getValue());
						// expiresOn comes from the cache entry; for example, last updated at
						// 1,000,000 with ttl 3,600,000 gives 4,600,000.
						value.setExpiresOn(entry.getLastUpdated() + entry.getTtl());
						value.setTtl(entry.getTtl());
						settings.put(entry.getName(), value);
					} catch (Exception ex) {
						// An entry that fails to decode is skipped, so the map may hold fewer
						// settings than the cache.
						Logger.w((Area.AUTH.value() | Area.STORAGE.value() | Area.CONFIG.value()), ex, "AuthFlow: getClientSettings() failed");
					}
				}	

				// This map is shared with every caller through _clientSettingsMap, so it is made
				// unmodifiable.
				settings = Collections.unmodifiableMap(settings);
				_clientSettingsMap = settings;
			}
		}

		return settings;
	}

	/**
	 * Get the app settings stored in the cache
	 * 
	 * @return The app values.
	 */
	private Map<String, SettingsValue> getAppSettings() {
		Map<String, SettingsValue> settings = _appSettingsMap;
		
		if (settings == null) {
			synchronized (_retrieveLock) {
				Logger.d(Area.CONFIG.value(), "SettingsManager: getAppSettings() START");
				settings = new HashMap<String, SettingsValue>();
			
				for (CacheEntry entry : _appSettingsCachingManager.getAllCacheEntries()) {
					try {
						// SettingsManager is responsible for decoding base64 encoded SettingsValue objects from the cache.
						SettingsValue value = (SettingsValue) Base64.decodeToObject(entry.getValue());
						value.setExpiresOn(entry.getLastUpdated() + entry.getTtl());
						value.setTtl(entry.getTtl());
						settings.put(entry.getName(), value);
					} catch (Exception ex) {
						Logger.w((Area.AUTH.value() | Area.STORAGE.value() | Area.CONFIG.value()), ex, "AuthFlow: getAppSettings() failed");
					}
				}	

				settings = Collections.unmodifiableMap(settings);
				_appSettingsMap = settings;
			}
		}

		return settings;
	}
	
	/**
	 * A key is passed in and its corresponding value is returned if it exists.
	 * 
	 * @param key
	 * 		The key. Should not be null.
	 * @param scope
	 * 		The scope of the setting value. Should not be null.
	 * @return
	 * 		The value corresponding to the key and scope.
	 */
	public String getValue(String key, Scope scope) {
		String value = null;
		
		if (StringUtility.isNullOrEmpty(key) != false) {
			throw new IllegalArgumentException("'key' cannot be null");
		}
		
		if (scope == null) {
			throw new IllegalArgumentException("'scope' cannot be null");
		}
		
		SettingsValue settingsValue = null;
		
		try {
			if(Scope.CLIENT.equals(scope)) {
				settingsValue = getClientSettings().get(key);				
			}
			else if(Scope.APP.equals(scope)) {
				settingsValue = getAppSettings().get(key);
			}
		} catch (IllegalStateException ex) {
			// An IllegalStateException from the lookup is treated as a missing value.
			Logger.i(Area.CONFIG.value(), "Unable to use 'settings' at this time [%1$s]", ex.getMessage());
		}
		
		// A missing client setting just returns null; a missing app setting also starts or wakes
		// the updater thread.
		if(settingsValue == null) {
			// A missing app setting triggers a reload of the settings
			if (Scope.APP.equals(scope)) {
				Logger.v(Area.CONFIG.value(), "SettingsManager: Value not found for key[%1$s], trying to reload settings", key);
				refreshSettings();
			}
		}
		else {
			// if the setting has expired, return it but also refresh the settings
			if(System.currentTimeMillis() > settingsValue.getExpiresOn()) {
				// An expired value is still returned; the refresh runs in the background and is
				// rate-limited in retrieveSettingsFromServer.
				retrieveSettingsFromServer(scope);
			}
			
			value = settingsValue.getValue();
		}
		
		return value;
	}
	
	private void retrieveSettingsFromServer(final Scope scope) {
		// Requests go out, for either scope, only once at least one client setting is cached. They
		// also need that scope's last request to be older than the ignore interval. With the
		// default 3,600,000 ms, a request at time t blocks repeats until after t + 3,600,000.
		if ((_clientSettingsCachingManager.recordCount() > 0)
				&& ((Scope.CLIENT.equals(scope)
						&& ((System.currentTimeMillis() - _clientSettingsRequestTimestamp) > _settingsIgnoreRequestInterval)) 
					|| Scope.APP.equals(scope)
						&& (System.currentTimeMillis() - _appSettingsRequestTimestamp) > _settingsIgnoreRequestInterval)) {

			Logger.v(Area.CONFIG.value(), "SettingsManager: retrieveSettingsFromServer start");
			
			// Update the last retrieved time
			SharedPreferences.Editor editor = _androidContext.getSharedPreferences("GetJarClientPrefs", Context.MODE_PRIVATE).edit();
			
			// The timestamp is recorded and persisted before the request is queued, so a slow or
			// failed request still holds off repeats for the whole interval.
			if(Scope.CLIENT.equals(scope)) {
				_clientSettingsRequestTimestamp = System.currentTimeMillis();
				editor.putLong(PREFS_CLIENT_SETTINGS_REQUEST_TIMESTAMP, _clientSettingsRequestTimestamp);
			}
			else if(Scope.APP.equals(scope)) {
				_appSettingsRequestTimestamp = System.currentTimeMillis();
				editor.putLong(PREFS_APP_SETTINGS_REQUEST_TIMESTAMP, _appSettingsRequestTimestamp);
			}
			
			editor.commit();
			
			try {
				// The single-thread executor runs server requests one at a time, in the order they
				// were queued.
				this.executorService.execute(new Runnable() {
						@Override
						public void run() {
							try {
								CommContext commContext = CommManager.createContext(_androidContext);
								Operation getConfig = ConfigServiceProxy.getInstance().getConfig(commContext, scope);
								Result r = getConfig.get();
								
								if ((r != null) && r.isSuccessfulResponse()) {
									Map<String, SettingsValue> newSettings = AuthUtilities.getSettingsFromResult(r);
									
									SettingsManager.this.setSettings(newSettings, scope, ResultCachingManager.getTtlFromResult(r).longValue());
									
									// The listener is read once into a local so a concurrent
									// clearChangeListener cannot null it between the check and the
									// call. It is told only after a successful response has been
									// stored.
									ConfigChangedListener listener = SettingsManager.this._configChangedListener;
									if (listener != null) {
										listener.onConfigChanged(scope);
									}
								}
								else {
									Logger.w(Area.CONFIG.value(), "Failed to retrieve settings from server");
								}
							}
							catch (Exception e) {
								Logger.w(Area.CONFIG.value(), e, "Failed to retrieve settings from server");
							}
						}
					});
			} 
			catch (Exception e) {
				Logger.w(Area.CONFIG.value(), e, "Failed to retrieve settings from server");
			}
		}
	}
	
	void setChangeListener(ConfigChangedListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("'listener' cannot be null");
		}
		
		this._configChangedListener = listener;
	}
	
	void clearChangeListener() {
		this._configChangedListener = null;
	}

	/**
	 * refreshSettings will iterate through the locally cached config settings and
	 * will request that they be refreshed when they have expired.
	 */
	public void refreshSettings() {
		Logger.v(Area.CONFIG.value(), "SettingsManager: refreshSettings started");

		// At most one updater thread exists; this lock guards creating it here and clearing it
		// when it ends.
		synchronized (_settingsUpdaterLock) {
			if (_settingsUpdater == null) {
				Logger.v(Area.CONFIG.value(), "SettingsManager: refreshSettings initilizing new instance");
				_settingsUpdater = new SettingsUpdater();
				_settingsUpdater.start();
			} else {
				// wait and notifyAll both need the monitor of _settingsUpdaterWait; notifying
				// makes the running thread recheck expiries at once.
				synchronized (_settingsUpdaterWait) {
					Logger.v(Area.CONFIG.value(), "SettingsManager: refreshSettings notifying old instance");
					_settingsUpdaterWait.notifyAll();
				}
			}
		}
	}

	private class SettingsUpdater extends Thread {

		@Override
		public void run() {
			super.run();

			try {
				while (true) {
					Logger.v(Area.CONFIG.value(), "SettingsManager: SettingsUpdater started");

					Map<String, SettingsValue> settings = getClientSettings();
					// The thread wakes at least once a day; an earlier setting expiry shortens the
					// wait.
					long clientWaitTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
					long appWaitTime = clientWaitTime;

					for (String key: settings.keySet()) {
						clientWaitTime = Math.min(clientWaitTime, settings.get(key).getExpiresOn());
						// appWaitTime follows the earliest client expiry seen before any break, so
						// an empty app cache is fetched only once that expiry has passed.
						appWaitTime = clientWaitTime;
						
						if (clientWaitTime < System.currentTimeMillis()) {
							clientWaitTime = System.currentTimeMillis() + settings.get(key).getTtl();
							retrieveSettingsFromServer(Scope.CLIENT);
							// Stop at the first expired setting
							break;
						}
					}

					// Retrieve the app settings when none are cached and the wait time has passed
					settings = getAppSettings();
					if (settings.isEmpty() && (appWaitTime < System.currentTimeMillis()))
						retrieveSettingsFromServer(Scope.APP);
					for (String key: settings.keySet()) {
						appWaitTime = settings.get(key).getExpiresOn();
						
						if (appWaitTime < System.currentTimeMillis()) {
							appWaitTime = System.currentTimeMillis() + settings.get(key).getTtl();
							retrieveSettingsFromServer(Scope.APP);
							// Stop at the first expired setting
							break;
						}
					}
					
					try {
						long waitTime = Math.min(clientWaitTime, appWaitTime) - System.currentTimeMillis();
						synchronized (_settingsUpdaterWait) {
							// A wait of 0 would block until notified, so a non-positive remainder
							// falls back to the ignore interval. For example, an earliest expiry
							// 10 minutes away gives a 600,000 ms wait unless refreshSettings wakes
							// the thread first.
							_settingsUpdaterWait.wait(waitTime > 0 ? waitTime : _settingsIgnoreRequestInterval);
						}
						
						Logger.v(Area.CONFIG.value(), "SettingsManager: SettingsUpdater notified");
					} catch (InterruptedException ie) {
						// An interrupt only cuts the current wait short; the loop carries on.
						Logger.d(Area.CONFIG.value(), ie, "SettingsManager: SettingsUpdater thread interrupted");
					}
				}
			} 
			catch (Exception e) {
				Logger.w(Area.CONFIG.value(), e, "SettingsUpdater thread failed");
			}
			finally {
				// Any exception other than an interrupt ends the loop; clearing the field lets the
				// next refreshSettings start a new thread.
				synchronized (_settingsUpdaterLock) {
					_settingsUpdater = null;
				}
			}
		}
		
	}
	
	/**
	 * The possible values for setting Scope
	 */
	public enum Scope {
		CLIENT, APP
	}
}
