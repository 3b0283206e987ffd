/*
 * Lazily supplies the shopId string extra from the intent that started the daily bill activity.
 */
package com.valvolia.merchant.activity;

import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShopIdExtractor extends Lambda<String> implements Function0<String> {
    ShopIdExtractor(MonthOfDayBillActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

    @NotNull
    @Override
    public final String invoke() {
        Intent intent = this.activity.getIntent();
        String string;
        // Each missing level, whether intent, extras or key, falls through to null here.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bundle bundle = extras;
                string = bundle.getString("shopId");
            } else {
                string = null;
            }
        } else {
            string = null;
        }

        // Null becomes an empty string, so getShopId never returns null.
        return string != null ? string : "";
    }

    final MonthOfDayBillActivity activity;
}
