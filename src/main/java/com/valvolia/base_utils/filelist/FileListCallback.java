/*
 * Callback that receives the FileInfo list once loading completes.
 */
package com.valvolia.base_utils.filelist;

import com.valvolia.base_utils.bean.FileInfo;

import java.util.List;

public interface FileListCallback {

    /**
     * 加载完成
     */
    void onFilesLoaded(List<FileInfo> files);
}
