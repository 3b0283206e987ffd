/*
 * Stateless Kotlin function object whose invoke returns a new MerchantWindowDeviceListAdapter on
 * every call. Holders that want one device adapter must keep the first result.
 */
package com.valvolia.merchant.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.valvolia.merchant.adapter.MerchantWindowDeviceListAdapter;

final class MerchantWindowDeviceListAdapterProvider extends Lambda<MerchantWindowDeviceListAdapter> implements Function0<MerchantWindowDeviceListAdapter> {
    public static final MerchantWindowDeviceListAdapterProvider INSTANCE = new MerchantWindowDeviceListAdapterProvider();

  MerchantWindowDeviceListAdapterProvider() {
    // Arity 0 means invoke takes no arguments.
    super(0);
  }

  @Override
  public final MerchantWindowDeviceListAdapter invoke() {
    return new MerchantWindowDeviceListAdapter();
  }
}
