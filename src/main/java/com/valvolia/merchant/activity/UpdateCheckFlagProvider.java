/*
 * A no-argument Kotlin function object that yields a string from the default CacheManager, under a
 * key that AppUtils derives from the MerchantMainActivity it holds; nothing is kept here, so every
 * invoke does a fresh lookup.
 */
package com.valvolia.merchant.activity;

import com.valvolia.base_utils.app.AppUtils;
import com.valvolia.base_utils.app.CacheManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UpdateCheckFlagProvider extends Lambda<String> implements Function0<String> {
    final MerchantMainActivity activity;

    UpdateCheckFlagProvider(MerchantMainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final String invoke() {
        // Reads the cached value for this activity's cache key, falling back to "0" when nothing
        // is stored.
        return CacheManager.getDefault().getString(AppUtils.Companion.getCacheKey(this.activity), "0");
    }
}
