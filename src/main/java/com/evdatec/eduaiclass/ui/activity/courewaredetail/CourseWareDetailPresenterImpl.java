/*
 * Fetches one courseware's detail with an asynchronous Retrofit call and reports the result to the
 * view. The response is a JSON envelope: code 0 means success, and its data field is turned into a
 * CoursewareDetailBean by Gson. Other codes, empty bodies, read errors, JSON errors and network
 * failures each end in a single failure callback with a message. mView is checked again in the
 * callback because the answer arrives after the call returns.
 */
package com.evdatec.eduaiclass.ui.activity.courewaredetail;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.CoursewareDetailBean;
import com.evdatec.eduaiclass.contract.CourseWareDetailContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseWareDetailPresenterImpl extends BasePresenterImp<CourseWareDetailActivity> implements CourseWareDetailContract.CourseWareDetailPresenter<CourseWareDetailActivity> {
    private static final String TAG = "CWDPI";

    @Override
    public void getCoursewareDetail(String coursewareId, String token) {
        Log.i(TAG, "获取课件详情:  coursewareId=" + coursewareId + "   url=" + "collegesmartclass/api/v1/courseware/detail");
        // Without a view there is nobody to report to, so no request is sent.
        if (mView == null) {
            return;
        }
        Call<ResponseBody> call = RetrofitManager.getRetrofit(IGetFactory.class).coursewareDetail(coursewareId, token);
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // Retrofit gives a null body for non-2xx responses. That path reports a
                    // failure to the view and ends here.
                    if (body == null) {
                        if (mView != null) {
                            mView.afterGetCoursewareDetail(false, "请求失败，返回数据有误", null);
                        }
                        return;
                    }
                    // string() reads the whole body and can be called only once, so the text is
                    // kept for logging and parsing.
                    String string = body.string();
                    Log.i(TAG, "获取课件详情: " + string);
                    JSONObject jsonObject = new JSONObject(string);
                    // getInt and getString throw JSONException when a key is missing, which the
                    // catch below turns into the generic failure message.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // Example: for {"code":0,"msg":"ok","data":{...}}, data is taken back out
                        // as JSON text and Gson maps it onto the bean.
                        String data = jsonObject.getString("data");
                        CoursewareDetailBean coursewareDetailBean = new Gson().fromJson(data, CoursewareDetailBean.class);
                        if (mView != null) {
                            mView.afterGetCoursewareDetail(true, "", coursewareDetailBean);
                        }

                    } else {
                        // A non-zero code with an empty msg gets a default text, so the toast is
                        // never blank.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "请求失败，请检查账号信息";
                        }
                        if (mView != null) {
                            mView.afterGetCoursewareDetail(false, msg, null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.afterGetCoursewareDetail(false, "请求失败，返回数据有误", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.afterGetCoursewareDetail(false, "请求失败，返回数据有误", null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    // Transport failures (no connection, timeout) get their own network message.
                    mView.afterGetCoursewareDetail(false, "网络异常，请检查网络设置", null);
                }
            }
        };
        // Retrofit on Android runs these callbacks on the main thread, so they may touch the
        // activity's views.
        call.enqueue(callback);

    }
}
