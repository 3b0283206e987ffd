/*
 * Binds one day's bill total into the month_bill_list_item layout. It always shows the date. When
 * counts are present, it also shows the money with a leading '+' and two decimals, and the order
 * count.
 */
package com.valvolia.merchant.adapter;

import com.blankj.utilcode.util.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.merchant.R;

public final class MonthBillListAdapter extends BaseQuickAdapter<MonthlyBillInfoBack.Total, BaseViewHolder> {
   @Override
   protected void convert(BaseViewHolder helper, MonthlyBillInfoBack.Total item) {
      if (helper != null && item != null) {
         helper.setText(R.id.txt_date, (CharSequence)item.getDate());
         MonthlyBillInfoBack.BillInfo counts = item.getCounts();
         // With null counts, only the date is set for this row.
         if (counts != null) {
            Double money = counts.getMoney();
            // For example, money 12.5 shows as "+12.50".
            helper.setText(R.id.txt_order_money, (CharSequence)('+' + (money != null ? NumberUtils.format(money.doubleValue(), 2) : null)));
            helper.setText(R.id.txt_order_count, (CharSequence)String.valueOf(counts.getCount()));
         }
      }

   }

   public MonthBillListAdapter() {
      super(R.layout.month_bill_list_item);
   }
}
