/*
 * Builds HttpURLConnection objects for the controller's HTTP pages, choosing between a direct
 * connection and one routed through the default mobile proxy. analysAPN reads the active network
 * and stores its kind in the static mApnType. getHttpConnection refreshes that value before
 * opening a connection, and getRedirectHttpConnection reuses it, so the redirect call must come
 * after a getHttpConnection call. getRedirectHttpConnection takes the connection just opened. On
 * the first use in the process it retries once if a WAP page comes back, and it follows a single
 * 301, 302 or 307 by opening a fresh connection through the same internal builder.
 */
package com.evdatec.android.smarthome.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.util.Base64;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

public final class HttpURLConnectionHelper {

	/**
	 * Network kinds returned by analysAPN. APN_CMWAP marks a mobile network with a default proxy
	 * host set, and any value other than APN_CMNET or WIFI makes the builder go through that
	 * proxy.
	 */
	public final static int APN_CMWAP = 1;

	public final static int APN_CMNET = 0;
	
	public final static int WIFI = 2;
	
	public final static int NO_NETWORK = -1;
	
    /**
     * Used for both the connect timeout and the read timeout, in milliseconds.
     */
    private final static int TIME_OUT = 5000;

    // length of "http://" plus one
    private final static int START_POS = 8;
    
    /**
     * HttpURLConnection has no constant for 307, so it is declared here.
     */
    private final static int STATUS_TEMPORARY_REDIRECT = 307;
    
    
    /**
     * Shared by every caller in the process. It keeps its last value when the active network is
     * neither WIFI nor MOBILE, and it starts as 0, which equals APN_CMNET.
     */
    private static int mApnType;
    /**
     * Cleared after the first connection passes through getRedirectHttpConnection, so the WML
     * content-type check runs once per process, not once per request.
     */
    private static boolean mIsFirstConnect = true;

    private HttpURLConnectionHelper() {

    }

    public static final int analysAPN(final Context context) {

        final ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo info = manager.getActiveNetworkInfo();

        if (info != null) {
            final String type = info.getTypeName();
            Log.i("HttpURLConnectionHelper", "type = " + type);
            if (type.equalsIgnoreCase("WIFI")) {
                mApnType = WIFI;
            } else if (type.equalsIgnoreCase("MOBILE")) {

                final String proxyHost = android.net.Proxy.getDefaultHost();
                
                // A non-empty default proxy host is taken as the sign of a mobile APN that needs
                // the proxy.
                if (proxyHost != null && !proxyHost.equals("")) {
                    mApnType = APN_CMWAP;
                } else {
                    mApnType = APN_CMNET;
                }
            }
        } else {
            mApnType = NO_NETWORK;
        }
        Log.i("HttpURLConnectionHelper", "apnType = " + mApnType);
        return mApnType;
    }

    public static final HttpURLConnection getRedirectHttpConnection(final HttpURLConnection conn,
            String url, String mainUrl, String cradentials, long start) {
    	
    	Log.i("HttpURLConnectionHelper", "getRedirectHttpConnection");
    	
        HttpURLConnection con = conn;
        try {
            if (mIsFirstConnect) {
                // a WAP gateway may answer the first request with a WML page, so connect again
                final String content_type = con.getHeaderField("Content-Type");
                if (content_type != null
                        && content_type.indexOf("text/vnd.wap.wml") != -1) {
                    con = getHttpConnetionInternal(url, mainUrl, cradentials, mApnType, start);
                    // Reading a header makes the new connection send its request, so its response
                    // code is ready for the redirect check below.
                    con.getHeaderField("Content-Type");
                }
                mIsFirstConnect = false;
            }

            final int response = con.getResponseCode();
            if (response == STATUS_TEMPORARY_REDIRECT || response == HttpURLConnection.HTTP_MOVED_TEMP
                    || response == HttpURLConnection.HTTP_MOVED_PERM) {
                final String redirectUrl = con.getHeaderField("Location");
                if (redirectUrl != null) {
                    String newUrl = "";
                    if (redirectUrl.toLowerCase().startsWith("http://")) {
                        newUrl = redirectUrl.substring(START_POS);
                        int pos = newUrl.indexOf('/');
                        if (pos >= 0) {
                        	pos++;
                            newUrl = newUrl.substring(pos);
                        }
                    } else {
                        // For a relative Location the last path segment of the original url is
                        // replaced by it, so "ui/a/b" with Location "c" becomes "ui/a/c".
                        int pos = url.lastIndexOf('/');
                        if (pos >= 0) {
                        	pos++;
                            url = url.substring(0, pos);
                        }
                        newUrl = url + redirectUrl;
                    }
                    con.disconnect();
                    con = getHttpConnetionInternal(newUrl, mainUrl, cradentials, mApnType, start);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return con;
    }

    public static final HttpURLConnection getHttpConnection(final Context context, String url,
            String mainUrl, String cradentials, long start) {
    	// Without a context the network kind cannot be read, so no connection is made.
    	if (context == null) {
    		return null;
    	}
    	Log.i("HttpURLConnectionHelper", "getHttpConnection");

    	// Refreshes the static mApnType that the builder and later redirect calls read.
    	analysAPN(context);

        try {
            HttpURLConnection conn = getHttpConnetionInternal(url, mainUrl, cradentials, mApnType, start);
            return conn;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static HttpURLConnection getHttpConnetionInternal(String url, String mainUrl,
            String cradentials, int apnType, long start)
            throws Exception {

    	HttpURLConnection conn = null;
        			
        // NO_NETWORK also falls to the proxy branch, since only APN_CMNET and WIFI connect
        // directly.
        if (apnType == APN_CMNET || apnType == WIFI) {
        	Log.i("HttpURLConnectionHelper", "cmnet");
            final URL mURL = new URL("http://" + mainUrl + "/" + url);
            conn = (HttpURLConnection) mURL.openConnection();
        } else  {
        	Log.i("HttpURLConnectionHelper", "cmwap");
            final java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP,
                    new InetSocketAddress(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
            final URL mURL = new URL("http://" + mainUrl + "/" + url);
            conn = (HttpURLConnection) mURL.openConnection(proxy);
            // Through the proxy, the target host travels in X-Online-Host as well as in the URL.
            conn.setRequestProperty("X-Online-Host", mainUrl);
            conn.setRequestProperty("Accept", "*/*");
        }
        // Resumes from a byte offset: a start of 1024 sends "bytes=1024-", meaning from byte 1024
        // to the end. A start of 0 or less asks for the whole body.
        if (start > 0) {
            conn.setRequestProperty("RANGE", "bytes=" + start + "-");
        }
        // cradentials is expected as "user:password". It is Base64-encoded without line breaks
        // into a Basic Authorization header.
        if (cradentials != null) {
            conn.setRequestProperty("Authorization",
                    "Basic " + new String(Base64.encodeToString(cradentials.getBytes(), Base64.NO_WRAP)));
 
        }

        conn.setConnectTimeout(TIME_OUT);
        conn.setReadTimeout(TIME_OUT);

        // The connection is returned unconnected; the first header or stream access sends the
        // request.
        return conn;
    }
}
