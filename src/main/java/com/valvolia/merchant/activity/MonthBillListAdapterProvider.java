/*
 * Stateless Kotlin function object whose invoke creates a new MonthBillListAdapter on every call.
 * INSTANCE is the shared copy.
 */
package com.valvolia.merchant.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.valvolia.merchant.adapter.MonthBillListAdapter;

final class MonthBillListAdapterProvider extends Lambda<MonthBillListAdapter> implements Function0<MonthBillListAdapter> {
    public static final MonthBillListAdapterProvider INSTANCE = new MonthBillListAdapterProvider();

  MonthBillListAdapterProvider() {
    // Arity 0 means invoke takes no arguments.
    super(0);
  }

  @Override
  public final MonthBillListAdapter invoke() {
    return new MonthBillListAdapter();
  }
}
