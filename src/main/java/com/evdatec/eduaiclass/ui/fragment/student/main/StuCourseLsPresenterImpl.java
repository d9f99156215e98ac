/*
 * Turns four student actions into asynchronous HTTP requests and reports each outcome to the bound
 * view through a matching after-callback: loading the course list, checking a course code, joining
 * a class, and checking a lesson. Every method follows the same path. It returns silently with no
 * view, and reports failure if the service interface or the call cannot be built. Otherwise it
 * registers the call with RetrofitManager under activityName and enqueues it. Replies are JSON
 * with an integer "code" and a string "msg"; code 0 means success and msg is passed on either way.
 * Unreadable or unparsable replies get a fixed failure message, and transport failures get a
 * network message.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.StuAllCourseBean;
import com.evdatec.eduaiclass.contract.StuCourseListContract;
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

public class StuCourseLsPresenterImpl extends BasePresenterImp<StuCourseListContract.StuCourseLsView> implements StuCourseListContract.StuCourseLsPresenter<StuCourseListContract.StuCourseLsView> {

    /**
     * Sends only userNo; activityName is used just to register the call and to tag log lines.
     */
    @Override
    public void getStuCourseList(String userNo, String activityName) {
        // With no view there is nobody to report to, so no request is made and no callback fires.
        if (mView == null) {
            return;
        }
        //request
        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        // A null service interface is reported to the view as a configuration failure rather than
        // thrown.
        if (getFactory == null) {
            mView.afterGetCourseList(false, "获取课程列表失败，请检查配置地址信息", null);
            return;
        }
        Call<ResponseBody> call = getFactory.requestGetStuCourseList(userNo);
        if (call == null) {
            mView.afterGetCourseList(false, "获取课程列表失败，请检查地址和账号信息", null);
            return;
        }
        //add call to assistant
        RetrofitManager.appendCall(activityName, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // resultBody stays null if the body text was never read, and resultNull stays true
                // until a view callback inside the try has run; the checks after the try use both.
                String resultBody = null;
                boolean resultNull = true;
                try {
                    // For a non-2xx status Retrofit leaves body() null, so this throws
                    // NullPointerException and the view gets the fixed failure message, not the
                    // server's msg.
                    resultBody = response.body().string();
                    //解析数据获取基本信息
                    JSONObject jsonObject = new JSONObject(resultBody);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Example: {"code":0,"msg":"ok","data":{...}} gives success with a
                    // StuAllCourseBean parsed by fastjson; {"code":3,"msg":"x"} gives failure with
                    // "x" and a null bean.
                    if (code == 0) {
                        StuAllCourseBean courseBean = null;
                        // org.json throws if "data" is missing or not an object, which lands in
                        // the catch and ends in the fixed failure message.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj != null) {
                            courseBean = JSON.parseObject(dataObj.toString(), StuAllCourseBean.class);
                        }
                        if (mView != null) {
                            mView.afterGetCourseList(true, msg, courseBean);
                        }
                    } else if (mView != null) {
                        mView.afterGetCourseList(false, msg, null);
                    }
                    // Reached only after a callback has run; any exception earlier leaves it true.
                    resultNull = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // resultBody can be null only when the try stopped before any callback, so both
                // branches report the fixed failure exactly when resultNull is still true.
                if (resultBody == null) {
                    if (mView != null) {
                        mView.afterGetCourseList(false, "获取课程列表信息失败", null);
                    }
                } else {
                    if (resultNull && mView != null) {
                        mView.afterGetCourseList(false, "获取课程列表信息失败", null);
                    }
                }
                // Logs the raw reply at error level, or "null" when it could not be read.
                Log.e(activityName, "getStuCourseList:" + resultBody);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterGetCourseList(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(activityName, "getStuCourseList:error");
            }
        });
    }

    /**
     * Rejects an empty code before any network work and sends the code with the token; on success
     * the view gets back the code it asked about, not data from the reply.
     */
    @Override
    public void requestJoinCourse(String code, String token, String activityName) {
        if (mView == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(code)) {
            mView.afterJudgeCode(false, "课程码不正确", null);
            return;
        }
        //request
        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (getFactory == null) {
            mView.afterJudgeCode(false, "课程码不正确，请检查配置地址信息", null);
            return;
        }
        Log.e(activityName, "requestJoinCourse code:" + code);
        Call<ResponseBody> call = getFactory.requestGetStuRecordDetailWithCode(code, token);
        if (call == null) {
            mView.afterJudgeCode(false, "课程码不正确，请检查地址和账号信息", null);
            return;
        }
        //add call to assistant
        RetrofitManager.appendCall(activityName, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String resultBody = null;
                boolean resultNull = true;
                try {
                    resultBody = response.body().string();
                    //解析数据获取基本信息
                    JSONObject jsonObject = new JSONObject(resultBody);
                    // Named resultCode so it does not shadow the code parameter, which the success
                    // branch passes back to the view.
                    int resultCode = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (resultCode == 0) {

                        if (mView != null) {
                            mView.afterJudgeCode(true, msg, code);
                        }
                    } else if (mView != null) {
                        mView.afterJudgeCode(false, msg, null);
                    }
                    resultNull = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same fallback as in getStuCourseList: the fixed message is sent only when no
                // callback ran in the try.
                if (resultBody == null) {
                    if (mView != null) {
                        mView.afterJudgeCode(false, "课程码不正确", null);
                    }
                } else {
                    if (resultNull && mView != null) {
                        mView.afterJudgeCode(false, "课程码不正确", null);
                    }
                }
                Log.e(activityName, "requestJoinCourse:" + resultBody);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterJudgeCode(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(activityName, "requestJoinCourse:error");
            }
        });
    }

    /**
     * Posts through IPostFactory and guards on an empty token, not on code, so an empty code is
     * still sent; on success the view receives the token.
     */
    @Override
    public void requestJoinClass(String code, String token, String activityName) {
        if (mView == null) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            mView.afterJoinClass(false, "加入班级失败", null);
            return;
        }
        //request
        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null) {
            mView.afterJoinClass(false, "加入班级失败", null);
            return;
        }
        Call<ResponseBody> call = postFactory.postJoinClass(code, token);
        if (call == null) {
            mView.afterJoinClass(false, "加入班级失败，请检查地址和账号信息", null);
            return;
        }
        Log.e(activityName, "requestJoinClass:" + code);
        //add call to assistant
        RetrofitManager.appendCall(activityName, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String resultBody = null;
                boolean resultNull = true;
                try {
                    resultBody = response.body().string();
                    //解析数据获取基本信息
                    JSONObject jsonObject = new JSONObject(resultBody);
                    // This local int shadows the code parameter for the rest of the block, which
                    // is harmless because the success branch returns token.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {

                        if (mView != null) {
                            mView.afterJoinClass(true, msg, token);
                        }
                    } else if (mView != null) {
                        mView.afterJoinClass(false, msg, null);
                    }
                    resultNull = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The fixed failure message covers unreadable or unparsable replies, as in the
                // other methods.
                if (resultBody == null) {
                    if (mView != null) {
                        mView.afterJoinClass(false, "加入班级失败", null);
                    }
                } else {
                    if (resultNull && mView != null) {
                        mView.afterJoinClass(false, "加入班级失败", null);
                    }
                }
                Log.e(activityName, "requestJoinClass:" + resultBody);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterJoinClass(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(activityName, "requestJoinClass:error");
            }
        });
    }

    /**
     * Rejects an empty lesson id locally, then asks the server about it with the token; on success
     * the view receives the same id.
     */
    @Override
    public void requestJoinLesson(String id, String token, String activityName) {
        if (mView == null) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            mView.afterJudgeLesson(false, "课程信息有误", null);
            return;
        }
        //request
        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (getFactory == null) {
            mView.afterJudgeLesson(false, "课程信息有误，请检查配置地址信息", null);
            return;
        }
        Log.e(activityName, "requestJoinLesson code:" + id);
        Call<ResponseBody> call = getFactory.requestGetStuRecordDetailWithLesson(id, token);
        if (call == null) {
            mView.afterJudgeLesson(false, "课程信息有误，请检查地址和账号信息", null);
            return;
        }
        //add call to assistant
        RetrofitManager.appendCall(activityName, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String resultBody = null;
                boolean resultNull = true;
                try {
                    resultBody = response.body().string();
                    //解析数据获取基本信息
                    JSONObject jsonObject = new JSONObject(resultBody);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 0 counts as success; any other value passes the server's msg
                    // through with a null id.
                    if (code == 0) {
                        if (mView != null) {
                            mView.afterJudgeLesson(true, msg, id);
                        }
                    } else if (mView != null) {
                        mView.afterJudgeLesson(false, msg, null);
                    }
                    resultNull = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBody == null) {
                    if (mView != null) {
                        mView.afterJudgeLesson(false, "课程信息有误", null);
                    }
                } else {
                    if (resultNull && mView != null) {
                        mView.afterJudgeLesson(false, "课程信息有误", null);
                    }
                }
                Log.e(activityName, "requestJoinLesson:" + resultBody);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures get the shared network message, the same as the other three
                // requests.
                if (mView != null) {
                    mView.afterJudgeLesson(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(activityName, "requestJoinLesson:error");
            }
        });
    }
}
