// Stand-in for OkGo (com.lzy.okgo; not served by any registry): a request being built (URL,
// tag, headers, parameters) and sent through OkHttp by execute. execute calls onStart, then
// enqueues the OkHttp call; the body is converted on the network thread by the callback, and
// onSuccess (a 2xx answer converted without error) or onError (anything else) follows on the
// main thread. A call cancelled through OkGo.cancelTag reports nothing more.
package com.lzy.okgo.request.base;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    private static final String TAG = "OkGo";

    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** Adds a text parameter; it replaces earlier values of the key unless isReplace is false. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request; upload progress, if any, goes to the callback. */
    protected abstract okhttp3.Request buildRequest(Callback<T> callback);

    public void execute(final Callback<T> callback) {
        HttpUtils.runOnUiThread(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            request = buildRequest(callback);
        } catch (RuntimeException e) {
            Log.w(TAG, "bad request " + url, e);
            HttpUtils.runOnUiThread(() -> callback.onError(new Response<T>(null)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "request failed " + url, e);
                deliverError(call, callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response answer = response) {
                    if (!answer.isSuccessful()) {
                        Log.w(TAG, "HTTP " + answer.code() + " for " + url);
                        deliverError(call, callback);
                        return;
                    }
                    T body = callback.convertResponse(answer);
                    HttpUtils.runOnUiThread(() -> {
                        if (!call.isCanceled()) {
                            callback.onSuccess(new Response<>(body));
                        }
                    });
                } catch (Throwable e) {
                    Log.w(TAG, "cannot read the answer of " + url, e);
                    deliverError(call, callback);
                }
            }
        });
    }

    private void deliverError(Call call, Callback<T> callback) {
        HttpUtils.runOnUiThread(() -> {
            if (!call.isCanceled()) {
                callback.onError(new Response<T>(null));
            }
        });
    }
}
