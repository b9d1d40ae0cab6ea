package com.beltetor.sdk.config;

import java.util.Comparator;

/**
 * The ConfigChangedListener is designed to allow GetJar API Manager classes the
 * ability to react to config setting changes. Listeners can be compared
 * using the "Comparator" interface.
 */
public interface ConfigChangedListener extends Comparator<ConfigChangedListener> {
	/**
	 * Invoked when the config settings have changed.
	 */
	public void onConfigChanged(final SettingsManager.Scope scope);
	
	/**
	 * Gets this listener's unique identifier so the listener can be compared. The identifier can be any arbitrarily selected String. *use UUID*
	 * 
	 * @return A unique identifier.
	 */
	public String getUniqueId();
}
