/*
 * Sends a new course and its class entries to the server and reports the outcome to the activity
 * through afterCourseSave. courseSave serializes the name and class list into a JSON body and
 * enqueues an asynchronous call. The callback reads the response envelope: code 0 yields a parsed
 * TeacherCourseBean. Any other code, an unreadable body or a transport failure yields false with a
 * message. Every callback path checks mView first, so a response that arrives after the view
 * reference is cleared is dropped.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.bean.TeacherCreateClassBean;
import com.evdatec.eduaiclass.contract.TeacherCreateCourseContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherCreateCoursePresenterImpl extends BasePresenterImp<TeacherCreateCourseActivity> implements TeacherCreateCourseContract.TeacherCreateCoursePresenter<TeacherCreateCourseActivity> {

    private static final String TAG = "TCCPI";

    /**
     * Shared Gson, used both to build the request body and to parse the returned course data.
     */
    private Gson gson = new Gson();

    @Override
    public void courseSave( String courseName,ArrayList<TeacherCreateClassBean> classNameList,String token) {
        Log.i(TAG, "新建课程: url=collegesmartclass/api/v1/course/save   courseName=" + courseName
                + "\n" + gson.toJson(classNameList));
        // Returns before building the request when no view is attached, so no request is sent in
        // that case.
        if (mView == null) {
            return;
        }


        // The body is a JSON object with courseName and virtualClassRequests; Gson serializes each
        // TeacherCreateClassBean from its fields.
        HashMap<String, Object> courseMap = new HashMap<>();
        courseMap.put("courseName", courseName);
        courseMap.put("virtualClassRequests",classNameList);
        RequestBody body = RequestBody.create(gson.toJson(courseMap), MediaType.parse("application/json; charset=utf-8"));

        Call<ResponseBody> call = RetrofitManager.getRetrofit(IPostFactory.class).courseSave(body, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A missing body is reported to the view as a failed request.
                    if (body == null) {
                        if (mView != null) {
                            mView.afterCourseSave(false, "请求失败，返回数据有误", null);
                        }
                        return;
                    }
                    // string() reads the whole body and can throw IOException, which is handled
                    // below with the bad-data message.
                    String result = body.string();
                    Log.i(TAG, "新建课程_onResponse: " + result);
                    // getInt and getString throw JSONException when code or msg is missing, which
                    // leads to the same bad-data message as an unreadable body.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // The data field is read as text and handed to Gson, so the nested object
                        // is parsed again into TeacherCourseBean.
                        String data = jsonObject.getString("data");
                        TeacherCourseBean teacherCourse = gson.fromJson(data, TeacherCourseBean.class);
                        if (mView != null) {
                            mView.afterCourseSave(true, "", teacherCourse);
                        }
                    } else {
                        // A non-zero code with an empty msg falls back to a default message, so
                        // the view still gets text to show.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "请求失败，请检查账号信息";
                        }
                        if (mView != null) {
                            mView.afterCourseSave(false, msg, null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.afterCourseSave(false, "请求失败，返回数据有误", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null) {
                        mView.afterCourseSave(false, "请求失败，返回数据有误", null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures get a network message of their own, separate from the
                // bad-data message used for responses that arrived but could not be read.
                if (mView != null) {
                    mView.afterCourseSave(false, "网络异常，请检查网络设置", null);
                }
            }
        });
    }

}
