/*
 * Handles a date picked in the shared date picker. It joins the year, month and day strings with
 * '-' exactly as the picker gives them, with no padding added. It writes that text into the header
 * view's date text, into the shared query map under "time", and into the activity's own date view,
 * then starts an automatic refresh of the list.
 */
package com.valvolia.merchant.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvolia.base_utils.app.PickerDialogs;
import com.valvolia.merchant.R;

public final class DatePickerCallback extends PickerDialogs.OnDatePickedCallback {
   final DatePickerClickListener owner;

   DatePickerCallback(DatePickerClickListener owner) {
      super();
      this.owner = owner;
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   protected void onPicked(String year, String month, String day) {
      // The header is a separate view from the activity layout, so its txt_date is found inside it
      // directly.
      View topView = MerchantMainActivity.getTopView(this.owner.activity);
      TextView txtDate = (TextView)topView.findViewById(R.id.txt_date);
      txtDate.setText((CharSequence)(year + '-' + month + '-' + day));
      // "time" is written before the refresh layout's autoRefresh() call, so code reading the map afterwards
      // sees the picked date.
      MerchantMainActivity.getMap(this.owner.activity).put("time", year + '-' + month + '-' + day);
      // The activity's cached txt_date is a different view from the header's, so both get the same
      // text.
      txtDate = (TextView)this.owner.activity._$_findCachedViewById(R.id.txt_date);
      txtDate.setText((CharSequence)(year + '-' + month + '-' + day));
      ((SmartRefreshLayout)this.owner.activity._$_findCachedViewById(R.id.refresh)).autoRefresh();
   }
}
