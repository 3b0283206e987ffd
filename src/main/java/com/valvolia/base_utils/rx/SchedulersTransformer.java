/*
 * Moves an Observable's threads in one compose step: subscription and upstream work run on the
 * first scheduler, and emissions are delivered on the second. Subclasses choose the pair through
 * the constructor, and the Intrinsics checks throw if either is null.
 */
package com.valvolia.base_utils.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public abstract class SchedulersTransformer<T> implements ObservableTransformer<T, T> {

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;

    protected SchedulersTransformer(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        Intrinsics.checkParameterIsNotNull(subscribeOnScheduler, "subscribeOnScheduler");
        Intrinsics.checkParameterIsNotNull(observeOnScheduler, "observeOnScheduler");
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        // subscribeOn sets where upstream subscribes, wherever it sits in the chain. observeOn
        // switches threads only for what comes after it, so the caller's later operators run on
        // observeOnScheduler.
        Observable<T> observable = upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler);
        Intrinsics.checkExpressionValueIsNotNull(observable, "upstream.subscribeOn(sub…rveOn(observeOnScheduler)");
        return observable;
    }
}
