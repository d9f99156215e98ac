/*
 * Shows a camera device's snapshot image and sends pan/tilt commands to it. onCreate sets up the
 * UI, two web views and a shared HttpClient. Unless the demo preference is set, it also probes the
 * camera on a background thread and registers the device credentials with both web views. onResume
 * starts CameraThread, which every 100 ms asks CameraHandler to load a fresh snapshot into the
 * hidden web view; webviewclient's onPageFinished then swaps which view is visible, so the two
 * views take turns. onPause and onDestroy clear flag and cameraThread to stop that loop, while
 * direction buttons post an authenticated request on their own thread and then broadcast the
 * device bundle.
 */
package com.evdatec.android.smarthome.control;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.R;
import com.evdatec.android.smarthome.data.DevicesItem;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Registered as the click listener for the four direction buttons only; both back controls use
 * their own anonymous listeners that just finish the activity.
 */
public class CameraSMTActivity extends Activity implements View.OnClickListener {
    private DevicesItem mDeviceItem;
    private WebView webView;
    private WebView webView2;
    private ImageView imageView;
    private SharedPreferences mSharedPreferences;
    private ImageButton device13_01, device13_02, device13_03, device13_04;
    /**
     * Acts as the identity of the running poll loop: CameraThread keeps looping only while this
     * field still points at it, so nulling it in onPause stops the loop and lets onResume start a
     * new one.
     */
    private volatile Thread cameraThread;
    /**
     * Shared by every direction-command thread, which take turns by synchronizing on it; onDestroy
     * shuts its connection manager down.
     */
    private HttpClient httpclient;
    private HttpPost post;
    private String url;
    private String data;
    /**
     * currentWebView is 1 or 2 once that view has finished or failed a load, which lets the poller
     * start the next load, and -1 while a load is pending, which stops CameraThread from posting.
     * nextWevView names the view whose finished load is expected next, so onPageFinished ignores
     * finishes from the other view.
     */
    private int currentWebView = 1, nextWevView = -1;
    /**
     * True only between onResume and onPause; the poll loop, the handler and the web view
     * callbacks all check it before loading anything.
     */
    private boolean flag = true;
    private int lastLoad = 0;
    private int loadviewNum = 0;
    private int loadview2Num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.camera);

        mDeviceItem = new DevicesItem();
        // Name, address and credentials of the device come from the bundle the starting intent
        // carries under DEVICE_BUNDLE.
        mDeviceItem.setFromBundle(getIntent().getBundleExtra(AppEnvironment.DEVICE_BUNDLE));

        TextView topTitle = (TextView) findViewById(R.id.title);
        Log.d("test", "mDeviceItem.mName:" + mDeviceItem.mName + "mDeviceItem.mDesc:" + mDeviceItem.mDesc);
        topTitle.setText(R.string.device_control);

        TextView deviceName = (TextView) findViewById(R.id.title_name);
        deviceName.setText(mDeviceItem.mName);
        TextView deviceDesc = (TextView) findViewById(R.id.title_desc);
        deviceDesc.setText(mDeviceItem.mDesc);
        ImageButton commitBtn = (ImageButton) findViewById(R.id.commit);
        commitBtn.setVisibility(View.INVISIBLE);

        LinearLayout backLLayout = (LinearLayout) findViewById(R.id.ll_titleback);
        backLLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imageView = (ImageView) findViewById(R.id.title_img);
        int device23Icon = R.drawable.device23_on;
        imageView.setImageResource(device23Icon);

        ImageButton languageButton = (ImageButton) findViewById(R.id.language);
        languageButton.setVisibility(View.GONE);
        ImageButton addControlButton = (ImageButton) findViewById(R.id.filter);
        addControlButton.setVisibility(View.GONE);


        webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小

        /* settings的调用要在setContentView之后，否则会出现空指针异常 */
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setBlockNetworkImage(false);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView2 = (WebView) findViewById(R.id.webView2);
        webView2.getSettings().setJavaScriptEnabled(true);
        webView2.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小

        /* settings的调用要在setContentView之后，否则会出现空指针异常 */
        webView2.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView2.getSettings().setBlockNetworkImage(false);
        webView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Connect and read timeouts are both 2000 ms, so a command to an unreachable camera fails
        // after about two seconds instead of holding its thread.
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 2000);
        HttpConnectionParams.setSoTimeout(httpParams, 2000);
        httpclient = new DefaultHttpClient(httpParams);


        mSharedPreferences = getSharedPreferences(
                "edutechpreference", MODE_PRIVATE);

        device13_01 = (ImageButton) findViewById(R.id.device13_01);
        device13_01.setOnClickListener(CameraSMTActivity.this);
        device13_02 = (ImageButton) findViewById(R.id.device13_02);
        device13_02.setOnClickListener(CameraSMTActivity.this);
        device13_03 = (ImageButton) findViewById(R.id.device13_03);
        device13_03.setOnClickListener(CameraSMTActivity.this);
        device13_04 = (ImageButton) findViewById(R.id.device13_04);
        device13_04.setOnClickListener(CameraSMTActivity.this);

        // Demo mode skips all network access and shows the bundled camera_test.png instead.
        if (!mSharedPreferences
                .getBoolean("pref_setting_demoshow", false)) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The probe runs off the UI thread because checkURL opens a blocking
                    // connection; only an HTTP 200 from net_jpeg.cgi selects the HD branch.
                    String uri = "http://" + mDeviceItem.mAddress
                            + "/cgi-bin/net_jpeg.cgi?ch=0";
                    if (checkURL(uri)) {
                        data = AppEnvironment.CAMERADATAHD(mDeviceItem.mAddress);
                        // HD cameras have no pan/tilt control, hide the direction buttons
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // These view changes are posted back to the UI thread because this
                                // code runs on the probe thread.
                                device13_01.setVisibility(View.GONE);
                                device13_02.setVisibility(View.GONE);
                                device13_03.setVisibility(View.GONE);
                                device13_04.setVisibility(View.GONE);

                            }
                        });
                    } else {
                        data = AppEnvironment.CAMERADATA(mDeviceItem.mAddress);
                    }
                }
            }).start();

            // The custom client answers auth challenges and drives the view swapping; the username
            // and password are also stored for the device host with an empty realm.
            webView.setWebViewClient(new webviewclient());
            webView.setHttpAuthUsernamePassword(mDeviceItem.mAddress, "", mDeviceItem.mUsername, mDeviceItem.mPassword);
            webView2.setWebViewClient(new webviewclient());
            webView2.setHttpAuthUsernamePassword(mDeviceItem.mAddress, "", mDeviceItem.mUsername, mDeviceItem.mPassword);

        } else {

            webView.setWebViewClient(new webviewclient());
            webView.loadDataWithBaseURL("file:///android_res/drawable/",
                    "<img src=\"camera_test.png\" />", "text/html", "utf-8",
                    null);
        }
        Button btn = (Button) findViewById(R.id.back);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }

        });
    }


    @Override
    public void onClick(View v) {
        // Each direction button maps to a control URL built from the device address; if the view
        // matches none of them, url keeps its previous value.
        if (v.equals(device13_01)) {
            Log.i("onClick", "device13_01");
            url = AppEnvironment.CAMERA_UP_CONTROL(mDeviceItem.mAddress);
        } else if (v.equals(device13_02)) {
            Log.i("onClick", "device13_02");
            url = AppEnvironment.CAMERA_DOWN_CONTROL(mDeviceItem.mAddress);
        } else if (v.equals(device13_03)) {
            Log.i("onClick", "device13_03");
            url = AppEnvironment.CAMERA_LEFT_CONTROL(mDeviceItem.mAddress);
        } else if (v.equals(device13_04)) {
            Log.i("onClick", "device13_04");
            url = AppEnvironment.CAMERA_RIGHT_CONTROL(mDeviceItem.mAddress);
        }
        // Each click starts its own thread; synchronizing on httpclient makes concurrent clicks go
        // through the shared client one at a time.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Log.i("onClick", "url is " + url);
                    synchronized (httpclient) {
                    post = new HttpPost(url);
                    // Basic auth token: "username:password" encoded as UTF-8 bytes, then base64
                    // without line breaks.
                    String encoding = Base64.encodeToString((mDeviceItem.mUsername + ":" + mDeviceItem.mPassword).getBytes("UTF-8"), Base64.NO_WRAP);
                    post.setHeader("User-Agent", "Mozilla/5.0");
                    post.setHeader("Authorization", "Basic " + encoding);
                    HttpResponse response = httpclient.execute(post);

                    Log.i("onClick", "after response.getStatusCode().toString()  is " + response.getStatusLine().toString());
                    // The body is consumed so the connection is released back to the client before
                    // any second request on it.
                    EntityUtils.consume(response.getEntity());
                    // Tests the status line text, such as "HTTP/1.1 200 OK"; if it lacks "200",
                    // the same URL is posted once more without the Authorization and User-Agent
                    // headers.
                    if (!response.getStatusLine().toString().contains("200")) {
                        HttpPost post1 = new HttpPost(url);
                        EntityUtils.consume(httpclient.execute(post1).getEntity());
                    }
                    httpclient.getConnectionManager().closeExpiredConnections();
                    }
                } catch (ClientProtocolException e) {
                    Log.i("onClick", "ClientProtocolException");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.i("onClick", "IOException");
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The broadcast goes out at once on the UI thread, without waiting for the command thread.
        Intent deviceIntent = new Intent("broadcast_send_device_mission");
        deviceIntent.putExtra(AppEnvironment.DEVICE_BUNDLE, mDeviceItem.getBundle());
        sendBroadcast(deviceIntent);
    }


    @Override
    protected void onDestroy() {
        Log.d("test", "onDestroy");
        // Clearing flag and cameraThread ends the poll loop, and shutting down the connection
        // manager releases the client's connections.
        flag = false;
        cameraThread = null;
        httpclient.getConnectionManager().shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // CameraThread exits on its next check, because cameraThread no longer refers to it.
        flag = false;
        cameraThread = null;
        super.onPause();

    }

    @Override
    protected void onResume() {
        flag = true;
        // A poller starts only when none is recorded; after onPause the field is null, so each
        // resume starts a new one.
        if (cameraThread == null) {
            cameraThread = new Thread(new CameraThread());
            cameraThread.start();
        }

        // Resets the alternation: webView is shown and loads first, and nextWevView = 1 makes its
        // finish the one onPageFinished accepts. currentWebView = 1 also lets the first tick start
        // a load into webView2.
        webView.clearView();
        webView2.clearView();
        webView.setVisibility(View.VISIBLE);
        currentWebView = 1;
        nextWevView = 1;
        webView2.setVisibility(View.GONE);

        if (!mSharedPreferences
                .getBoolean("pref_setting_demoshow", false)) {
            webView.loadUrl("http://" + mDeviceItem.mAddress + "/tmpfs/auto.jpg");
            lastLoad = 0;
        } else {
            webView.loadDataWithBaseURL("file:///android_res/drawable/",
                    "<img src=\"camera_test.png\" />", "text/html", "utf-8",
                    null);
        }

        super.onResume();
    }

    private boolean isDeviceHost(String host) {
        if (host == null || mDeviceItem.mAddress == null) {
            return false;
        }
        if (host.equalsIgnoreCase(mDeviceItem.mAddress)) {
            return true;
        }
        try {
            String deviceHost = new URL("http://" + mDeviceItem.mAddress).getHost();
            return host.equalsIgnoreCase(deviceHost);
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Returns true only when the server answers HTTP 200; a malformed URL or any I/O error gives
     * false. The connection is disconnected in finally whichever way it ends.
     */
    public static boolean checkURL(String uri) {
        boolean flag = false;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uri);
            connection = (HttpURLConnection) url
                    .openConnection();
            if (connection.getResponseCode() == 200) {
                flag = true;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return flag;
    }

    // Alternates the snapshot load between the two web views to avoid flicker
    public Handler CameraHandler = new Handler() {
        // Starts the next snapshot load into the view not being shown: state 2 loads webView and
        // state 1 loads webView2. Either way the state is set to -1, so CameraThread stops posting
        // until that load finishes or fails, and messages arriving while it is -1 load nothing. In
        // demo mode, or once flag is false, the test image is loaded into webView instead.
        public void handleMessage(android.os.Message msg) {
            Log.i("Camera", "CameraHandler ");
            super.handleMessage(msg);
            if (!mSharedPreferences.getBoolean(
                    "pref_setting_demoshow", false) && flag == true) {
                if (currentWebView == 2) {
                    webView.loadUrl("http://" + mDeviceItem.mAddress
                            + "/tmpfs/auto.jpg");
                    currentWebView = -1;
                    Log.e("Camera", "handleMessage:webView");

                } else if (currentWebView == 1) {
                    webView2.loadUrl("http://" + mDeviceItem.mAddress
                            + "/tmpfs/auto.jpg");
                    Log.e("Camera", "handleMessage:webView2");
                    currentWebView = -1;

                }

            } else {
                webView.loadDataWithBaseURL("file:///android_res/drawable/",
                        "<img src=\"camera_test.png\" />", "text/html", "utf-8",
                        null);
            }

        }
    }

            ;

    public class CameraThread implements Runnable {

        @Override
        public void run() {
            // Ticks every 100 ms. In steady state, webView2 finishing sets state 2 and expects
            // webView next; the next tick loads webView and sets -1. webView finishing then sets
            // state 1 and expects webView2, and the following tick loads webView2.
            while (flag && cameraThread == Thread.currentThread()) {
                try {
                    Thread.sleep(100);
                    if (currentWebView != -1) {
                        Message msg = new Message();
                        msg.what = 1;
                        CameraHandler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * One instance is set on each web view; it supplies device credentials and moves the
     * alternation state after each load.
     */
    public class webviewclient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView View, String url) {
            Log.e("Camera", "shouldOverrideUrlLoading");
            return false;
        }

        @Override
        public void onLoadResource(WebView s, String target) {
            Log.e("Camera", "loadresources");
            super.onLoadResource(s, target);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
            Log.e("Camera", "onReceivedHttpAuthRequest");
            // Credentials are handed out only for the device host; any other host gets the default
            // handling.
            if (isDeviceHost(host)) {
                handler.proceed(mDeviceItem.mUsername, mDeviceItem.mPassword);
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // The failing view's number is written back as the state, so the next tick loads the
            // other view, and the failing view is given an empty URL. While flag is false, errors
            // change nothing.
            if (flag == true) {
                if (view == webView) {
                    currentWebView = 1;
                    Log.e("Camera", "onReceivedError:webView");
                    webView.loadUrl("");
                } else if (view == webView2) {
                    currentWebView = 2;
                    Log.e("Camera", "onReceivedError:webView2");
                    webView2.loadUrl("");
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the expected view's finish counts: it becomes visible and the other is hidden.
            // currentWebView then names it, so the next tick loads the other view, and nextWevView
            // flips to that other view. A finish from the unexpected view changes nothing.
            if (flag == true) {
                if (view == webView && nextWevView == 1) {
                    currentWebView = 1;
                    nextWevView = 2;
                    webView.setVisibility(View.VISIBLE);
                    webView2.setVisibility(View.GONE);
                    Log.e("Camera", "onPageFinished:webView");
                } else if (view == webView2 && nextWevView == 2) {
                    currentWebView = 2;
                    nextWevView = 1;
                    webView2.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    Log.e("Camera", "onPageFinished:webView2");
                }


            }
        }
    }


    /**
     * Fetches a URL with a new client and returns the body as a string, or null after a protocol
     * or I/O error. The loop repeats the request while the handler returns null, which happens
     * when the response has no entity.
     */
    @SuppressWarnings("unused")
    private String getHtml(String url) {
        HttpGet httpGet = new HttpGet(url);// 代表请求对象
        ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
            @Override
            public String handleResponse(HttpResponse response)
                    throws ClientProtocolException, IOException {
                String responseBody = null;
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    responseBody = EntityUtils.toString(entity);
                }
                return responseBody;
            }
        };
        HttpClient httpClient = new DefaultHttpClient(); // 代表客户端
        String response = null;
        while (null == response) {
            try {
                response = httpClient.execute(httpGet, responseHandler); // 返回的信息
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                break;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        return response;
    }

}
