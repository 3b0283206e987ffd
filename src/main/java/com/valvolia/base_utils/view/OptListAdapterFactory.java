/*
 * Supplies the zero-argument factory that the lazy adapter delegate in ToastListOptDialog calls,
 * building a new OptListAdapter each time invoke runs; INSTANCE is the shared factory object.
 */
package com.valvolia.base_utils.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OptListAdapterFactory extends Lambda<ToastListOptDialog.OptListAdapter> implements Function0<ToastListOptDialog.OptListAdapter> {
    public static final OptListAdapterFactory INSTANCE = new OptListAdapterFactory();

    OptListAdapterFactory() {
        super(0);
    }

    @Override
    public final ToastListOptDialog.OptListAdapter invoke() {
        return new ToastListOptDialog.OptListAdapter();
    }
}
