/*
 * Binds each order into the merchant_order_list_item layout. It shows the creation time in the
 * shared date-time format, plus the window name, amount and payment method name as text. It also
 * sets an icon in txt_pay_way, chosen from the order's payment method code.
 */
package com.valvolia.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolia.base_utils.app.DateUtils;
import com.valvolia.base_utils.mvp.back.merchant.OrderListBack;
import com.valvolia.merchant.R;

public final class MerchantOrderListAdapter extends BaseQuickAdapter<OrderListBack.X, BaseViewHolder> {
   @Override
   protected void convert(BaseViewHolder helper, OrderListBack.X item) {
      if (helper != null && item != null) {
         helper.setText(R.id.txt_order_time, DateUtils.INSTANCE.format(item.getCreatedTime(), DateUtils.INSTANCE.getDateTimeFormat()));
         helper.setText(R.id.txt_order_num, item.getWindowName());
         helper.setText(R.id.txt_order_money, item.getAmount());
         helper.setText(R.id.txt_way, item.getPaymentMethodName());
         // A null code gets the default icon.
         String paymentMethod = item.getPaymentMethod();
         int viewId;
         int iconId;
         // icon by payment method code
         switch(paymentMethod == null ? "" : paymentMethod) {
         case "1":
            viewId = R.id.txt_pay_way;
            iconId = R.mipmap.icon_order_ticket;
            break;
         case "2":
            viewId = R.id.txt_pay_way;
            iconId = R.mipmap.icon_order_alipay;
            break;
         case "3":
            viewId = R.id.txt_pay_way;
            iconId = R.mipmap.icon_order_wechat;
            break;
         case "5":
            viewId = R.id.txt_pay_way;
            iconId = R.mipmap.icon_balance02;
            break;
         case "6":
            viewId = R.id.txt_pay_way;
            iconId = R.mipmap.icon_life_help;
            break;
         // Any code other than "1", "2", "3", "5" or "6" ends here and gets the bank icon. That
         // includes "4" and the empty string that a null code becomes.
         default:
            viewId = R.id.txt_pay_way;
            iconId = R.mipmap.icon_order_bank;
         }

         // viewId is the same in every branch, and only the icon changes. Every row sets an icon,
         // so a recycled row never keeps the icon from the item it showed before.
         helper.setImageResource(viewId, iconId);
      }

   }

   public MerchantOrderListAdapter() {
      super(R.layout.merchant_order_list_item);
   }
}
