package com.valvolia.base_utils.rx;

import d.a.d_2;
import d.a.g_2;
import d.a.j;
import d.a.l;
import d.a.m;
import d.a.n;
import d.a.p;
import d.a.s;

import e.c.b.f_2;

/**
 * Base for transformers that hold one fixed pair of schedulers; subclasses choose the pair and
 * pass it to this constructor.
 */
public abstract class SchedulersTransformer<T> implements n<T, T>, s<T, T>, j<T, T>, d_2, g_2<T, T> {

    private final p subscribeOnScheduler;
    private final p observeOnScheduler;

    protected SchedulersTransformer(p subscribeOnScheduler, p observeOnScheduler) {
        f_2.b(subscribeOnScheduler, "subscribeOnScheduler");
        f_2.b(observeOnScheduler, "observeOnScheduler");
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
    }

    @Override
    public m<T> apply(l<T> upstream) {
        f_2.b(upstream, "upstream");
        // The subscribe scheduler is applied to upstream before the observe scheduler, and both
        // come from construction, so every stream it handles gets the same pair.
        l<T> observable = upstream.b(subscribeOnScheduler).a(observeOnScheduler);
        f_2.a(observable, "upstream.subscribeOn(sub…rveOn(observeOnScheduler)");
        return observable;
    }
}
