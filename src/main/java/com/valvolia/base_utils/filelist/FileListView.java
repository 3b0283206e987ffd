/*
 * View contract for a file-list screen that adds nothing beyond BaseView.
 */
package com.valvolia.base_utils.filelist;

import com.valvolia.base_utils.base.BaseView;

public interface FileListView extends BaseView {
}
