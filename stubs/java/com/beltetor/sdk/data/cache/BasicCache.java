// Stands in for the GetJar SDK's cache: named entries with their update time and TTL in an Android SQLite table.
package com.beltetor.sdk.data.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class BasicCache implements CacheStorage
{
    private static final String TABLE = "cache";
    private static final String[] COLUMNS = { "name", "content", "last_updated", "ttl" };

    private final SQLiteOpenHelper _helper;

    // inMemory: the entries live only as long as this process
    public BasicCache(Context context, String name, int version, boolean inMemory)
    {
        _helper = new SQLiteOpenHelper(context, inMemory ? null : "cache_" + name + ".db", null, version)
        {
            @Override
            public void onCreate(SQLiteDatabase db)
            {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE,"
                        + " content BLOB, last_updated INTEGER, ttl INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
            {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                onCreate(db);
            }
        };
    }

    public synchronized long recordCount()
    {
        return DatabaseUtils.queryNumEntries(_helper.getReadableDatabase(), TABLE);
    }

    @Override
    public synchronized void removeCacheEntry(String cacheKey)
    {
        _helper.getWritableDatabase().delete(TABLE, "name = ?", new String[] { cacheKey });
    }

    @Override
    public synchronized void removeCacheEntries()
    {
        _helper.getWritableDatabase().delete(TABLE, null, null);
    }

    @Override
    public synchronized void trimLruEntries(int minCount)
    {
        _helper.getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE id NOT IN (SELECT id FROM " + TABLE
                + " ORDER BY id DESC LIMIT " + minCount + ")");
    }

    @Override
    public CacheEntry getCacheEntry(String cacheKey)
    {
        ArrayList<CacheEntry> entries = query("name = ?", cacheKey);
        return entries.isEmpty() ? null : entries.get(0);
    }

    @Override
    public ArrayList<CacheEntry> getAllCacheEntries()
    {
        return query(null);
    }

    @Override
    public CacheEntry getUnexpiredCacheEntry(String cacheKey)
    {
        ArrayList<CacheEntry> entries = query("name = ? AND (ttl IS NULL OR last_updated + ttl > CAST(? AS INTEGER))", cacheKey,
                String.valueOf(System.currentTimeMillis()));
        return entries.isEmpty() ? null : entries.get(0);
    }

    // fileType and resourceLocation describe downloaded files; this cache keeps only the content.
    @Override
    public synchronized boolean updateCache(String cacheName, byte[] content, Long ttl, String fileType, URI resourceLocation)
    {
        ContentValues values = new ContentValues();
        values.put("name", cacheName);
        values.put("content", content);
        values.put("last_updated", System.currentTimeMillis());
        values.put("ttl", ttl);
        return _helper.getWritableDatabase().replace(TABLE, null, values) != -1;
    }

    @Override
    public boolean updateCache(String cacheName, String content, Long ttl, String fileType, URI resourceLocation)
    {
        return updateCache(cacheName, content.getBytes(StandardCharsets.UTF_8), ttl, fileType, resourceLocation);
    }

    private synchronized ArrayList<CacheEntry> query(String selection, String... args)
    {
        ArrayList<CacheEntry> entries = new ArrayList<CacheEntry>();
        Cursor cursor = _helper.getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "id DESC");
        try
        {
            while (cursor.moveToNext())
                entries.add(new CacheEntry(cursor.getString(0), cursor.getBlob(1), cursor.getLong(2), cursor.getLong(3)));
        }
        finally
        {
            cursor.close();
        }
        return entries;
    }
}
