/*
 * Shared BitmapLoader created on first use. Companion.getInstance creates the instance if the
 * static field is null, stores it through setInstance, then returns it. The static getInstance
 * only returns the field, which is null until the companion has been used or after
 * setInstance(null). loadBitmap null-checks url and returns null for every input.
 */
package com.valvolia.base_utils.app;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultBitmapLoader implements BitmapLoader {
    public static final Companion companion = new Companion();
    private static DefaultBitmapLoader instance;

    public static final DefaultBitmapLoader getInstance() {
        return instance;
    }

    public static final void setInstance(DefaultBitmapLoader loader) {
        instance = loader;
    }

    public static final class Companion {

        private Companion() {
        }

        public final DefaultBitmapLoader getInstance() {
            if (DefaultBitmapLoader.getInstance() == null) {
                DefaultBitmapLoader.setInstance(new DefaultBitmapLoader());
            }

            DefaultBitmapLoader loader = DefaultBitmapLoader.getInstance();
            // Intrinsics.throwNpe throws, so this method never returns null.
            if (loader == null) {
                Intrinsics.throwNpe();
            }

            return loader;
        }
    }

    public Bitmap loadBitmap(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return null;
    }
}
