/*
 * Collects Rx subscriptions so they can all be disposed together.
 */
package com.yang.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void clear() {
        mCompositeDisposable.clear();
        // The composite is dropped after clearing, so this manager cannot take new subscriptions
        // after clear.
        mCompositeDisposable = null;
    }
}
