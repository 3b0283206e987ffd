/*
 * Reads the "type" string extra from the day-bill activity's launching intent. It returns an empty
 * string when the intent, its extras or the key is missing, so callers never get null.
 */
package com.valvolia.merchant.activity;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntentTypeProvider extends Lambda<String> implements Function0<String> {
    final MonthOfDayBillActivity activity;

    IntentTypeProvider(MonthOfDayBillActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final String invoke() {
        Intent intent;
        Bundle extras;
        String type = (intent = this.activity.getIntent()) != null && (extras = intent.getExtras()) != null ? extras.getString("type") : null;
        if (type == null) {
            type = "";
        }
        return type;
    }
}
