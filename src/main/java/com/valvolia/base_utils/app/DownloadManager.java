/*
 * Lazily created singleton that starts FileDownloader tasks. download creates a task for url, sets
 * path as its target, forces a fresh download, attaches the callback wrapped in a
 * DownloadListenerAdapter, and starts the task at once. No task handle is returned, so the caller
 * learns about completion, progress and errors only through the callback.
 */
package com.valvolia.base_utils.app;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class DownloadManager {
    private static DownloadManager instance;

    private DownloadManager() {
    }

    private FileDownloadListener createListener(final DownloadCallback callback) {
        return new DownloadListenerAdapter(this, callback);
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(String url, String path, DownloadCallback callback) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(path);
        // With force re-download on, an existing file at path is fetched again instead of being
        // reported as already complete.
        task.setForceReDownload(true);
        task.setListener(createListener(callback));
        task.start();
    }

    public interface DownloadCallback {
        void onCompleted(BaseDownloadTask task);

        void onProgress(BaseDownloadTask task, int currentSize, int totalSize);

        void onError(BaseDownloadTask task, Throwable throwable);
    }


}
