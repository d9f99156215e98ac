// Stand-in for OkGo (com.lzy.okgo; not served by any registry): the result handed to
// onSuccess (with the converted body) and onError (body null).
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
