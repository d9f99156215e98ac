// Stand-in for OkGo (com.lzy.okgo; not served by any registry): a POST request. Its parameters
// are sent form-urlencoded, or as multipart/form-data when a file is among them; the body's
// upload progress goes to the callback's uploadProgress.
package com.lzy.okgo.request;

import android.os.SystemClock;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file parameter, sent as a multipart file part. */
    public PostRequest<T> params(String key, File file) {
        params.put(key, file, true);
        return this;
    }

    @Override
    protected okhttp3.Request buildRequest(Callback<T> callback) {
        RequestBody body;
        // In this stub only a file parameter switches the body to multipart; OkGo's own POST
        // request also has isMultipart(true), which forces multipart when there are only text
        // parameters.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) {
                    form.add(param.getKey(), value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), value);
                }
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> param : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper file : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), file.fileName,
                            RequestBody.create(file.file, MediaType.parse(file.contentType)));
                }
            }
            body = multipart.build();
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag)
                .post(new ProgressBody(body, callback)).build();
    }

    /** Passes a body through, telling the callback how many bytes have been written. */
    private static final class ProgressBody extends RequestBody {
        private static final long INTERVAL_MS = 100;
        private final RequestBody delegate;
        private final Callback<?> callback;

        ProgressBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.uptimeMillis();
                    // Reports at most every 100 ms, plus once when the last byte is written;
                    // OkGo's own upload body refreshes progress every 300 ms.
                    if (now - lastReport >= INTERVAL_MS || written == total) {
                        lastReport = now;
                        Progress progress = new Progress(written, total);
                        HttpUtils.runOnUiThread(() -> callback.uploadProgress(progress));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
