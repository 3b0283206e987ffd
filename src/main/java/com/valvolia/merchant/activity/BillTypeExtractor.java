/*
 * An arity-0 Kotlin Lambda usable as a () -> String. It reads the activity's intent only when
 * invoked, so the extras present at that moment count.
 */
package com.valvolia.merchant.activity;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the "type" extra that MonthlyBillClickListener puts, for the lazy in
 * MonthlyBillActivity; gives "" when the intent, its extras or the key is missing.
 */
final class BillTypeExtractor extends Lambda<String> implements Function0<String> {
    final MonthlyBillActivity activity;

    BillTypeExtractor(MonthlyBillActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final String invoke() {
        Intent intent;
        Bundle extras;
        // getString gives null for a non-String value under "type" as well, which also ends as "".
        String value = (intent = this.activity.getIntent()) != null && (extras = intent.getExtras()) != null ? extras.getString("type") : null;
        return value != null ? value : "";
    }
}
