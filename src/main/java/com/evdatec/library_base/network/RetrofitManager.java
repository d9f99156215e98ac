/*
 * Builds Retrofit service proxies against NetworkUrl.platformUrl using clients from
 * HttpClientHelper, optionally adding a token query parameter to every request. It also keeps
 * started Calls grouped under a caller-chosen key so they can be cancelled together. Calls
 * registered with appendCall stay in the shared map until removeCall cancels them and drops their
 * group.
 */
package com.evdatec.library_base.network;

import com.evdatec.library_base.util.MLog;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;

public class RetrofitManager {

    /**
     * Shared across threads: a concurrent map from a request key to the Calls started under it.
     * Vector lists are used so each group's own methods are synchronized.
     */
    private static Map<String, Vector<Call>> callMaps = new ConcurrentHashMap<>();

    public static <T> T getRetrofit(Class<T> clazz) {
        // Both overloads return null when platformUrl has no http or https scheme. Here, any
        // exception while building the client or Retrofit is also swallowed, so the caller gets
        // null.
        if (NetworkUrl.platformUrl.contains("http://") || NetworkUrl.platformUrl.contains("https://")) {
            boolean isHttps = NetworkUrl.platformUrl.contains("https://");
            Retrofit retrofit = null;
                try {
                    retrofit = new Retrofit.Builder().client(HttpClientHelper.getInstance(isHttps)).baseUrl(NetworkUrl.platformUrl).build();
                }catch (Exception e){

                }
            if (retrofit != null) return retrofit.create(clazz);
        }
        return null;
    }

    public static <T> T getRetrofit(Class<T> clazz, String token) {
        if (NetworkUrl.platformUrl.contains("http://") || NetworkUrl.platformUrl.contains("https://")) {
            boolean isHttps = NetworkUrl.platformUrl.contains("https://");
            // Retrofit drops the base address's query when it resolves an endpoint, so the client
            // also sets the token on each request. Unlike the overload above, a build failure is
            // thrown to the caller.
            String urlWithToken = NetworkUrl.platformUrl + "?token=" + token;
            MLog.e("retrofit", NetworkUrl.platformUrl);
            OkHttpClient client = HttpClientHelper.getInstance(isHttps).newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().setQueryParameter("token", token).build()).build())).build();
            Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(urlWithToken).build();
            return retrofit.create(clazz);
        }
        return null;
    }

    public static void appendCall(String requestParam, Call call) {
        if (callMaps == null) {
            callMaps = new ConcurrentHashMap<>();
        }
        if (callMaps.containsKey(requestParam)) {
            callMaps.get(requestParam).add(call);
        } else {
            Vector<Call> calls = new Vector<>();
            calls.add(call);
            callMaps.put(requestParam, calls);
        }
    }

    /**
     * Cancels every Call in the key's group that is not already cancelled, then removes the group.
     * An unknown key does nothing.
     */
    public static void removeCall(String requestParam) {
        if (callMaps == null) {
            callMaps = new ConcurrentHashMap<>();
            return;
        }
        if (!callMaps.containsKey(requestParam)) return;
        for (Call call : callMaps.get(requestParam)) {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        callMaps.remove(requestParam);
    }
}
