/*
 * Binds grid entries to the base_grid_opt_list_item layout in a quick-adapter list, putting each
 * bean's text into the name view and loading its image into the icon view through
 * CommonUtils.loadImage.
 */
package com.valvolia.base_utils.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.bean.BaseGridInfoBean;

public final class BaseGridLayoutAdapter extends BaseQuickAdapter<BaseGridInfoBean, BaseViewHolder> {
   public BaseGridLayoutAdapter() {
        super(R.layout.base_grid_opt_list_item);
    }

    @Override
    protected void convert( BaseViewHolder helper,  BaseGridInfoBean item) {
        // A null holder or item is skipped, so that row keeps whatever it last showed.
        if (helper==null||item==null){
            return;
        }
        helper.setText(R.id.txt_name, item.getInfo());
        CommonUtils.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
