/*
 * Kotlin no-argument function object that builds a new, empty HashMap<String, Object> on each
 * invoke. One shared instance is kept in INSTANCE.
 */
package com.valvolia.merchant.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

final class HashMapFactory extends Lambda<HashMap<String, Object>> implements Function0<HashMap<String, Object>> {
   public static final HashMapFactory INSTANCE;

   HashMapFactory() {
      // Arity 0 matches the no-argument invoke of Function0.
      super(0);
   }

   @Override
   public final HashMap<String, Object> invoke() {
      return new HashMap<>();
   }

   static {
      HashMapFactory instance = new HashMapFactory();
      INSTANCE = instance;
   }
}
