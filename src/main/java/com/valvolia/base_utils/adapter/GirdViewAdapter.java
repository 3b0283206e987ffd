/*
 * Binds keypad cells in a grid, choosing for each KeyboardModel between a delete icon, a key with
 * a main label and a secondary label, or an empty cell.
 */
package com.valvolia.base_utils.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.bean.KeyboardModel;

public final class GirdViewAdapter extends BaseQuickAdapter<KeyboardModel, BaseViewHolder> {
    public GirdViewAdapter() {
        super(R.layout.item_gridview_keyboard);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyboardModel item) {
        if (helper == null || item == null) {
            return;
        }

        // There are three cases: the literal key "delete" shows only the delete icon, a non-blank
        // key shows only the label group with both texts, and a blank key shows neither. Every
        // branch sets both views, so recycled cells carry nothing over from the previous key.
        if ("delete".equals(item.getKey())) {
            helper.setVisible(R.id.iv_delete, true);
        } else if (!CommonUtils.isBlank(item.getKey())) {
            helper.setVisible(R.id.iv_delete, false);
            helper.setVisible(R.id.ll_keys, true);

            helper.setText(R.id.tv_key, item.getKey());
            helper.setText(R.id.tv_key_eng, item.getKeyEng());
            return;
        } else {
            helper.setVisible(R.id.iv_delete, false);
        }

        helper.setVisible(R.id.ll_keys, false);
    }
}
