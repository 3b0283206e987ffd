/*
 * Renders payment-method rows from BasePayWayBean items, showing a name, an icon given as a
 * drawable resource id, and a selected or unselected mark.
 */
package com.valvolia.base_utils.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.bean.BasePayWayBean;

public final class BasePayWayListAdapter extends BaseQuickAdapter<BasePayWayBean, BaseViewHolder> {

    public BasePayWayListAdapter() {
        super(R.layout.base_pay_way_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasePayWayBean item) {
        if (helper == null || item == null) {
            return;
        }

        helper.setText(R.id.txt_type_name, item.getTypeName());
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        // Both states set an image, so a recycled row never keeps the previous item's mark.
        helper.setImageResource(R.id.iv_choice, item.getChoice() ? R.mipmap.base_iv_choice : R.mipmap.base_iv_un_choice);
    }
}
