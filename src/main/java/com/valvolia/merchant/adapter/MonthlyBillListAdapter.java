/*
 * Binds one day's totals into the monthly_bill_list_item_layout. Beside the date, six breakdowns
 * each fill their own money view and count view: the overall counts and five per-method groups
 * read from the item's getters. A group the item lacks shows "0.00" and "0", so every row sets all
 * thirteen text views. Present values are shown as raw text through String.valueOf.
 */
package com.valvolia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.mvp.back.merchant.MonthlyBillInfoBack;
import com.valvolia.merchant.R;

public final class MonthlyBillListAdapter extends BaseQuickAdapter<MonthlyBillInfoBack.Total, BaseViewHolder> {
   @Override
   protected void convert(BaseViewHolder helper, MonthlyBillInfoBack.Total item) {
      if (helper != null && item != null) {
         helper.setText(R.id.txt_date, (CharSequence)item.getDate());
         // The null check is done per group, so one missing group does not blank the others.
         if (item.getCounts() == null) {
            helper.setText(R.id.txt_account_money, (CharSequence)"0.00");
            helper.setText(R.id.txt_account_count, (CharSequence)"0");
         } else {
            // Present values are not rounded, unlike the "0.00" placeholder. A money of 12.5 shows
            // as "12.5" and a count of 3 shows as "3".
            helper.setText(R.id.txt_account_money, String.valueOf(item.getCounts().getMoney()));
            helper.setText(R.id.txt_account_count, String.valueOf(item.getCounts().getCount()));
         }

         if (item.getAlipay() == null) {
            helper.setText(R.id.txt_alipay_money, (CharSequence)"0.00");
            helper.setText(R.id.txt_alipay_count, (CharSequence)"0");
         } else {
            helper.setText(R.id.txt_alipay_money, String.valueOf(item.getAlipay().getMoney()));
            helper.setText(R.id.txt_alipay_count, String.valueOf(item.getAlipay().getCount()));
         }

         if (item.getWechat() == null) {
            helper.setText(R.id.txt_wx_money, (CharSequence)"0.00");
            helper.setText(R.id.txt_wx_count, (CharSequence)"0");
         } else {
            helper.setText(R.id.txt_wx_money, String.valueOf(item.getWechat().getMoney()));
            helper.setText(R.id.txt_wx_count, String.valueOf(item.getWechat().getCount()));
         }

         // Here the ids follow their own naming. getAccount fills txt_count_money and
         // txt_count_count, while getCounts earlier fills the txt_account_ pair.
         if (item.getAccount() == null) {
            helper.setText(R.id.txt_count_money, (CharSequence)"0.00");
            helper.setText(R.id.txt_count_count, (CharSequence)"0");
         } else {
            helper.setText(R.id.txt_count_money, String.valueOf(item.getAccount().getMoney()));
            helper.setText(R.id.txt_count_count, String.valueOf(item.getAccount().getCount()));
         }

         if (item.getMealTicket() == null) {
            helper.setText(R.id.txt_ticket_money, (CharSequence)"0.00");
            helper.setText(R.id.txt_ticket_count, (CharSequence)"0");
         } else {
            helper.setText(R.id.txt_ticket_money, String.valueOf(item.getMealTicket().getMoney()));
            helper.setText(R.id.txt_ticket_count, String.valueOf(item.getMealTicket().getCount()));
         }

         // The last group follows the same rule: "0.00" and "0" when absent, raw values otherwise.
         if (item.getLivingallowance() == null) {
            helper.setText(R.id.txt_life_money, (CharSequence)"0.00");
            helper.setText(R.id.txt_life_count, (CharSequence)"0");
         } else {
            helper.setText(R.id.txt_life_money, String.valueOf(item.getLivingallowance().getMoney()));
            helper.setText(R.id.txt_life_count, String.valueOf(item.getLivingallowance().getCount()));
         }
      }

   }

   public MonthlyBillListAdapter() {
      super(R.layout.monthly_bill_list_item_layout);
   }
}
