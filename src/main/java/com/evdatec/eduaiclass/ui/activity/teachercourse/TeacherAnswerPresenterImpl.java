/*
 * Sends a teacher's answer to a question and fetches the answer detail, reporting each outcome to
 * the attached TeacherAnswerActivity. answer builds an OkGo form POST, and getAnswerDetail goes
 * through a Retrofit service. Both parse a JSON reply in which an integer code of 0 means success.
 * Both return before any request when no view is attached. Every callback checks mView again,
 * because the view can be detached while a request is running.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.contract.TeacherAnswerContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.NetworkUrl;
import com.evdatec.library_base.network.RetrofitManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class TeacherAnswerPresenterImpl extends BasePresenterImp<TeacherAnswerActivity> implements TeacherAnswerContract.TeacherAnswerPresenter<TeacherAnswerActivity> {

    private static final String TAG = "TAPI";

    /**
     * 教师回答提交
     */
    @Override
    public void answer(File answerImg, String answer, String guidanceId, String token) {
        // Absolute URL built from the platform base address.
        String url = NetworkUrl.platformUrl + "collegesmartclass/api/v1/guidance/answer";
        Log.i(TAG, "answer: answerImage=" + answerImg + "  " + " answer=" + answer + "  " + " questionId=" + guidanceId + "  " + " url=" + url);
        if (mView == null)
            return;
        PostRequest<String> request = OkGo.post(url);
        // noImg is 1 when answerImg is null and 0 when a file is attached below.
        request.params("noImg", answerImg == null ? "1" : "0");
        request.params("questionId", guidanceId);
        request.params("answer", answer);
        if (answerImg != null)
            request.params("answerImg", answerImg);
        request.params("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String jsonStr = response.body();
                    Log.i(TAG, "onSuccess: " + jsonStr);
                    JSONObject json = new JSONObject(jsonStr);
                    // A reply without an integer code throws JSONException and is reported as a
                    // failure, the same as a non-zero code.
                    int code = json.getInt("code");
                    json.getString("msg");
                    if (code == 0) {
                        if (mView != null)
                            mView.afterAnswer(true, "教师回答提交成功");
                    } else {
                        if (mView != null)
                            mView.afterAnswer(false, "教师回答提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterAnswer(false, "教师回答提交失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Request failures reach the view with the same message as a rejected or
                // unreadable reply.
                super.onError(response);
                if (mView != null)
                    mView.afterAnswer(false, "教师回答提交失败");
            }
        });
    }

    /**
     * 获取问答详情
     *
     * @param guidanceId
     */
    @Override
    public void getAnswerDetail(String guidanceId, String token) {
        // Relative path used only in the log line; the request itself is defined by
        // getAnswerQsTeacher.
        String url = "collegesmartclass/api/v1/guidance/detail";
        Log.i(TAG, "获取问答详情: guidanceId=" + guidanceId + "  " + " url=" + url);
        if (mView == null) return;
        IGetFactory loginFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure back on the main thread.
        Call<ResponseBody> call = loginFactory.getAnswerQsTeacher(guidanceId, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // Retrofit gives a null body for unsuccessful responses. In that case the view
                    // is told the request failed.
                    if (body == null) {
                        if (mView != null)
                            mView.afterGetAnswer(false, "请求失败，请检查账号信息");
                        return;
                    }
                    // string reads the whole body and closes it; a stream failure during the read
                    // throws IOException.
                    String jsonStr = body.string();
                    Log.i(TAG, "获取问答详情: " + jsonStr);
                    JSONObject json = new JSONObject(jsonStr);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 0) {
                        if (mView != null)
                            mView.afterGetAnswer(true, "");
                    } else {
                        // A non-zero code shows the server's msg, with a fixed fallback when that
                        // msg is empty.
                        if (TextUtils.isEmpty(msg))
                            msg = "请求失败，请检查账号信息";
                        if (mView != null)
                            mView.afterGetAnswer(false, msg);
                    }
                } catch (IOException e) {
                    // A failed read and a malformed reply map to the same message.
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterGetAnswer(false, "请求失败，返回数据有误");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterGetAnswer(false, "请求失败，返回数据有误");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived at all, for example without connectivity.
                if (mView != null)
                    mView.afterGetAnswer(false, "网络异常，请检查网络设置");
            }
        });
    }
}
