/*
 * Drives the class roster screen: it fetches the students of a class for a course, saves a class
 * name and removes students, and reports each result to the bound view through its own callback.
 * Each method checks mView and the Retrofit factory before sending, then enqueues an asynchronous
 * request and parses the JSON reply, where code 0 means success. getStudentList reports a fallback
 * failure after its try block. The other two methods return early on a null body and report
 * failure from each catch block. Every callback checks mView, inherited from BasePresenterImp,
 * again because the reply may arrive after the view has detached.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.ClassInfoBean;
import com.evdatec.eduaiclass.contract.StudentListContract;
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

public class StuListPresenterImpl extends BasePresenterImp<StudentListContract.StuListView>
        implements StudentListContract.StuListPresenter<StudentListContract.StuListView> {
    /**
     * This is the log tag for virtualClassSave and quitStudentFromClass; getStudentList logs under
     * the page key instead.
     */
    private final static String TAG="SPI";
    /**
     * 获取学生列表
     *
     * @param classId    班级ID
     * @param courseId   科目ID
     * @param token      用户标记
     * @param activity   页面标记
     */
    @Override
    public void getStudentList(String classId, String courseId, String token, String activity) {

        if (mView == null){
            return ;
        }

        // Both ids are required; if either is empty, the method reports a failure at once and
        // sends no request.
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(courseId)){
            mView.afterGetStuList(false,"获取学生列表失败，请检查班级和课程信息",null);
            return;
        }

        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null){
            mView.afterGetStuList(false,"获取学生列表失败，请检查配置地址信息",null);
            return;
        }

        Call<ResponseBody> call = postFactory.postRequestStudentList(classId,courseId,token);
        if (call == null){
            mView.afterGetStuList(false,"获取学生列表失败，请检查地址和账号信息",null);
            return;
        }
        // The call is handed to RetrofitManager.appendCall under the page key before it is
        // enqueued.
        RetrofitManager.appendCall(activity,call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // result stays null when the body cannot be read. A null body on a non-2xx reply
                // causes a NullPointerException, which the generic catch takes. bError records any
                // exception after the read. The check after the try reports either case once with
                // a generic message.
                boolean bError = false;
                String result = null;
                try{
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 0){
                        // If data is missing or is not an object, this throws and the reply ends
                        // as a failure report.
                        JSONObject dataObj = jsonObject.getJSONObject("data");

                        ClassInfoBean bean = null;
                        if (dataObj != null){
                            bean = JSON.parseObject(dataObj.toString(),ClassInfoBean.class);
                        }

                        if (mView != null){
                            mView.afterGetStuList(true,message,bean);
                        }

                    }else {
                        if (mView != null){
                            mView.afterGetStuList(false,message,null);
                        }
                    }

                } catch(IOException ex){
                    ex.printStackTrace();
                    bError = true;
                }catch (Exception ex){
                    ex.printStackTrace();
                    bError = true;
                }


                // The catch blocks only log, so the failure report for an unreadable or unparsable
                // reply is made here.
                if (result == null){
                    if (mView != null){
                        mView.afterGetStuList(false,"获取学生列表失败",null);
                    }

                }else if (bError){
                    if (mView != null){
                        mView.afterGetStuList(false,"获取学生列表失败",null);
                    }

                }
                Log.e(activity,"getStudentList:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null){
                    mView.afterGetStuList(false,"网络异常，请检查网络连接或配置信息",null);
                }

                Log.e(activity,"getStudentList:error");
            }
        });
    }

    /**
     * 修改班级名称
     * @param requestBody 请求体
     * @param token      用户标记
     */
    @Override
    public void virtualClassSave(RequestBody requestBody, String token) {
        // The body is serialized with Gson and logged before the view check, so it is logged even
        // when no view is bound.
        Log.i(TAG, "修改班级名称: requestBody="+new Gson().toJson(requestBody)+"  url=collegesmartclass/api/v1/virtual-class/save");
        if (mView == null) {
            return;
        }
        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null) {
            mView.afterVirtualClassSave(false, "请求失败，请检查配置地址信息","","");
            return;
        }
        // The call is used directly here, so it must be non-null.
        postFactory
                .virtualClassSave(requestBody,token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody responseBody = response.body();
                            // Retrofit gives a null body for non-2xx responses. Those replies are
                            // reported to the view as a failure.
                            if (responseBody == null) {
                                if (mView != null) {
                                    mView.afterVirtualClassSave(false, "请求失败，返回数据有误","","");
                                }
                                return;
                            }
                            // string() reads the whole body and closes it, so the body can be read
                            // only once.
                            String result = responseBody.string();
                            Log.i(TAG, "修改班级名称_onResponse: "+result);

                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            // On success, data must hold className and studentNum. Android's
                            // org.json getString turns a numeric studentNum such as 30 into "30".
                            // A missing key throws JSONException, which is reported as a failure.
                            if (code == 0) {
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                String className = dataJsonObject.getString("className");
                                String studentNum = dataJsonObject.getString("studentNum");
                                if (mView != null) {
                                    mView.afterVirtualClassSave(true, "班级名称修改成功",className,studentNum);
                                }
                            } else {
                                // An empty server msg is replaced with a default text, so the view
                                // never shows a blank error.
                                if (TextUtils.isEmpty(message)) {
                                    message = "请求失败，请检查账号信息";
                                }
                                if (mView != null) {
                                    // Failures pass empty strings, not null, for the class name
                                    // and the student count.
                                    mView.afterVirtualClassSave(false, message,"","");
                                }
                            }
                        } catch (IOException e) {
                            // IOException comes from reading the body; JSONException comes from
                            // parsing or from a missing key. Both are shown as bad reply data.
                            e.printStackTrace();
                            if (mView != null) {
                                mView.afterVirtualClassSave(false, "请求失败，返回数据有误","","");
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.afterVirtualClassSave(false, "请求失败，返回数据有误","","");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mView != null) {
                            mView.afterVirtualClassSave(false, "网络异常，请检查网络设置","","");
                        }
                    }
                });

    }

    /**
     * 移除学生
     * @param token      用户标记
     */
    @Override
    public void quitStudentFromClass(String courseId, String userIds, String virtualClassId,String token) {
        Log.i(TAG, "移除学生: courseId="+courseId+"   userIds="+userIds+"  virtualClassId="+virtualClassId+"  url=collegesmartclass/api/v1/virtual-class/quitclass-teacher");
        if (mView == null) {
            return;
        }
        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null) {
            mView.quitStudentFromClass(false, "移除学生失败，请检查配置地址信息",null);
            return;
        }
        // userIds is sent as one string together with the course id and the class id; on success
        // the reply's data describes the updated class.
        postFactory
                .virtualClassQuitClass(courseId,userIds,virtualClassId,token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody responseBody = response.body();
                            // A non-2xx reply has a null body and is reported as a failure.
                            if (responseBody == null) {
                                if (mView != null) {
                                    mView.quitStudentFromClass(false, "移除学生失败",null);
                                }
                                return;
                            }
                            String result = responseBody.string();
                            Log.i(TAG, "移除学生_onResponse: "+result);

                            // This method does not read msg. A server rejection, bad data and a
                            // network error all show the same fixed failure message.
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // getString returns the data object as JSON text, which fastjson
                                // then parses into a ClassInfoBean for the view.
                                String data = jsonObject.getString("data");
                                ClassInfoBean classInfoBean = JSON.parseObject(data, ClassInfoBean.class);
                                if (mView != null) {
                                    mView.quitStudentFromClass(true, "移除学生成功",classInfoBean);
                                }
                            } else {
                                if (mView != null) {
                                    mView.quitStudentFromClass(false, "移除学生失败",null);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.quitStudentFromClass(false, "移除学生失败",null);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.quitStudentFromClass(false, "移除学生失败",null);
                            }
                        }catch (com.alibaba.fastjson.JSONException e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.quitStudentFromClass(false, "移除学生失败",null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mView != null) {
                            mView.quitStudentFromClass(false, "移除学生失败",null);
                        }
                    }
                });
    }

}
