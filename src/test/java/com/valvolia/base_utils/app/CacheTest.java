/*
 * Tests the cache layers. MemoryCache keeps a fixed number of entries and evicts the least
 * recently used. DiskCache evicts its oldest file when the count or byte limit is passed.
 * CacheManager reads memory first and falls back to disk. In every put, a time of 0 makes an entry
 * expire at once and -1 keeps it forever. Each DiskCache gets a fresh temp directory so files from
 * other tests never count toward its limits.
 */
package com.valvolia.base_utils.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.Test;

public class CacheTest {

    private static DiskCache newDiskCache(long maxSize, int maxCount) throws Exception {
        File dir = Files.createTempDirectory("disk-cache").toFile();
        DiskCache cache = DiskCache.getInstance(dir, maxSize, maxCount);
        Thread.sleep(100); // let the scan of the (empty) directory finish
        return cache;
    }

    @Test
    public void memoryEntriesExpireAndTheLeastRecentlyUsedIsEvicted() throws Exception {
        // With capacity 2, the use order after the reads is kept, a, b, so adding "a" and "b"
        // evicts "kept" even though it never expires.
        MemoryCache cache = MemoryCache.getInstance("memory-test", 2);
        cache.put("gone", "soon", 0);
        cache.put("kept", "always", -1);
        Thread.sleep(5);
        assertEquals("fallback", cache.get("gone", "fallback"));
        assertEquals("always", cache.get("kept"));

        cache.put("a", "1", -1);
        cache.put("b", "2", -1);
        assertNull(cache.get("kept"));
        assertEquals("2", cache.get("b"));
    }

    @Test
    public void diskEntriesExpireAndTheOldestFileIsEvictedPastTheCount() throws Exception {
        // A count limit of 2 with 20 ms between puts gives each file a distinct age, so the third
        // put must evict "old".
        DiskCache cache = newDiskCache(Long.MAX_VALUE, 2);
        cache.putString("old", "x", -1);
        Thread.sleep(20);
        cache.putString("mid", "y", -1);
        Thread.sleep(20);
        cache.putString("new", "z", -1);
        assertNull(cache.getString("old", null));
        assertEquals("y", cache.getString("mid", null));
        assertEquals("z", cache.getString("new", null));

        cache.putString("expiring", "v", 0);
        Thread.sleep(5);
        assertEquals("none", cache.getString("expiring", "none"));

        Locale locale = Locale.getDefault();
        // Expiry has to behave the same when the default locale writes other digits, so the time
        // stored with the entry must read back correctly under it.
        Locale.setDefault(Locale.forLanguageTag("ar")); // a default locale with other digits
        try {
            cache.putString("expiring", "v", 0);
            Thread.sleep(5);
            assertEquals("none", cache.getString("expiring", "none"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test(timeout = 5000)
    public void aPutPastTheLimitEndsWhenTheOldestFileIsAlreadyGone() throws Exception {
        File dir = Files.createTempDirectory("disk-cache").toFile();
        // A 30-byte limit and no count limit. "gone"'s file is deleted behind the cache's back, so
        // the next put's eviction meets a missing oldest file. The timeout turns a loop that never
        // ends into a failure, and the new entry must still be stored.
        DiskCache cache = DiskCache.getInstance(dir, 30, Integer.MAX_VALUE);
        Thread.sleep(100);
        cache.putString("gone", "0123456789", -1);
        new File(dir, String.valueOf("gone".hashCode())).delete(); // the system cleared the file
        Thread.sleep(20);
        cache.putString("kept", "0123456789012345678901234", -1);
        assertEquals("0123456789012345678901234", cache.getString("kept", null));
    }

    @Test
    public void anExpiredEntryNoLongerCountsTowardsTheSizeLimit() throws Exception {
        // Once reading "expiring" drops it, its 24 bytes no longer count, so "b" and "c" fit
        // within 40 and "b" must survive.
        DiskCache cache = newDiskCache(40, Integer.MAX_VALUE);
        cache.putString("expiring", "0123456789", 0); // 14-byte header + 10 bytes
        Thread.sleep(5);
        assertNull(cache.getString("expiring", null));
        cache.putString("b", "0123456789", -1);
        Thread.sleep(20);
        cache.putString("c", "0123456789", -1);
        assertEquals("0123456789", cache.getString("b", null));
    }

    @Test
    public void managerReadsMemoryFirstThenDisk() throws Exception {
        MemoryCache memory = MemoryCache.getInstance("manager-test", 1);
        // Memory holds one entry while disk holds ten, so the second putForever pushes "first" out
        // of memory only.
        CacheManager manager = CacheManager.getInstance(memory, newDiskCache(Long.MAX_VALUE, 10));
        manager.putForever("first", "1");
        manager.putForever("second", "2"); // pushes "first" out of memory, not off the disk
        assertNull(memory.get("first"));
        assertEquals("1", manager.getString("first", null));
        assertEquals("none", manager.getString("missing", "none"));
    }
}
