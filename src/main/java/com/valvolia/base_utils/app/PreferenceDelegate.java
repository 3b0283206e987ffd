/*
 * Backs Kotlin delegated properties with one SharedPreferences file. Each delegate holds a key and
 * a default, and every get or set goes through the static Companion. The Companion picks the typed
 * SharedPreferences call from the runtime type of the value. Companion.init must be called before
 * any property access, because getPrefs throws while the static prefs field is unset. Writes use
 * apply(), so the in-memory store updates at once and the disk write happens asynchronously.
 */
package com.valvolia.base_utils.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

@SuppressWarnings("unchecked")
public final class PreferenceDelegate<T> implements ReadWriteProperty<Object, T> {

    public static SharedPreferences prefs;
    private final String key;
    private final T defValue;
    public static final Companion Companion = new Companion(null);

    public PreferenceDelegate(String name, T defValue) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        key = name;
        this.defValue = defValue;
    }

    /**
     * The stored type follows defValue, not T: a delegate built with default 0 reads through
     * getInt, and one built with 0L reads through getLong. If the key holds a value of another
     * type, SharedPreferences throws ClassCastException.
     */
    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        return (T) Companion.read(key,defValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        Companion.write(key,value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null default matches no branch and throws IllegalArgumentException, as does any type
         * other than Long, String, Integer, Boolean and Float.
         */
        private final <U> U read(String key, U defaultValue) {
            Object res;
            SharedPreferences prefs = getPrefs();
            if (defaultValue instanceof Long) {
                res = prefs.getLong(key, (Long) defaultValue);
            }
            else if (defaultValue instanceof String) {
                res = prefs.getString(key, (String) defaultValue);
            }
            else if (defaultValue instanceof Integer) {
                res = prefs.getInt(key, (Integer) defaultValue);
            }
            else if (defaultValue instanceof Boolean) {
                res = prefs.getBoolean(key, (Boolean) defaultValue);
            }
            else if (defaultValue instanceof Float) {
                res = prefs.getFloat(key, (Float) defaultValue);
            }
            else {
                throw new IllegalArgumentException("This type can be saved into Preferences");
            }
            Intrinsics.checkExpressionValueIsNotNull(res, "when (default) {\n       \u2026eferences\")\n            }");
            return (U)res;
        }

        @SuppressLint("CommitPrefEdits")
        private final <U> void write(String key, U value) {

            SharedPreferences.Editor editor = getPrefs().edit();
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
            else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            }
            else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
            else { if (value instanceof Float)
                editor.putFloat(key, (Float) value);
            else {
                throw new IllegalArgumentException("This type can be saved into Preferences");
            }
            }

            editor.apply();
        }

        public final void clear() {
            getPrefs().edit().clear().apply();
        }

        public final void init(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The file is named after the package plus "_preferences" and opened in private mode.
            SharedPreferences preferences =
                    context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(preferences, "context.getSharedPrefere\u2026ODE_PRIVATE\n            )");
            setPrefs(preferences);
        }

        // Clears all preferences except the given keys, which keep their values.
        public final void retainKeys(String... keys) {
            Intrinsics.checkParameterIsNotNull(keys, "keys");
            // Kept values are copied out before clear() wipes the file, then written back one by
            // one, each with its own apply(). A key absent from the file is simply not kept.
            Map<String, Object> keepMap = new LinkedHashMap<>();
            for (String key : keys) {
                if (Companion.getPrefs().contains(key)) {
                    keepMap.put(key, Companion.getPrefs().getAll().get(key));
                }
            }
            clear();
            for (Map.Entry<String, Object> entry : keepMap.entrySet()) {
                Companion.write(entry.getKey(), entry.getValue());
            }
        }

        /**
         * Throws UninitializedPropertyAccessException when init has not run.
         */
        public final SharedPreferences getPrefs() {
            SharedPreferences preferences = prefs;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            return preferences;
        }

        public final void setPrefs(SharedPreferences preferences) {
            Intrinsics.checkParameterIsNotNull(preferences, "<set-?>");
            prefs = preferences;
        }
    }
}
