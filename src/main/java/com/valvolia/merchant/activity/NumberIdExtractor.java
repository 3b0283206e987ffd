/*
 * Lazily supplies the numberId string extra from the intent that started the daily bill activity.
 */
package com.valvolia.merchant.activity;

import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NumberIdExtractor extends Lambda<String> implements Function0<String> {
    NumberIdExtractor(MonthOfDayBillActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

    @NotNull
    @Override
    public final String invoke() {
        Intent intent = this.activity.getIntent();
        String result;
        // Each missing level, whether intent, extras or key, falls through to null here.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bundle bundle = extras;
                result = bundle.getString("numberId");
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        // Null becomes an empty string, so getNumberId never returns null.
        return result != null ? result : "";
    }

    final MonthOfDayBillActivity activity;
}
