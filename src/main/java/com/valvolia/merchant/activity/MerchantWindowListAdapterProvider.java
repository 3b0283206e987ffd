/*
 * Stateless Kotlin function object whose invoke creates a new MerchantWindowListAdapter on every
 * call. INSTANCE is the one shared copy of this provider.
 */
package com.valvolia.merchant.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.valvolia.merchant.adapter.MerchantWindowListAdapter;

final class MerchantWindowListAdapterProvider extends Lambda<MerchantWindowListAdapter> implements Function0<MerchantWindowListAdapter> {
    public static final MerchantWindowListAdapterProvider INSTANCE = new MerchantWindowListAdapterProvider();

  MerchantWindowListAdapterProvider() {
    // Arity 0 means invoke takes no arguments.
    super(0);
  }

  @Override
  public final MerchantWindowListAdapter invoke() {
    return new MerchantWindowListAdapter();
  }
}
