/*
 * Runs on the thread started by DiskCacheInfo, seeding its file count, total size and per-file
 * times from the files already in the directory.
 */
package com.valvolia.base_utils.app;

import java.io.File;

class CacheScanner implements Runnable
{
    final DiskCache.DiskCacheInfo cache;
    final File directory;

    CacheScanner(DiskCache.DiskCacheInfo cache, File directory)
    {
        this.cache = cache;
        this.directory = directory;
    }

    @Override
    public void run()
    {
        File[] files = this.directory.listFiles();
        // listFiles returns null when the directory cannot be listed, leaving the totals at zero.
        if (files == null)
        {
            return;
        }
        int totalSize = 0;
        int totalCount = 0;
        for (File file : files)
        {
            totalSize += file.length();
            totalCount += 1;
            this.cache.fileTimes.put(file, file.lastModified());
        }
        // Added rather than set, keeping changes that puts made during the scan.
        this.cache.totalSize.getAndAdd(totalSize);
        this.cache.totalCount.getAndAdd(totalCount);
    }
}
