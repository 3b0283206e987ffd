/*
 * Stateless zero-argument function that returns a new empty HashMap on every call, so each holder
 * gets its own mutable parameter map.
 */
package com.valvolia.merchant.activity;

import java.util.HashMap;

final class ParamsMapFactory extends kotlin.jvm.internal.Lambda<HashMap<String, Object>> implements kotlin.jvm.functions.Function0<HashMap<String, Object>> {
    public static final ParamsMapFactory INSTANCE = new ParamsMapFactory();

    ParamsMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, Object> invoke() {
        return new HashMap<>();
    }
}
