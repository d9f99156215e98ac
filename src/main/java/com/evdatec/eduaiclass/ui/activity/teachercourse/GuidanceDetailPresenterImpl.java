/*
 * Fetches a guidance record and its question list from the server, and hands each result to the
 * detail activity through afterGuidanceDetail and afterGuidanceQuestion. Both methods follow the
 * same path. They enqueue an asynchronous Retrofit call, read the raw body as text, and parse the
 * code/msg/data envelope with org.json. Only when code is 0 do they convert data with Gson into a
 * bean or a list. A non-zero code, an unreadable body and a transport failure each reach the view
 * as a false flag with a message. The two requests are independent and can be issued in any order.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.text.TextUtils;

import com.evdatec.eduaiclass.bean.GuidanceDetailBean;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.eduaiclass.contract.GuidanceDetailContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuidanceDetailPresenterImpl extends BasePresenterImp<GuidanceDetailActivity> implements GuidanceDetailContract.GuidanceDetailPresenter<GuidanceDetailActivity> {
    private static final String TAG = "GDPI";

    /**
     * Requests the detail for guidanceId. Nothing is sent if no view is attached, since the answer
     * would have nowhere to go.
     */
    @Override
    public void guidanceDetail(String guidanceId, String token) {
        MLog.i(TAG, "获取导学详情: guidanceId=" + guidanceId + "   url=collegesmartclass/api/v1/guidance/detail");
        if (mView == null)
            return;
        // The call is enqueued, so the callbacks below run later; that is why mView is checked
        // again before each view call.
        RetrofitManager.getRetrofit(IGetFactory.class).guidanceDetail(guidanceId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A null body, which Retrofit gives for non-2xx responses, is reported to the
                    // view as a failed request.
                    if (body == null) {
                        if (mView != null)
                            mView.afterGuidanceDetail(false, "请求失败，返回数据有误", null);
                        return;
                    }
                    // string() reads the whole body in one pass and consumes it, so it can be read
                    // only once; a read error lands in the IOException branch.
                    String result = body.string();
                    MLog.i(TAG, "获取导学详情_onResponse: " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // msg is read with getString before code is checked, so an envelope without a
                    // msg key fails as a JSONException even when code is 0.
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // data is taken as text and handed to Gson, so an object such as
                        // {"code":0,"msg":"","data":{...}} passes the inner object text to
                        // fromJson; a missing data key raises JSONException.
                        String data = jsonObject.getString("data");
                        GuidanceDetailBean bean = new Gson().fromJson(data, GuidanceDetailBean.class);
                        if (mView != null)
                            mView.afterGuidanceDetail(true, "", bean);
                    } else {
                        // A non-zero code with an empty msg gets a fixed fallback message, so the
                        // view never receives a blank error.
                        if (TextUtils.isEmpty(msg))
                            msg = "请求失败，请检查账号信息";
                        if (mView != null)
                            mView.afterGuidanceDetail(false, msg, null);
                    }
                } catch (IOException e) {
                    // Read failures and malformed JSON both produce the same parse-error message,
                    // which differs from the network-error message sent by onFailure.
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterGuidanceDetail(false, "请求失败，返回数据有误", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterGuidanceDetail(false, "请求失败，返回数据有误", null);
                }
            }

            // Retrofit calls onFailure when no HTTP response was obtained, such as on a connection
            // error or timeout; the view gets the network-error message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null)
                    mView.afterGuidanceDetail(false, "网络异常，请检查网络设置", null);
            }
        });
    }

    /**
     * Same flow as guidanceDetail, except that data is a JSON array delivered to the view as a
     * list of question beans.
     */
    @Override
    public void guidanceQuestion(String guidanceId, String token) {
        MLog.i(TAG, "问答: guidanceId=" + guidanceId + "   url=collegesmartclass/api/v1/guidance/questions");
        if (mView == null)
            return;
        RetrofitManager.getRetrofit(IGetFactory.class).guidanceQuestion(guidanceId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        if (mView != null)
                            mView.afterGuidanceQuestion(false, "请求失败，返回数据有误", null);
                        return;
                    }
                    String result = body.string();
                    MLog.i(TAG, "问答_onResponse: " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        // The anonymous TypeToken subclass keeps the full generic type
                        // ArrayList<TeacherQuestionBean>, which a plain class literal would lose
                        // to erasure, so Gson builds beans rather than maps.
                        ArrayList<TeacherQuestionBean> list = new Gson().fromJson(data, new TypeToken<ArrayList<TeacherQuestionBean>>() {
                        }.getType());
                        if (mView != null)
                            mView.afterGuidanceQuestion(true, "", list);
                    } else {
                        if (TextUtils.isEmpty(msg))
                            msg = "请求失败，请检查账号信息";
                        if (mView != null)
                            mView.afterGuidanceQuestion(false, msg, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterGuidanceQuestion(false, "请求失败，返回数据有误", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterGuidanceQuestion(false, "请求失败，返回数据有误", null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null)
                    mView.afterGuidanceQuestion(false, "网络异常，请检查网络设置", null);
            }
        });
    }
}
