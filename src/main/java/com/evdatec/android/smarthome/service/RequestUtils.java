/*
 * Static helpers for a form-POST controller interface: they turn a host string into full
 * DeviceControl.svc endpoint URLs and send UTF-8 form posts with the Apache HTTP client. The reply
 * body is returned as text. init stores the group settings in public static fields and fills the
 * login and details endpoints, which can then be passed to PostRequest. Failures come back as the
 * string "-1" rather than as exceptions.
 */
package com.evdatec.android.smarthome.service;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public class RequestUtils {
    /**
     * Process-wide values set by init and readable by any caller; they start empty.
     */
    public static String groupIp = "";
    public static String groupName = "";
    public static String groupPwd = "";
    public static String groupUserId = "";
    public static String POST_GETMSG_GETDETAILS = "";
    public static String POST_GETMSG_SEND = "";
    public static String POST_GETMSG_LOGIN = "";

    public static String getControlIp(String message) {
        if (!message.contains("http://") && !message.contains("https://")) {
            message = "http://" + message;
        }

        if (!message.endsWith("/")) {
            message += "/";
        }
        return message + "DeviceControl.svc/OpAllDevice";
    }

    public static String getLoginIp(String message) {
        if (!message.contains("http://") && !message.contains("https://")) {
            message = "http://" + message;
        }

        if (!message.endsWith("/")) {
            message += "/";
        }
        return message + "DeviceControl.svc/UseLogin";
    }

    public static String getDetailsIp(String message) {
        if (!message.contains("http://") && !message.contains("https://")) {
            message = "http://" + message;
        }

        if (!message.endsWith("/")) {
            message += "/";
        }
        return message + "DeviceControl.svc/GetAllRoomData";
    }

    /**
     * The raw ip is stored in groupIp before it is normalized, so groupIp may lack the scheme and
     * slash that the two endpoint URLs have.
     */
    public static void init(String ip, String name, String pwd, String userId) {
        groupIp = ip;
        groupName = name;
        groupPwd = pwd;
        groupUserId = userId;

        if (!ip.contains("http://") && !ip.contains("https://")) {
            ip = "http://" + ip;
        }

        if (!ip.endsWith("/")) {
            ip += "/";
        }
        POST_GETMSG_GETDETAILS = ip + "DeviceControl.svc/GetAllRoomData";
        POST_GETMSG_LOGIN = ip + "DeviceControl.svc/UseLogin";
    }

    /**
     * Returns "-1" without sending anything for a null or empty url, and also for any non-200
     * status and any exception. A body that is itself "-1" therefore cannot be told apart from a
     * failure.
     */
    public static String PostRequest(String url, List<NameValuePair> params) {
        if (url == null || url.equals(""))
            return "-1";
        String result = "-1";
        Log.e("requestutils", url);
        HttpClient httpclient = null;
        try {
            // 实例化HttpPost对象
            HttpPost httpRequest = new HttpPost(url);

            // 添加参数到HttpPost实例中
            httpRequest.setEntity(new UrlEncodedFormEntity(
                    params, HTTP.UTF_8));

            // 创建HttpClient 实例
            httpclient = new DefaultHttpClient();
            // 获得HttpResponse对象
            HttpResponse httpResponse = httpclient
                    .execute(httpRequest);
            HttpEntity entity = httpResponse.getEntity();
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                result = retrieveInputStream(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Shutting down the connection manager releases the connection whether or not the
            // request succeeded; each call creates a new client.
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
        }
        return result;

    }


    /**
     * Reads the entity as UTF-8 in 1024-char chunks until read returns zero or less. A read error
     * gives "-1" instead of a partial body.
     */
    private static String retrieveInputStream(HttpEntity httpEntity) {

        String results = "";
        StringBuffer entireResponse = new StringBuffer();

        try {
            InputStreamReader inputStreamReader = new InputStreamReader(
                    httpEntity.getContent(), "UTF-8");
            // 以流的形式读
            char[] tmp = new char[1024];
            int l;
            // 如果流的读入流为大于0，就写入，小于0就读完了。
            while ((l = inputStreamReader.read(tmp, 0, 1024)) > 0) {
                entireResponse.append(tmp, 0, l);
            }

            // 设置results
            results = entireResponse.toString();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            results = "-1";
        } catch (IOException e) {
            e.printStackTrace();
            results = "-1";
        }
        return results;
    }

}
