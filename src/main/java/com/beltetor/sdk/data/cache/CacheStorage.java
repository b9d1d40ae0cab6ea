package com.beltetor.sdk.data.cache;

import java.net.URI;
import java.util.ArrayList;

/**
 * An interface for persisting, retrieving, and removing from cache
 */
public interface CacheStorage {
    /**
     * Removes an item from the cache.
     *
     * @param cacheKey the key of the item to remove
     */
    void removeCacheEntry(String cacheKey);

    /**
     * Removes all cached items
     */
    void removeCacheEntries();

    /**
     * Removes all but the minCount most-recently created CacheEntries.
     *
     * @param minCount the lower bound for how many items will exist in the cache.
     */
    void trimLruEntries(int minCount);

    /**
     * Gets the most recently added entry with the specified key, NULL if not found
     * @param cacheKey the key of the item to return
     */
    CacheEntry getCacheEntry(String cacheKey);

    /**
     * @return An ArrayList of all cache entries in the database.
     */
    ArrayList<CacheEntry> getAllCacheEntries();

    /**
     * Retrieves an entry from the cache that has not expired yet,
     * based on the update time and ttl, if ttl is not null.
     */
    CacheEntry getUnexpiredCacheEntry(String cacheKey);

    /**
     * Persists or updates an entry in the database along with its data.
     *
     * @return True if the item data successfully cached; False if the update
     * failed for any reason.
     */
    boolean updateCache(String cacheName, byte[] content, Long ttl, String fileType, URI resourceLocation);

    /**
     * Persists or updates an entry in the database along with its data.
     *
     * @return True if the item data successfully cached; False if the update
     * failed for any reason.
     */
    boolean updateCache(String cacheName, String content, Long ttl, String fileType, URI resourceLocation);

}
