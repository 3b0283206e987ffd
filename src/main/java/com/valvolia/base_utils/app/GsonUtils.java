/*
 * Singleton that serializes any non-null object to JSON. It builds a new default Gson on each
 * call, so no configuration is kept between calls.
 */
package com.valvolia.base_utils.app;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class GsonUtils {
    public static final GsonUtils instance = new GsonUtils();

    public final String toJson(Object obj) {
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(obj)");
        return json;
    }

    private GsonUtils() {
    }
}
