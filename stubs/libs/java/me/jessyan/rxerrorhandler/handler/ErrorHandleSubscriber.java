// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler; not served by any registry): an rxjava2
// Observer whose errors go to the RxErrorHandler's listener; subclasses implement onNext.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler handler;

    public ErrorHandleSubscriber(RxErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        handler.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
