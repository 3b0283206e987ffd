/*
 * File-backed byte and String cache: each key is stored in its own file named by key.hashCode()
 * under one directory, optionally prefixed by an expiry header. DiskCacheInfo keeps the count,
 * total size and last-use time of the files, seeded by a background CacheScanner and updated on
 * each write, read and removal. After each write, trimCache evicts the files with the oldest use
 * time until the count and byte limits hold. Instances are shared per directory and limits through
 * a static registry.
 */
package com.valvolia.base_utils.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache implements TimeConstants
{

    /**
     * Keyed by absolute path plus both limits, so one directory opened with different limits gets
     * separate instances with separate counters.
     */
    private static final androidx.collection.SimpleArrayMap<String, DiskCache> instances = new androidx.collection.SimpleArrayMap();
    private final String cacheKey;
    private final DiskCacheInfo cacheInfo;

    private DiskCache(String cacheKey, DiskCacheInfo cacheInfo)
    {
        this.cacheKey = cacheKey;
        this.cacheInfo = cacheInfo;
    }

    public static DiskCache getDefaultInstance()
    {
        // A blank name selects the cacheUtils folder of the app cache directory, with effectively
        // unbounded limits.
        return getInstanceByName("", Long.MAX_VALUE, Integer.MAX_VALUE);
    }

    public static DiskCache getInstance(File file, long max, int count)
    {
        final String cacheKey = file.getAbsoluteFile() + "_" + max + "_" + count;
        // An existing directory reuses the registered instance, creating one on first use.
        if (file.exists())
        {
            DiskCache diskCache = instances.get(cacheKey);
            if (diskCache == null)
            {
                final DiskCacheInfo cacheInfo = new DiskCacheInfo(file, max, count);
                diskCache = new DiskCache(cacheKey, cacheInfo);
                instances.put(cacheKey, diskCache);
            }
            return diskCache;
        } else
        {
            // A missing directory is created and a fresh instance replaces any registered under
            // this key; if creation fails the RuntimeException below is thrown.
            if (file.mkdirs())
            {
                final DiskCacheInfo cacheInfo = new DiskCacheInfo(file, max, count);
                DiskCache cache = new DiskCache(cacheKey, cacheInfo);
                instances.put(cacheKey, cache);
                return cache;
            }
        }
        throw new RuntimeException("can't make dirs in "
                + file.getAbsolutePath());
    }

    public static DiskCache getInstanceByName(String name, long max, int count)
    {
        String cacheDirName;
        // null, empty or whitespace-only names select the default folder.
        if (isBlank(name))
        {
            cacheDirName = "cacheUtils";
        } else
        {
            cacheDirName = name;
        }
        File file = new File(AppInitializer.getApp().getCacheDir(), cacheDirName);
        return getInstance(file, max, count);
    }

    private static String bytesToString(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }
        // Decoded with the platform default charset, matching stringToBytes.
        return new String(bytes);
    }


    private static void writeBytes(File file, byte[] data)
    {
        FileChannel fc = null;
        try
        {
            // Truncates any earlier content, and force(true) flushes data and metadata before
            // returning. I/O errors are only printed, so putBytes still updates the accounting
            // afterwards.
            fc = new FileOutputStream(file, false).getChannel();
            fc.write(ByteBuffer.wrap(data));
            fc.force(true);
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            if (fc != null)
            {
                try
                {
                    fc.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    private static byte[] readBytes(File file)
    {
        byte[] data = null;
        FileChannel fc = null;
        try
        {
            fc = new RandomAccessFile(file, "r").getChannel();
            // Maps the whole file read-only and copies it into an array; an empty file yields a
            // zero-length array.
            MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, (int) fc.size())
                    .load();
            data = new byte[(int) fc.size()];
            if (byteBuffer.remaining() > 0)
            {
                byteBuffer.get(data, 0, byteBuffer.remaining());
            }
            return data;
        } catch (IOException e)
        {
            e.printStackTrace();
            // A null here makes getBytesOrDefault return null rather than its default, because
            // null data has no header, counts as unexpired and passes through stripHeader
            // unchanged.
            return null;
        } finally
        {
            if (fc != null)
            {
                try
                {
                    fc.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isBlank(String str)
    {
        if (str == null)
        {
            return true;
        }
        int l = str.length();
        for (int i = 0; i < l; i++)
        {
            if (Character.isWhitespace(str.charAt(i)) == false)
            {
                return false;
            }
        }
        return true;
    }

    private static byte[] stringToBytes(String saveString)
    {
        if (saveString == null)
        {
            return null;
        }
        return saveString.getBytes();
    }

    // =======================================
    // ============ String数据 读写 =============
    // =======================================

    /**
     * 从缓存中获取 String数据
     *
     * @param key
     * @param defaultValue
     */
    public String getString(String key, String defaultValue)
    {
        byte[] bytes = this.getBytes(key);
        if (bytes == null)
        {
            return defaultValue;
        }
        return bytesToString(bytes);
    }

    /**
     * 保存 String数据 到 缓存中
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value, int saveTime)
    {
        // A null value becomes null bytes, which putBytes ignores, leaving any stored entry in
        // place.
        putBytes(key, stringToBytes(value), saveTime);
    }

    // =======================================
    // ============== byte 数据 读写 =============
    // =======================================

    /**
     * 保存 byte数组 到 缓存中
     *
     * @param key
     * @param data
     */
    public void putBytes(String key, byte[] data, int saveTime)
    {
        if (data == null)
        {
            return;
        }

        // A non-negative lifetime prepends the expiry header; negative values store the data
        // without one. saveTime=0 sets the expiry to the start of the current second, so a later
        // read normally finds it expired.
        if (saveTime >= 0)
        {
            data = ExpiryCodec.prependHeader(saveTime, data);
        }

        // prepareFile subtracts an existing file's count and size before it is overwritten, and
        // trimCache adds the new file back, so a replaced key is counted once.
        File file = this.cacheInfo.prepareFile(key);
        writeBytes(file, data);
        // 设置最后修改时间
        this.cacheInfo.markUsed(file);
        // The new file has the newest time but can still be evicted: with maxSize=100, a 150-byte
        // write into an empty cache is deleted straight away.
        this.cacheInfo.trimCache(file);
    }

    public byte[] getBytes(String key)
    {
        return getBytesOrDefault(key, null);
    }

    /**
     * 获取 byte 数组缓存
     *
     * @param key
     * @return
     */
    public byte[] getBytesOrDefault(String key, byte[] defaultValue)
    {
        // Keys map to files by hashCode, so keys with equal hashes share one file: "Aa" and "BB"
        // both become 2112.
        final File file = this.cacheInfo.findExistingFile(key);
        if (file == null)
        {
            return defaultValue;
        }
        byte[] data = readBytes(file);
        if (ExpiryCodec.isExpired(data))
        {
            // An expired entry is deleted on read and its count and size are released.
            this.cacheInfo.removeKey(key);
            return defaultValue;
        } else
        {
            // Reading refreshes the use time, so eviction order follows last access.
            this.cacheInfo.markUsed(file);
            data = ExpiryCodec.stripHeader(data);
            return data;
        }

    }


    @Override
    public String toString()
    {
        // The identity hash keeps CacheManager's registry key distinct for each instance.
        return cacheKey + "@" + Integer.toHexString(hashCode());
    }

    static final class DiskCacheInfo
    {
        /**
         * Synchronized map shared with CacheScanner; iterating it still needs the map's own lock,
         * which evictOldestFile takes.
         */
        final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        private final File directory;
        private final long maxSize;
        private final int maxCount;
        final AtomicLong totalSize;
        final AtomicInteger totalCount;
        private final Thread scanThread;

        private DiskCacheInfo(File directory, long maxSize, int maxCount)
        {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.totalCount = new AtomicInteger();
            // The scan starts at once and adds to the totals asynchronously, so writes made before
            // it finishes trim against partial totals.
            this.scanThread = new Thread(new CacheScanner(this,
                    directory));
            this.scanThread.start();
        }

        /**
         * Deletes the file with the smallest recorded time and returns its size, or -1 if nothing
         * was deleted.
         */
        private long evictOldestFile()
        {
            if (this.fileTimes.isEmpty())
            {
                return -1L;
            }
            // Strict less-than keeps the first of several files with equal times.
            Long oldestTime = Long.MAX_VALUE;
            File oldestFile = null;
            Set<Map.Entry<File, Long>> entries = this.fileTimes.entrySet();
            synchronized (this.fileTimes)
            {
                for (Map.Entry<File, Long> entry : entries)
                {
                    Long fileTime = entry.getValue();
                    if (fileTime < oldestTime)
                    {
                        oldestTime = fileTime;
                        oldestFile = entry.getKey();
                    }
                }
            }
            if (oldestFile == null)
            {
                return -1L;
            } else
            {
                // Size is read before deleting, since length is 0 afterwards.
                long fileSize = oldestFile.length();
                if (oldestFile.delete())
                {
                    this.fileTimes.remove(oldestFile);
                    return fileSize;
                }
                // A failed delete returns -1, which stops trimCache even while over the limits,
                // and the file stays in fileTimes.
                return -1L;
            }
        }

        private File prepareFile(String key)
        {
            // The name is the decimal hashCode and may begin with a minus sign.
            File file = new File(this.directory, String.valueOf(key
                    .hashCode()));
            if (file.exists())
            {
                this.totalCount.addAndGet(-1);
                this.totalSize.addAndGet(-file.length());
            }
            return file;
        }

        private void trimCache(File file)
        {
            this.totalCount.addAndGet(1);
            this.totalSize.addAndGet(file.length());
            // Evicts the oldest files until both count and size are within their limits, or until
            // nothing more can be deleted.
            while (this.totalCount.get() > this.maxCount
                    || this.totalSize.get() > this.maxSize)
            {
                long fileSize = evictOldestFile();
                if (fileSize < 0)
                    break;
                this.totalSize.addAndGet(-fileSize);
                this.totalCount.addAndGet(-1);
            }
        }

        private File findExistingFile(String key)
        {
            File file = new File(this.directory, String.valueOf(key
                    .hashCode()));
            if (!file.exists())
            {
                return null;
            }
            return file;
        }

        private void markUsed(File file)
        {
            long now = System.currentTimeMillis();
            // Setting the file's own time too lets a later scan seed the same order from
            // lastModified.
            file.setLastModified(now);
            this.fileTimes.put(file, now);
        }

        /**
         * Returns true when there is nothing to delete; a failed delete returns false and leaves
         * the counters untouched.
         */
        private boolean removeKey(String key)
        {
            File file = this.findExistingFile(key);
            if (file == null)
            {
                return true;
            }
            long fileSize = file.length();
            if (!file.delete())
            {
                return false;
            }
            this.totalSize.addAndGet(-fileSize);
            this.totalCount.addAndGet(-1);
            this.fileTimes.remove(file);
            return true;
        }
    }

    /**
     * 带有过期时间 header 的数据编解码
     */
    private static final class ExpiryCodec
    {

        /**
         * Absolute expiry in seconds, zero-padded to ten digits between "_$" and "$_", 14 bytes in
         * all: now at 1000 s plus 60 gives "_$0000001060$_".
         */
        private static String buildExpiryHeader(int saveTime)
        {
            long timeSeconds = System.currentTimeMillis() / 1000L;
            long expiry = timeSeconds + saveTime;

            return String.format(
                    Locale.US,
                    "_$%010d$_",
                    expiry
            );
        }

        /**
         * Copies from..to, zero-padding past the end of original; from greater than to throws
         * IllegalArgumentException.
         */
        private static byte[] copyRange(byte[] original, int from, int to)
        {
            int newLength = to - from;
            if (newLength < 0) throw new IllegalArgumentException(from + " > " + to);
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }

        private static byte[] prependHeader(int saveTime, byte[] data)
        {
            String expiry = ExpiryCodec.buildExpiryHeader(saveTime);
            byte[] bs = expiry.getBytes();
            byte[] data2 = new byte[bs.length + data.length];
            System.arraycopy(bs, 0, data2, 0, bs.length);
            System.arraycopy(data, 0, data2, bs.length, data.length);
            data = data2;
            return data;
        }

        private static byte[] stripHeader(byte[] data)
        {
            if (ExpiryCodec.hasHeader(data))
            {
                // Drops the 14 header bytes; data without a header is returned unchanged.
                data = copyRange(data, "_$0000000000$_".length(),
                        data.length);
            }
            return data;
        }

        private static long parseExpiry(byte[] data)
        {
            if (ExpiryCodec.hasHeader(data))
            {
                // Bytes 2 to 11 hold the ten digits, converted from seconds to milliseconds.
                byte[] bs = copyRange(data, 2, 12);
                String expiry = new String(bs);
                try
                {
                    final long expirySeconds = Long.parseLong(expiry);
                    return expirySeconds * 1000;
                } catch (final NumberFormatException unused)
                {
                    // Unparsable digits give -1, which isExpired treats as not expired.
                    return -1;
                }

            } else
            {
                return -1;
            }

        }

        private static boolean hasHeader(byte[] data)
        {
            // Requires at least 14 bytes with the marker characters at positions 0, 1, 12 and 13.
            return data != null
                    && data.length >= "_$0000000000$_".length()
                    && data[0] == '_'
                    && data[1] == '$'
                    && data[12] == '$'
                    && data[13] == '_';
        }

        private static boolean isExpired(byte[] data)
        {
            final long expiry = ExpiryCodec.parseExpiry(data);
            if (expiry == -1)
            {
                return false;
            } else
            {
                // Expired only once the current time is strictly past the expiry.
                return System.currentTimeMillis() > expiry;
            }
        }
    }
}
