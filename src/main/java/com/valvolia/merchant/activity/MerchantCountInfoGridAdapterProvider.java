/*
 * Stateless Kotlin function object whose invoke creates a new CountInfoGridAdapter on every call.
 * Callers that need one lasting adapter must keep the returned one.
 */
package com.valvolia.merchant.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.valvolia.merchant.adapter.CountInfoGridAdapter;

final class MerchantCountInfoGridAdapterProvider extends Lambda<CountInfoGridAdapter> implements Function0<CountInfoGridAdapter> {
    public static final MerchantCountInfoGridAdapterProvider INSTANCE = new MerchantCountInfoGridAdapterProvider();

  MerchantCountInfoGridAdapterProvider() {
    // Arity 0 means invoke takes no arguments.
    super(0);
  }

  @Override
  public final CountInfoGridAdapter invoke() {
    return new CountInfoGridAdapter();
  }
}
