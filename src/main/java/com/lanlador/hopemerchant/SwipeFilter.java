package com.lanlador.hopemerchant;

import android.app.Activity;

import com.billy.android.swipe.SmartSwipeBack;
import com.lanlador.hopemerchant.activity.LoginActivity;
import com.valvolia.merchant.activity.MerchantMainActivity;

/** Activity filter for the swipe library: excludes the main and login activities. */
final class SwipeFilter implements SmartSwipeBack.ActivitySwipeBackFilter {
    public static final SwipeFilter instance = new SwipeFilter();

    @Override
    public final boolean onFilter(Activity activity) {
        // Uses instanceof, so subclasses of either activity are excluded too.
        return !(activity instanceof MerchantMainActivity) && !(activity instanceof LoginActivity);
    }
}
