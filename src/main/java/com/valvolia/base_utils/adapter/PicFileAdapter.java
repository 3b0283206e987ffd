/*
 * Shows image thumbnails for FileInfo items by loading each URL into the img view and toggling a
 * remove button with setGone. Taps on both the image and the remove button are reported through
 * the adapter's child-click listener.
 */
package com.valvolia.base_utils.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.bean.FileInfo;

import java.util.Objects;

public final class PicFileAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {
    private boolean removable;
    private int placeholderId;

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        if (helper != null) {
            if (item != null) {
                CommonUtils.loadImage(mContext, item.getUrl(), (ImageView) helper.getView(R.id.img));
                // 占位图不显示删除按钮
                helper.setGone(R.id.iv_remove, removable && !Objects.equals(item.getUrl(), placeholderId));
            }
            // The click listeners are registered even when the item is null, so the child views
            // still report taps.
            helper.addOnClickListener(R.id.iv_remove);
            helper.addOnClickListener(R.id.img);
        }
    }

    protected PicFileAdapter() {
        super(R.layout.base_pic_file_item);
    }
}
