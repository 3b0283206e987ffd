/*
 * Stateless click handler, shared through INSTANCE, that routes to the settings screen by the path
 * "/user_center/SettingActivity".
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.base_utils.app.RouterUtils;

final class SettingClickListener implements View.OnClickListener {
   public static final SettingClickListener INSTANCE;

   @Override
   public final void onClick(View v) {
      RouterUtils.navigate("/user_center/SettingActivity");
   }

   static {
      SettingClickListener instance = new SettingClickListener();
      INSTANCE = instance;
   }
}
