/*
 * Forwards FileDownloader events to a DownloadManager.DownloadCallback. error, completed and
 * progress pass their arguments on unchanged. pending, warn and paused are ignored. The callback
 * may be null; each forwarding method checks for that before calling it.
 */
package com.valvolia.base_utils.app;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

class DownloadListenerAdapter extends FileDownloadListener {
    final DownloadManager downloader;
    final DownloadManager.DownloadCallback callback;

    DownloadListenerAdapter(DownloadManager con, DownloadManager.DownloadCallback callback) {
        this.downloader = con;
        this.callback = callback;
    }

    /**
     * DownloadCallback has no method for pending, warn or paused, so these events end here.
     */
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        if (callback != null) {
            callback.onError(task, e);
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        if (callback != null) {
            callback.onCompleted(task);
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (callback != null) {
            callback.onProgress(task, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }


}
