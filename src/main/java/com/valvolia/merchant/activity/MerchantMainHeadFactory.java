/*
 * Zero-argument function that inflates merchant_main_head_layout, using the stored
 * MerchantMainActivity as context and no parent. It returns a detached view that the caller must
 * attach itself.
 */
package com.valvolia.merchant.activity;

import android.view.View;

import com.valvolia.merchant.R;

final class MerchantMainHeadFactory extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function0<View> {
    final MerchantMainActivity activity;

    MerchantMainHeadFactory(MerchantMainActivity merchantMainActivity) {
        super(0);
        this.activity = merchantMainActivity;
    }

    @Override
    public final View invoke() {
        return View.inflate(this.activity, R.layout.merchant_main_head_layout, null);
    }
}
