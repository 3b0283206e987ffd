package com.valvolia.base_utils.base;

import d.a.a.a_2;

public class BasePresenter<T extends BaseView> implements MvpPresenter<T> {
    private T view;
    private a_2 disposables = new a_2();

    public void detachView() {
        this.view = null;
        if (!this.disposables.a()) {
            this.disposables.c();
        }

    }

    public void attachView(T view) {
        this.view = view;
    }

    public final void addDisposable(d.a.a.b_2 disposable) {
        this.disposables.b(disposable);
    }

    public final T getView() {
        return this.view;
    }
}
