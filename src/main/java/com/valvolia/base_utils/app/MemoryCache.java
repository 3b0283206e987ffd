/*
 * In-process LRU cache whose entries carry an absolute expiry in milliseconds, or -1 for none;
 * expired entries are removed lazily when read. Instances are registered by name, and the
 * size-only factory uses the size as its name.
 */
package com.valvolia.base_utils.app;

/**
 * 内存缓存 用法与DiskCache相同
 */
public class MemoryCache implements TimeConstants
{

	private static final androidx.collection.SimpleArrayMap<String, MemoryCache> instances = new androidx.collection.SimpleArrayMap();
	private final String name;

	private final androidx.collection.LruCache<String, Entry> entries;

	private MemoryCache(String name, androidx.collection.LruCache<String, Entry> lruCache)
	{
		this.name = name;
		this.entries = lruCache;

	}

	public static MemoryCache getDefault()
	{
		// 默认值
		return getInstance(256);
	}

	public static MemoryCache getInstance(int maxSize)
	{
		// 使用字符串去生成
		String cacheKey = String.valueOf(maxSize);
		return getInstance(cacheKey, maxSize);
	}

	public static MemoryCache getInstance(String name, int maxSize)
	{
		// An existing name returns the registered instance, ignoring a different maxSize.
		MemoryCache memoryCache = instances.get(name);
		if (memoryCache == null)
		{
			// LruCache's default sizeOf counts each entry as 1, so maxSize is an entry count.
			androidx.collection.LruCache<String, Entry> lruCache = new androidx.collection.LruCache(maxSize);
			memoryCache = new MemoryCache(name, lruCache);
			instances.put(name, memoryCache);
		}
		return memoryCache;
	}

	public <T> T get(String key)
	{
		return get(key, null);
	}

	public <T> T get(String key, T defaultValue)
	{
		Entry entry = entries.get(key);

		if (entry == null)
		{
			return defaultValue;
		} else
		{
			long expiry = entry.expiresAt;
			// The comparison is strict, so an entry is still served at its exact expiry
			// millisecond.
			if (expiry != -1 && expiry < System.currentTimeMillis())
			{
				this.entries.remove(key);
				return defaultValue;
			}

			// Unchecked cast; a mismatched T fails with ClassCastException at the caller.
			return (T) entry.value;
		}
	}

	public void put(String key, Object value, int saveSeconds)
	{
		// value 为 null 不保存
		if (value == null)
		{
			return;
		}
		// saveSeconds 小于 0 时永久保存
		long expiry = saveSeconds < 0 ? -1 : System.currentTimeMillis() + saveSeconds * 1000L;
		this.entries.put(key, new Entry(expiry, value));
	}

	@Override
	public String toString()
	{
		return name + "@" + Integer.toHexString(hashCode());
	}

	private static final class Entry
	{
		long expiresAt;
		Object value;

		Entry(long expiresAt, Object value)
		{
			this.expiresAt = expiresAt;
			this.value = value;
		}
	}

}
