/*
 * Opens the window-choice screen for the current merchant when clicked. It reads the activity's
 * shop info and, if it holds a non-empty window list, flags each window as chosen or not by
 * comparing its business name with the text now shown in the txt_window view. It then passes the
 * whole shop info under "shop_list" and starts ChoiceMerchantWindowActivity for a result with
 * request code 100. A null shop info, or a null or empty list, only shows a message.
 */
package com.valvolia.merchant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvolia.base_utils.mvp.back.merchant.ShopInfoBack;
import com.valvolia.base_utils.mvp.back.merchant.ShopWindow;
import com.valvolia.merchant.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

final class ChoiceWindowClickListener implements View.OnClickListener {
   final MerchantMainActivity activity;

   ChoiceWindowClickListener(MerchantMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Both ways of having no window end in the same message: shop info absent here, or a null or
      // empty list in the else branch further down.
      if (MerchantMainActivity.getShopInfo(this.activity) != null) {
         ShopInfoBack shopInfo = MerchantMainActivity.getShopInfo(this.activity);
         Collection<ShopWindow> windows;
         if (shopInfo != null) {
            windows = shopInfo.getList();
         } else {
            windows = null;
         }

         boolean empty;
         if (windows != null && !windows.isEmpty()) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            shopInfo = MerchantMainActivity.getShopInfo(this.activity);
            Collection<ShopWindow> list;
            if (shopInfo != null) {
               list = shopInfo.getList();
               if (list != null) {
                  Iterator<ShopWindow> iterator = list.iterator();

                  // mark the window whose name is currently shown as chosen
                  while(iterator.hasNext()) {
                     ShopWindow item = iterator.next();
                     TextView txtWindow = (TextView)this.activity._$_findCachedViewById(R.id.txt_window);
                     // Every window is overwritten, so a choice made before is cleared. Several
                     // windows are flagged if they share the shown name, and none is flagged if
                     // the text matches no name.
                     item.setChoice(Intrinsics.areEqual(txtWindow.getText().toString(), item.getBusinessName()));
                  }
               }
            }

            Intent intent = new Intent(this.activity, ChoiceMerchantWindowActivity.class);
            // The extra is the whole shop info with the flags just set. The chosen window comes
            // back to the activity under request code 100.
            intent.putExtra("shop_list", MerchantMainActivity.getShopInfo(this.activity));
            this.activity.startActivityForResult(intent, 100);
         } else {
            this.activity.showMessage("该商家无营业窗口");
         }
      } else {
         this.activity.showMessage("该商家无营业窗口");
      }

   }
}
