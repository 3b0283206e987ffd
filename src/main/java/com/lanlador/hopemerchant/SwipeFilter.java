package com.lanlador.hopemerchant;

import android.app.Activity;

import com.billy.android.swipe.d_2;
import com.lanlador.hopemerchant.activity.LoginActivity;
import com.valvolia.merchant.activity.MerchantMainActivity;

/** Activity filter for the swipe library: excludes the main and login activities. */
final class SwipeFilter implements d_2.a_2 {
    public static final SwipeFilter instance = new SwipeFilter();

    @Override
    public final boolean a(Activity activity) {
        // Uses instanceof, so subclasses of either activity are excluded too.
        return !(activity instanceof MerchantMainActivity) && !(activity instanceof LoginActivity);
    }
}
