/*
 * Keeps the attached view and a CompositeDisposable of Rx subscriptions. detachView clears the
 * view and disposes every collected subscription at once.
 */
package com.valvolia.base_utils.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseView> implements MvpPresenter<T> {
    private T view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public void detachView() {
        this.view = null;
        // Once disposed, the composite also disposes anything added to it later, so a presenter
        // cannot be reused after detachView.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }

    }

    public void attachView(T view) {
        this.view = view;
    }

    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public final T getView() {
        return this.view;
    }
}
