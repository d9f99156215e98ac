/*
 * Loads a student's class records for one course and reports the result through
 * afterGetRecord(success, message, list). getRecordList checks the view and the required ids,
 * builds the call through RetrofitManager, hands it over under the from tag, and enqueues it. The
 * callback reads the JSON envelope and turns each data element into a CourseRecordBean with
 * fastjson. Setup and network failures reach the view as (false, message, null), and success is
 * reported only for a code of 0.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.CourseRecordBean;
import com.evdatec.eduaiclass.contract.CourseRecordContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseRecordPresenterImpl extends BasePresenterImp<CourseRecordContract.CourseRecordView>
        implements CourseRecordContract.CourseRecordPresenter<CourseRecordContract.CourseRecordView> {
    @Override
    public void getRecordList(String stuId, String courseId, String classId, String from) {
        // With no view attached, nothing is requested and no callback is made.
        if (mView == null) return;
        //必要参数为空
        if (TextUtils.isEmpty(stuId) || TextUtils.isEmpty(courseId)) {
            mView.afterGetRecord(false, "获取课堂记录列表失败，课程和班级信息有误", null);
            return;
        }
        IGetFactory retrofit = RetrofitManager.getRetrofit(IGetFactory.class);
        // A null service or null call means the request could not be built, so the view is told at
        // once and nothing is enqueued.
        if (retrofit == null) {
            mView.afterGetRecord(false, "获取课堂记录列表失败，请检查配置地址信息", null);
            return;
        }
        Call<ResponseBody> getCall = retrofit.requestGetStuCourseRecordList(courseId, stuId, classId);
        if (getCall == null) {
            mView.afterGetRecord(false, "获取课堂记录列表失败，请检查地址和账号信息", null);
            return;
        }
        // The call is handed to RetrofitManager under the from tag before it is enqueued; from is
        // also the log tag used below.
        RetrofitManager.appendCall(from, getCall);
        getCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // After the try block, these two values decide the fallback: a null responseStr
                // means the body was never read.
                String responseStr = null;
                boolean isExcep = false;
                ArrayList<CourseRecordBean> courseRecordBeanArrayList = null;
                try {
                    responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    //获取状态
                    int code = jsonObject.getInt("code");
                    //获取返回信息
                    String msg = jsonObject.getString("msg");
                    // Example: {"code":0,"msg":"ok","data":[{...},{...}]} gives two beans and
                    // afterGetRecord(true, "ok", list); a missing or null data still counts as
                    // success, with an empty, non-null list.
                    if (code == 0) {
                        courseRecordBeanArrayList = new ArrayList<CourseRecordBean>();
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONArray recordinfoArrays = jsonObject.getJSONArray("data");
                            if (recordinfoArrays != null) {
                                CourseRecordBean courseRecordBean = null;
                                for (int i = 0; i < recordinfoArrays.length(); i++) {
                                    courseRecordBean = JSON.parseObject(recordinfoArrays.get(i).toString(), CourseRecordBean.class);
                                    courseRecordBeanArrayList.add(courseRecordBean);
                                }
                            }
                        }
                        if (mView != null)
                            mView.afterGetRecord(true, msg, courseRecordBeanArrayList);
                    } else {
                        // A nonzero code is a failure; the server's msg is passed through with a
                        // null list.
                        if (mView != null)
                            mView.afterGetRecord(false, msg, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    isExcep = true;
                } catch (Exception e) {
                    // A missing code or msg key, malformed JSON, or the NullPointerException of a
                    // null body all end here.
                    e.printStackTrace();
                    isExcep = true;
                }
                // A nonzero code with no exception has already notified the view, so a generic
                // failure is added only for an unread body or a caught exception.
                if (responseStr == null) {
                    if (mView != null)
                        mView.afterGetRecord(false, "获取课堂记录列表失败", null);
                } else if (isExcep) {
                    if (mView != null)
                        mView.afterGetRecord(false, "获取课堂记录列表失败", null);
                }
                Log.e(from, "getRecordList:" + responseStr);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null)
                    mView.afterGetRecord(false, "网络异常，请检查网络连接或配置信息", null);
                Log.e(from, "getRecordList:error");
            }
        });
    }
}
