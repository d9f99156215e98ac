/*
 * Gathers observers in one CompositeDisposable so clean() disposes all of them at once. Null
 * observers are ignored, and after clear() the container still accepts new observers.
 */
package com.evdatec.library_base.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class RxManager {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addObserver(DisposableObserver<?> disposableObserver) {
        if (disposableObserver == null) return;
        compositeDisposable.add(disposableObserver);
    }

    public void clean() {
        compositeDisposable.clear();
    }
}
