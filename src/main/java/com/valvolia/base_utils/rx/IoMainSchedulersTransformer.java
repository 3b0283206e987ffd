/*
 * Fixes SchedulersTransformer to subscribe on RxJava's io scheduler and deliver on the Android
 * main thread. upstream.compose(new IoMainSchedulersTransformer<>()) therefore runs the work in
 * the background and hands results to the UI thread.
 */
package com.valvolia.base_utils.rx;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class IoMainSchedulersTransformer<T> extends SchedulersTransformer<T> {

    public IoMainSchedulersTransformer() {
        super(ioScheduler(), mainScheduler());
    }

    private static Scheduler ioScheduler() {
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
        return scheduler;
    }

    private static Scheduler mainScheduler() {
        Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
