/*
 * Two-level String cache: put writes the same value and lifetime to a MemoryCache and a DiskCache,
 * and getString reads memory first and falls back to disk. Managers are shared per pair of caches.
 */
package com.valvolia.base_utils.app;

/**
 * 缓存管理器 当前只支持了 String 存储
 */
public class CacheManager implements TimeConstants
{

	private static final androidx.collection.SimpleArrayMap<String, CacheManager> instances = new androidx.collection.SimpleArrayMap();
	private MemoryCache memoryCache;
	private DiskCache diskCache;

	private CacheManager(MemoryCache memoryCache, DiskCache diskCache)
	{
		this.memoryCache = memoryCache;
		this.diskCache = diskCache;
	}

	public static CacheManager getDefault()
	{
		return getInstance(MemoryCache.getDefault(), DiskCache.getDefaultInstance());
	}

	public static CacheManager getInstance(MemoryCache memoryCache, DiskCache diskCache)
	{
		// Both toString results end in an identity hash, so each distinct pair of cache objects
		// gets its own manager.
		final String cacheKey = diskCache.toString() + "_" + memoryCache.toString();
		CacheManager manager = instances.get(cacheKey);
		if (manager == null)
		{
			manager = new CacheManager(memoryCache, diskCache);
			instances.put(cacheKey, manager);
		}
		return manager;
	}

	public String getString(String key, String defaultValue)
	{
		String memVal = memoryCache.get(key);
		if (memVal != null)
		{
			return memVal;
		}
		// A disk hit is not copied back into memory.
		return diskCache.getString(key, defaultValue);
	}

	public void put(String key, String value, int saveSeconds)
	{
		memoryCache.put(key, value, saveSeconds);
		diskCache.putString(key, value, saveSeconds);
	}

	public void putForever(String key, String value)
	{
		// -1 means no expiry in both caches: MemoryCache keeps negative lifetimes forever and
		// DiskCache writes no expiry header.
		put(key, value, -1);
	}

}
