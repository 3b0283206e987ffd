/*
 * Kotlin no-argument function object whose invoke builds a new CountInfoGridAdapter on each call.
 * The shared INSTANCE holds no state of its own.
 */
package com.valvolia.merchant.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.valvolia.merchant.adapter.CountInfoGridAdapter;

final class CountInfoGridAdapterProvider extends Lambda<CountInfoGridAdapter> implements Function0<CountInfoGridAdapter> {
    public static final CountInfoGridAdapterProvider INSTANCE = new CountInfoGridAdapterProvider();


  CountInfoGridAdapterProvider() {
    // Arity 0 tells Lambda that invoke takes no arguments.
    super(0);
  }

  @Override
  public final CountInfoGridAdapter invoke() {
    return new CountInfoGridAdapter();
  }
}
