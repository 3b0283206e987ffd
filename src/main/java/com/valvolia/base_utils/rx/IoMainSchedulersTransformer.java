package com.valvolia.base_utils.rx;

import d.a.p;

import e.c.b.f_2;

/**
 * Uses ioScheduler() for subscription and mainScheduler() for observation; callers cannot pick
 * other schedulers.
 */
public final class IoMainSchedulersTransformer<T> extends SchedulersTransformer<T> {

    public IoMainSchedulersTransformer() {
        super(ioScheduler(), mainScheduler());
    }

    private static p ioScheduler() {
        p scheduler = d.a.g.a_2.a();
        f_2.a(scheduler, "Schedulers.io()");
        return scheduler;
    }

    private static p mainScheduler() {
        p scheduler = io.reactivex.android.b.b_2.a();
        f_2.a(scheduler, "AndroidSchedulers.mainThread()");
        return scheduler;
    }
}
