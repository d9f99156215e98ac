/*
 * Loads the teacher's courses by posting a JSON body with a course-name filter and the token
 * through Retrofit, then parsing the reply. The outcome goes back through
 * afterGetTeacherListMyCourse. A null body, a non-zero code, an IO or JSON error, or a network
 * failure each report failure with a message and an empty list. Every callback first checks that a
 * view is attached.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.contract.CourseTeacherContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

public class CourseTeacherPresenterImpl extends BasePresenterImp<CourseTeacherFragment> implements CourseTeacherContract.CourseTeacherPresenter<CourseTeacherFragment> {

    private static final String TAG = "CTPI";

    @Override
    public void getTeacherListMyCourse(String courseName, String token) {
        Log.i(TAG, "教师下的课程列表: courseName=" + courseName + "   url=collegesmartclass/api/v1/course/teacherListMyCourse");
        // Skips the request when no view is attached. mView is checked again in each callback
        // before use.
        if(mView == null)
            return;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("courseName", courseName);
        // The body is a JSON object holding courseName, and the empty name the fragment passes is
        // sent as an empty string.
        RequestBody jsonBody = RequestBody.create(new JSONObject(hashMap).toString(), MediaType.parse("application/json; charset=utf-8"));
        RetrofitManager.getRetrofit(IPostFactory.class).teacherListMyCourse(jsonBody, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if(responseBody == null) {
                        if(mView != null)
                            mView.afterGetTeacherListMyCourse(false, "请求失败，返回数据有误", new ArrayList<>());
                        return;
                    }

                    // string() reads the body, and its IOException is one of the caught failures.
                    String jsonStr = responseBody.string();
                    Log.i(TAG, "教师下的课程列表_onResponse: " + jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 0 means success, and Gson parses the data field, read as text, into the
                    // course list. Any other code reports msg, or a default message when msg is
                    // empty.
                    if(code == 0){
                        String data = jsonObject.getString("data");
                        ArrayList<TeacherCourseBean> courseBeans = new Gson().fromJson(data, new TypeToken<ArrayList<TeacherCourseBean>>(){
                        }.getType());
                        if(mView != null)
                            mView.afterGetTeacherListMyCourse(true, "", courseBeans);
                    }else{
                        if(TextUtils.isEmpty(msg))
                            msg = "请求失败，请检查账号信息";
                        if(mView != null)
                            mView.afterGetTeacherListMyCourse(false, msg, new ArrayList<>());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(mView != null)
                        mView.afterGetTeacherListMyCourse(false, "请求失败，返回数据有误", new ArrayList<>());
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(mView != null)
                        mView.afterGetTeacherListMyCourse(false, "请求失败，返回数据有误", new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView != null)
                    mView.afterGetTeacherListMyCourse(false, "网络异常，请检查网络设置", new ArrayList<>());
            }
        });
    }
}
