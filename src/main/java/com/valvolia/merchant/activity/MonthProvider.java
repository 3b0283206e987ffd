/*
 * A no-argument Kotlin function object over MonthOfDayBillActivity. Each invoke reads the
 * activity's current Intent again, so it gives the month only once the activity holds the intent
 * that carries it. The chained null checks turn any missing link into an empty string.
 */
package com.valvolia.merchant.activity;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the "monthInfo" extra, the month that MonthlyBillItemClickListener puts, for the lazy
 * in MonthOfDayBillActivity; gives "" when the intent, its extras or the key is missing.
 */
final class MonthProvider extends Lambda<String> implements Function0<String> {
    final MonthOfDayBillActivity activity;

    MonthProvider(MonthOfDayBillActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final String invoke() {
        Intent intent;
        Bundle extras;
        String value = (intent = this.activity.getIntent()) != null && (extras = intent.getExtras()) != null ? extras.getString("monthInfo") : null;
        return value != null ? value : "";
    }
}
