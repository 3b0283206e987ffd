/*
 * Grid adapter that shows one CountInfo per cell, using the count_info_grid_list_item layout. Each
 * cell shows the name, the money formatted to two decimals, and the count followed by a unit
 * suffix.
 */
package com.valvolia.merchant.adapter;

import com.blankj.utilcode.util.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.CountInfo;
import com.valvolia.merchant.R;

public final class CountInfoGridAdapter extends BaseQuickAdapter<CountInfo, BaseViewHolder> {
   @Override
   protected void convert(BaseViewHolder helper, CountInfo item) {
      // A null holder or item leaves the cell unchanged.
      if (helper != null && item != null) {
         helper.setText(R.id.txt_count_type, (CharSequence)item.getName());
         // For example, money 12.5 shows as "12.50".
         helper.setText(R.id.txt_money, (CharSequence)NumberUtils.format(item.getMoney(), 2));
         helper.setText(R.id.txt_count, (CharSequence)(item.getCount() + "笔"));
      }

   }

   public CountInfoGridAdapter() {
      super(R.layout.count_info_grid_list_item);
   }
}
