/*
 * Fetches course-interaction detail, sends a leave-lesson request and fetches live-course info,
 * reporting each result to the attached view through one callback per operation. Each method
 * follows the same path. It checks that mView and its inputs are present, gets a Retrofit service
 * from RetrofitManager, and builds a call. It hands that call to RetrofitManager.appendCall under
 * the caller's TAG and enqueues it. The async response is parsed as an org.json envelope with
 * "code", "msg" and optionally "data", and only code 0 counts as success.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.LessonLiveBean;
import com.evdatec.eduaiclass.bean.StuRecordDetailBean;
import com.evdatec.eduaiclass.contract.StudentCourseContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 描述：直播课程presenter
 */
public class StudentCoursePresenterImpl extends BasePresenterImp<StudentCourseContract.StudentCourseView>
        implements StudentCourseContract.StudentCoursePresenter<StudentCourseContract.StudentCourseView> {

    @Override
    public void getStudentCourse(String lessonId, String code, String token, String TAG) {
        // With no view attached nothing is reported, so the method returns silently. Every later
        // early exit reports failure through afterGetCourseDetail instead.
        if (mView == null) return;
        // At least one identifier is needed. Both empty fails at once, with no request made.
        if (TextUtils.isEmpty(lessonId) && TextUtils.isEmpty(code)) {
            mView.afterGetCourseDetail(false, "获取课程互动详情失败", null);
            return;
        }
        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (getFactory == null) {
            mView.afterGetCourseDetail(false, "获取课程互动详情失败，请检查配置地址信息", null);
            return;
        }
        Call<ResponseBody> call = null;
        // A non-empty code wins over lessonId. For example, lessonId "12" with code "AB" requests
        // by code, and lessonId is ignored.
        if (!TextUtils.isEmpty(code)) {
            Log.e(TAG, "getStudentCourse code:" + code);
            call = getFactory.requestGetStuRecordDetailWithCode(code, token);
        } else {
            Log.e(TAG, "getStudentCourse id:" + lessonId);
            call = getFactory.requestGetStuRecordDetailWithLesson(lessonId, token);
        }
        if (call == null) {
            mView.afterGetCourseDetail(false, "获取课程互动详情失败，请检查地址和账号信息", null);
            return;
        }
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The flags res and failed together decide whether the fallback failure callback
                // below must fire. Failed is cleared only after a full parse and a callback.
                String res = null;
                boolean failed = true;
                String msg = "";
                try {
                    // For a non-2xx response Retrofit leaves body() null. The resulting exception
                    // is caught, res stays null, and the generic failure message is reported.
                    res = response.body().string();
                    JSONObject object = new JSONObject(res);
                    // getInt and getString throw if "code" or "msg" is missing. The catch below
                    // then leaves failed true, so the generic message is used instead of a server
                    // message.
                    int code = object.getInt("code");
                    msg = object.getString("msg");
                    if (code == 0) {
                        // org.json throws here when "data" is absent or not an object. Even with
                        // code 0, that path ends in the generic failure callback rather than a
                        // success with a null bean.
                        JSONObject objRes = object.getJSONObject("data");
                        StuRecordDetailBean recordDetailBean = null;
                        if (objRes != null) {
                            recordDetailBean = JSON.parseObject(objRes.toString(), StuRecordDetailBean.class);
                        }
                        // mView is re-checked in the callback because it runs after the request
                        // returns, and the field may have changed since the call was enqueued.
                        if (mView != null) mView.afterGetCourseDetail(true, msg, recordDetailBean);
                    } else {
                        if (mView != null) mView.afterGetCourseDetail(false, msg, null);
                    }
                    failed = false;

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // At most one fallback fires. Res null means the body could not be read. Res set
                // with failed still true means the body was read but not parsed.
                if (res == null) {
                    if (mView != null)
                        mView.afterGetCourseDetail(false, "获取课程互动详情失败", null);
                } else {
                    if (failed) {
                        if (mView != null)
                            mView.afterGetCourseDetail(false, "获取课程互动详情失败", null);
                    }
                }
                Log.e(TAG, "getStudentCourse:" + res);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors and cancellations end here rather than in onResponse, and get
                // the network/config message.
                if (mView != null)
                    mView.afterGetCourseDetail(false, "网络异常，请检查网络连接或配置信息", null);
                Log.e(TAG, "getStudentCourse:error");

            }
        });

    }

    @Override
    public void postLeaveState(String lessonId, String code, String token, String TAG) {
        if (mView == null) return;
        // Only the token is required here. lessonId is passed on to postLeaveLesson without an
        // emptiness check.
        if (TextUtils.isEmpty(token)) {
            mView.afterLeaveLesson(false, "房间退出失败", null);
            return;
        }
        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null) {
            mView.afterLeaveLesson(false, "房间退出失败", null);
            return;
        }
        Call<ResponseBody> call = postFactory.postLeaveLesson(lessonId, token);
        if (call == null) {
            mView.afterLeaveLesson(false, "房间退出失败，请检查地址和账号信息", null);
            return;
        }
        Log.e(TAG, "postLeaveState:" + lessonId);
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String res = null;
                boolean failed = true;
                String msg = "";
                try {
                    res = response.body().string();
                    JSONObject object = new JSONObject(res);
                    int code = object.getInt("code");
                    msg = object.getString("msg");
                    if (code == 0) {
                        // On success the token sent is returned to the view as the result value.
                        // On server failure the view gets null.
                        if (mView != null) mView.afterLeaveLesson(true, msg, token);
                    } else {
                        if (mView != null) mView.afterLeaveLesson(false, msg, null);
                    }
                    failed = false;

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same fallback rule as in getStudentCourse: one generic "房间退出失败" when the body
                // was unreadable or unparseable.
                if (res == null) {
                    if (mView != null)
                        mView.afterLeaveLesson(false, "房间退出失败", null);
                } else {
                    if (failed) {
                        if (mView != null)
                            mView.afterLeaveLesson(false, "房间退出失败", null);
                    }
                }
                Log.e(TAG, "postLeaveState:" + res);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null)
                    mView.afterLeaveLesson(false, "网络异常，请检查网络连接或配置信息", null);
                Log.e(TAG, "postLeaveState:error");

            }
        });

    }

    @Override
    public void getLiveCourseInfo(String lessonId, String token, String TAG) {
        if (mView == null) return;
        // Only lessonId is checked. The token is forwarded as given.
        if (TextUtils.isEmpty(lessonId)) {
            mView.afterGetLiveCourseInfo(false, "获取课程信息失败", null);
            return;
        }
        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (getFactory == null) {
            mView.afterGetLiveCourseInfo(false, "获取课程信息失败，请检查配置地址信息", null);
            return;
        }
        Call<ResponseBody> call = null;
        call = getFactory.getLiveCourse(lessonId, token);
        if (call == null) {
            mView.afterGetLiveCourseInfo(false, "获取课程信息失败，请检查地址和账号信息", null);
            return;
        }
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String res = null;
                boolean failed = true;
                String msg = "";
                try {
                    res = response.body().string();
                    JSONObject object = new JSONObject(res);
                    int code = object.getInt("code");
                    msg = object.getString("msg");
                    // Code 0 parses "data" into a LessonLiveBean with fastjson. Any other code
                    // reports the server's msg with a null bean.
                    if (code == 0) {
                        JSONObject objRes = object.getJSONObject("data");
                        LessonLiveBean recordDetailBean = null;
                        if (objRes != null) {
                            recordDetailBean = JSON.parseObject(objRes.toString(), LessonLiveBean.class);
                        }
                        if (mView != null) {
                            mView.afterGetLiveCourseInfo(true, msg, recordDetailBean);
                        }
                    } else {
                        if (mView != null) {
                            mView.afterGetLiveCourseInfo(false, msg, null);
                        }
                    }
                    failed = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same fallback as the other two requests, with the "获取课程信息失败" message.
                if (res == null) {
                    if (mView != null)
                        mView.afterGetLiveCourseInfo(false, "获取课程信息失败", null);
                } else {
                    if (failed) {
                        if (mView != null)
                            mView.afterGetLiveCourseInfo(false, "获取课程信息失败", null);
                    }
                }
                Log.e(TAG, "getLiveCourseInfo:" + res);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null)
                    mView.afterGetLiveCourseInfo(false, "网络异常，请检查网络连接或配置信息", null);
                Log.e(TAG, "getLiveCourseInfo:error");

            }
        });

    }
}
