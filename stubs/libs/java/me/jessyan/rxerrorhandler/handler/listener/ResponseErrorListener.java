// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler; not served by any registry): receives
// the errors that reach an ErrorHandleSubscriber. EMPTY ignores them.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, error) -> {
    };

    void handleResponseError(Context context, Throwable error);
}
