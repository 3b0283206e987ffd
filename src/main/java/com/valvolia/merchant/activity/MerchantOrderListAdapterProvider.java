/*
 * Stateless Kotlin function object whose invoke creates a new MerchantOrderListAdapter on every
 * call. INSTANCE is the one shared copy of this provider.
 */
package com.valvolia.merchant.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.valvolia.merchant.adapter.MerchantOrderListAdapter;

final class MerchantOrderListAdapterProvider extends Lambda<MerchantOrderListAdapter> implements Function0<MerchantOrderListAdapter> {
    public static final MerchantOrderListAdapterProvider INSTANCE = new MerchantOrderListAdapterProvider();

  MerchantOrderListAdapterProvider() {
    // Arity 0 means invoke takes no arguments.
    super(0);
  }

  @Override
  public final MerchantOrderListAdapter invoke() {
    return new MerchantOrderListAdapter();
  }
}
