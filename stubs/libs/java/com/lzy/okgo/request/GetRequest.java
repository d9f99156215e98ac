// Stand-in for OkGo (com.lzy.okgo; not served by any registry): a GET request; its parameters go
// into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(Callback<T> callback) {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) {
                target.addQueryParameter(param.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(target.build()).headers(headers.build()).tag(tag).get().build();
    }
}
