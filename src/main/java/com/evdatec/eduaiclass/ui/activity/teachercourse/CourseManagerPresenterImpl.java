/*
 * Sends four course and class management requests (save, delete course, delete class, load a
 * course with its classes) to the server and reports each result to the bound view. Each public
 * method returns at once if no view is bound; otherwise it enqueues an asynchronous Retrofit call
 * from IPostFactory. Every response is handled the same way: a null body, an unreadable body or
 * malformed JSON becomes a failure, and the JSON's "code" and "msg" pick between success and
 * failure. The matching after* method on the view reports the outcome. mView is checked again
 * inside every callback because the view can be detached while a request is in flight.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.contract.CourseManagerContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseManagerPresenterImpl extends BasePresenterImp<CourseManagerActivity>
        implements CourseManagerContract.CourseManagerPresenter<CourseManagerActivity> {

    /**
     * Tag for all log calls in this presenter.
     */
    private static final String TAG = "CMPI";

    /**
     * Shared by courseManager and getCourseAndVSClass to turn the "data" field into a
     * TeacherCourseBean, and also used to serialize the request body for logging.
     */
    private Gson gson = new Gson();

    /**
     * 课程管理：课程重命名、班级重命名、添加班级
     */
    @Override
    public void courseManager(RequestBody requestBody, String token, int requestType) {
        Log.i(TAG, "addClass: requestBody=" + gson.toJson(requestBody) + "  url=collegesmartclass/api/v1/course/save");
        // With no view bound, no request is sent, since its result would have nowhere to go.
        if (mView == null) {
            return;
        }

        // enqueue runs the call off the caller's thread, so this method returns before any result;
        // exactly one of onResponse or onFailure follows.
        RetrofitManager.getRetrofit(IPostFactory.class)
                .courseSave(requestBody, token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The body is read once as text and parsed as a JSON envelope.
                        // getInt("code") and getString("msg") throw JSONException when a key is
                        // missing, which the catch below turns into a failure.
                        try {
                            ResponseBody body = response.body();
                            // Retrofit leaves body() null when the HTTP status is not successful,
                            // so any non-2xx reply is reported as a data error here.
                            if (body == null) {
                                if (mView != null)
                                    mView.afterCourseManager(false, "请求失败，返回数据有误", null);
                                return;
                            }
                            // string() consumes the stream and can be called only once, so the
                            // text is kept in result for both logging and parsing.
                            String result = body.string();
                            Log.i(TAG, "addClass_onResponse: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 0 counts as success; any other value is a failure carrying
                            // the server's msg.
                            if (code == 0) {
                                // getString returns the JSON text of the "data" value, which Gson
                                // then maps onto TeacherCourseBean.
                                String data = jsonObject.getString("data");
                                TeacherCourseBean teacherCourseBean = gson.fromJson(data, TeacherCourseBean.class);
                                if (mView != null) {
                                    // requestType only picks the success message: 0 course rename,
                                    // 1 class rename, 2 add class. Any other value, for example 3,
                                    // keeps the msg the server sent.
                                    if (requestType == 0) {
                                        msg = "课程重命名成功";
                                    } else if (requestType == 1) {
                                        msg = "班级重命名成功";
                                    } else if (requestType == 2) {
                                        msg = "添加班级成功";
                                    }
                                    mView.afterCourseManager(true, msg, teacherCourseBean);
                                }
                            } else {
                                // TextUtils.isEmpty is true for both null and "", so a blank
                                // server message is replaced with a default telling the user to
                                // check the account.
                                msg = TextUtils.isEmpty(msg) ? "请求失败，请检查账号信息" : msg;
                                if (mView != null)
                                    mView.afterCourseManager(false, msg, null);
                            }
                        } catch (IOException e) {
                            // An IOException here comes from reading the body stream.
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterCourseManager(false, "请求失败，返回数据有误", null);
                        } catch (JSONException e) {
                            // A JSONException means the body was not JSON or lacked "code" or
                            // "msg".
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterCourseManager(false, "请求失败，返回数据有误", null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // onFailure means no HTTP response arrived at all, such as no connection
                        // or a timeout, so a network-error message is shown instead of a data
                        // error.
                        if (mView != null)
                            mView.afterCourseManager(false, "网络异常，请检查网络设置", null);
                    }
                });
    }

    /**
     * 课程管理：删除课程
     */
    @Override
    public void courseDelete(String courseId, String token) {
        // The same response handling as courseManager, except that nothing is parsed from "data":
        // success reports only a flag and a fixed message.
        Log.i(TAG, "删除课程: courseId=" + courseId + "   url=collegesmartclass/api/v1/courseCenter/delete");
        if (mView == null) {
            return;
        }

        RetrofitManager.getRetrofit(IPostFactory.class)
                .courseDelete(courseId, token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            if (body == null) {
                                if (mView != null)
                                    mView.afterCourseDelete(false, "请求失败，返回数据有误");
                                return;
                            }
                            String result = body.string();
                            Log.i(TAG, "删除课程_onResponse: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                if (mView != null) {
                                    mView.afterCourseDelete(true, "课程删除成功");
                                }
                            } else {
                                msg = TextUtils.isEmpty(msg) ? "请求失败，请检查账号信息" : msg;
                                if (mView != null)
                                    mView.afterCourseDelete(false, msg);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterCourseDelete(false, "请求失败，返回数据有误");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterCourseDelete(false, "请求失败，返回数据有误");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mView != null)
                            mView.afterCourseDelete(false, "网络异常，请检查网络设置");
                    }
                });
    }

    /**
     * 课程管理：删除班级
     */
    @Override
    public void classDelete(String classId, String token, final int classPosition) {
        // classPosition is captured unchanged and passed back in every outcome, so the view can
        // match the result to the list entry it deleted.
        Log.i(TAG, "删除班级: classId=" + classId + "   classPosition=" + classPosition + "   url=collegesmartclass/api/v1/virtual-class/delete");
        if (mView == null) {
            return;
        }

        RetrofitManager.getRetrofit(IPostFactory.class)
                .classDelete(classId, token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            if (body == null) {
                                if (mView != null)
                                    mView.afterClassDelete(false, "请求失败，返回数据有误", classPosition);
                                return;
                            }
                            String result = body.string();
                            Log.i(TAG, "删除班级_onResponse: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                if (mView != null) {
                                    mView.afterClassDelete(true, "班级删除成功", classPosition);
                                }
                            } else {
                                msg = TextUtils.isEmpty(msg) ? "请求失败，请检查账号信息" : msg;
                                if (mView != null)
                                    mView.afterClassDelete(false, msg, classPosition);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterClassDelete(false, "请求失败，返回数据有误", classPosition);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterClassDelete(false, "请求失败，返回数据有误", classPosition);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mView != null)
                            mView.afterClassDelete(false, "网络异常，请检查网络设置", classPosition);
                    }
                });
    }

    /**
     * 通过id获取课程信息（包含虚拟班级)
     */
    @Override
    public void getCourseAndVSClass(String courseId, String token) {
        // The same response handling as courseManager, except that success passes an empty message
        // and no requestType choice is made.
        Log.i(TAG, "通过id获取课程信息（包含虚拟班级): courseId=" + courseId + "   url=collegesmartclass/api/v1/courseCenter/getCourseAndVSClass");
        if (mView == null) {
            return;
        }

        RetrofitManager.getRetrofit(IPostFactory.class)
                .getCourseAndVSClass(courseId, token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            if (body == null) {
                                if (mView != null)
                                    mView.afterGetCourseAndVSClass(false, "请求失败，返回数据有误", null);
                                return;
                            }
                            String result = body.string();
                            Log.i(TAG, "通过id获取课程信息（包含虚拟班级)_onResponse: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                TeacherCourseBean teacherCourseBean = gson.fromJson(data, TeacherCourseBean.class);
                                if (mView != null) {
                                    // On success the message is empty; the bean carries the course
                                    // and its classes.
                                    mView.afterGetCourseAndVSClass(true, "", teacherCourseBean);
                                }
                            } else {
                                msg = TextUtils.isEmpty(msg) ? "请求失败，请检查账号信息" : msg;
                                if (mView != null)
                                    mView.afterGetCourseAndVSClass(false, msg, null);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterGetCourseAndVSClass(false, "请求失败，返回数据有误", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mView != null)
                                mView.afterGetCourseAndVSClass(false, "请求失败，返回数据有误", null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mView != null)
                            mView.afterGetCourseAndVSClass(false, "网络异常，请检查网络设置", null);
                    }
                });
    }
}
