package com.evdatec.library_base.network;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * Shared OkHttp clients for RetrofitManager. HTTPS uses the platform's trusted certificates and
 * host name checks as they are.
 */
public class HttpClientHelper {

    private static final int CONNECT_TIMEOUT_S = 15;
    private static final int READ_TIMEOUT_S = 30;
    private static final int WRITE_TIMEOUT_S = 30;

    private static volatile OkHttpClient httpClient;
    private static volatile OkHttpClient httpsClient;

    private HttpClientHelper() {
    }

    /**
     * One client per scheme, made on first use. The https client speaks TLS only, so an https
     * base address never falls back to clear text.
     */
    public static OkHttpClient getInstance(boolean isHttps) {
        if (isHttps) {
            if (httpsClient == null) {
                synchronized (HttpClientHelper.class) {
                    if (httpsClient == null) {
                        httpsClient = builder()
                                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                                .build();
                    }
                }
            }
            return httpsClient;
        }
        if (httpClient == null) {
            synchronized (HttpClientHelper.class) {
                if (httpClient == null) {
                    httpClient = builder().build();
                }
            }
        }
        return httpClient;
    }

    private static OkHttpClient.Builder builder() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_S, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_S, TimeUnit.SECONDS);
    }
}
