/*
 * Presenter for a student guidance-detail screen that makes four HTTP calls through Retrofit
 * service interfaces taken from RetrofitManager. Two GET calls fetch the guidance detail and its
 * question list, read a JSON envelope with code, msg and data, map data with Gson and report
 * through the matching after method on mView with a success flag, message and payload. Two POST
 * calls record a learning time span, which is only logged, and delete a lesson question, which is
 * reported to the view. Each public method returns at once when no view is attached, and callbacks
 * read mView again before each use.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.GuidanceDetailBean;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.eduaiclass.contract.StuGuidanceDetailContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentGuidanceDetailPresenterImpl extends BasePresenterImp<StuGuidanceDetailContract.GuidanceDetailView>
        implements StuGuidanceDetailContract.GuidanceDetailPresenter<StuGuidanceDetailContract.GuidanceDetailView> {

    /**
     * Used by the logging in the two GET methods; the POST methods log under the caller-supplied
     * activity string instead.
     */
    private static final String TAG = "GDPI";


    @Override
    public void guidanceDetail(String guidanceId, String token) {
        Log.i(TAG, "获取导学详情: guidanceId=" + guidanceId + "   url=collegesmartclass/api/v1/guidance/detail");
        if (mView == null) {
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        Call<ResponseBody> call = iGetFactory.guidanceDetail(guidanceId, token);
        // enqueue runs the request asynchronously, so guidanceDetail returns before any view
        // callback happens.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A response with no body ends here and the view is told the request failed.
                    if (null == body) {
                        if (null != mView) {
                            mView.afterGuidanceDetail(false, "请求失败，返回数据有误", null);
                        }
                        return;
                    }
                    // string() reads the whole body and closes it, so it can be read only once; an
                    // IOException here goes to the first catch and becomes the generic failure.
                    String s = body.string();
                    Log.i(TAG, "获取导学详情_onResponse: " + s);
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt and getString throw JSONException when code or msg is missing or code
                    // is not numeric, ending in the generic failure. For example
                    // {"code":0,"msg":"","data":{...}} gives success with an empty message.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 0) {
                        // getString on an object value returns its JSON text, which Gson then maps
                        // onto GuidanceDetailBean; a missing data key throws JSONException.
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        GuidanceDetailBean guidanceDetailBean = gson.fromJson(data, GuidanceDetailBean.class);
                        if (null != mView) {
                            mView.afterGuidanceDetail(true, "", guidanceDetailBean);
                        }
                    } else {
                        // For a non-zero code the server's msg is shown unless blank; for example
                        // code 401 with msg "" gets the fixed account-check message instead.
                        if (TextUtils.isEmpty(message)) {
                            message = "请求失败，请检查账号信息";
                        }
                        if (null != mView) {
                            mView.afterGuidanceDetail(false, message, null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (null != mView) {
                        mView.afterGuidanceDetail(false, "请求失败，返回数据有误", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != mView) {
                        mView.afterGuidanceDetail(false, "请求失败，返回数据有误", null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != mView) {
                    mView.afterGuidanceDetail(false, "网络异常，请检查网络设置", null);
                }
            }
        });
    }

    @Override
    public void guidanceQuestion(String guidanceId, String token) {
        Log.i(TAG, "问答: guidanceId=" + guidanceId + "   url=collegesmartclass/api/v1/guidance/questions");
        if (mView == null) {
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        Call<ResponseBody> call = iGetFactory.guidanceQuestion(guidanceId, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // Same envelope handling as guidanceDetail, but the payload is a list of
                    // questions.
                    if (null == body) {
                        if (null != mView) {
                            mView.afterGuidanceQuestion(false, "请求失败，返回数据有误", null);
                        }
                        return;
                    }
                    String s = body.string();
                    Log.i(TAG, "问答_onResponse: " + s);
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type at runtime, so Gson builds
                        // TeacherQuestionBean items rather than plain maps.
                        ArrayList<TeacherQuestionBean> guidanceDetailBean = gson.fromJson(data, new TypeToken<ArrayList<TeacherQuestionBean>>() {
                        }.getType());
                        if (null != mView) {
                            mView.afterGuidanceQuestion(true, "", guidanceDetailBean);
                        }
                    } else {
                        if (TextUtils.isEmpty(message)) {
                            message = "请求失败，请检查账号信息";
                        }
                        if (null != mView) {
                            mView.afterGuidanceQuestion(false, message, null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (null != mView) {
                        mView.afterGuidanceQuestion(false, "请求失败，返回数据有误", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != mView) {
                        mView.afterGuidanceQuestion(false, "请求失败，返回数据有误", null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != mView) {
                    mView.afterGuidanceQuestion(false, "网络异常，请检查网络设置", null);
                }
            }
        });
    }

    @Override
    public void postLearnInfo(String startTime, String endTime, String guidanceId, String virtualClass, String token,String activity) {
        if (mView == null) return;
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (iPostFactory == null) {
            return;
        }
        // Android's JSONObject.put removes the key when the value is null, so a null time or id
        // simply leaves that field out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject temp=new JSONObject();
            jsonObject.put("endAt",endTime);
            jsonObject.put("guidanceId",guidanceId);
            jsonObject.put("startAt",startTime);
            jsonObject.put("virtualClassId",virtualClass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String execCmd = jsonObject.toString();
        // Sent as UTF-8 JSON, e.g.
        // {"endAt":"t2","guidanceId":"g1","startAt":"t1","virtualClassId":"v1"}, with the token
        // passed as a separate argument to postDxLearn.
        Call<ResponseBody> responseBodyCall = iPostFactory.postDxLearn(RequestBody.create(execCmd, MediaType.parse("application/json; charset=utf-8")), token);
        if (responseBodyCall == null) return;
        MLog.e(activity, "postLearnInfo:" + execCmd);
        RetrofitManager.appendCall(activity, responseBodyCall);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply is parsed but code and msg reach only the log; no view method is
                // called for this request. A missing body throws inside the try, is caught by the
                // general catch and leaves result null.
                String result = null;
                try {
                    result = response.body().string();
                    JSONObject response1 = new JSONObject(result);
                    int resultCode = response1.getInt("code");
                    String msg = response1.getString("msg");

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e(activity, "postLearnInfo:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                if (null != mView) {
                    Log.e(activity, "postLearnInfo:error");
                }
            }
        });

    }

    @Override
    public void postDeleteQs(String lessonQuestionId, String token,String activity) {
        if (mView == null) return;
        // A null or empty id fails at once without any network request.
        if (TextUtils.isEmpty(lessonQuestionId)) {
            mView.afterDeleteQuestion(false, "提问删除失败", null);
            return;
        }

        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (iPostFactory == null) {
            mView.afterDeleteQuestion(false, "提问删除失败", null);
            return;
        }
        Call<ResponseBody> responseBodyCall = iPostFactory.postDeleteQuestion(lessonQuestionId, token);
        // A null call gets its own failure message asking the user to check the address and
        // account.
        if (responseBodyCall == null) {
            mView.afterDeleteQuestion(false, "提问删除失败，请检查地址和账号信息", null);
            return;
        }
        RetrofitManager.appendCall(activity, responseBodyCall);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String result = null;
                // isError marks failures after the body was read, so the checks after the try send
                // one failure callback.
                boolean isError = false;
                try {
                    result = response.body().string();
                    JSONObject response1 = new JSONObject(result);
                    int resultCode = response1.getInt("code");
                    String msg = response1.getString("msg");
                    // On success lessonQuestionId is passed back as the third argument with the
                    // server msg; on failure msg is passed as is, even when blank.
                    if (resultCode == 0) {
                        if (null != mView) {
                            mView.afterDeleteQuestion(true, msg, lessonQuestionId);
                        }
                    } else {
                        if (null != mView) {
                            mView.afterDeleteQuestion(false, msg, null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    isError = true;
                    e.printStackTrace();
                }
                // A null result means the body was absent, whose NullPointerException lands in the
                // general catch, or could not be read; a non-null result with isError means the
                // text was not valid JSON or lacked code or msg. Example: a body of "ok" sets
                // result, then the JSONException sets isError, giving one failure callback.
                if (null == result) {
                    if (null != mView) {
                        mView.afterDeleteQuestion(false, "提问删除失败", null);
                    }
                } else {
                    if (isError && null != mView) {
                        mView.afterDeleteQuestion(false, "提问删除失败", null);
                    }
                }
                // Logs the raw reply, or null, under the caller's activity string.
                Log.e(activity, "postDeleteQs:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                if (null != mView) {
                    // Transport errors get the network message, which differs from the messages
                    // used for parse failures.
                    mView.afterDeleteQuestion(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(activity, "postDeleteQs:error");

            }
        });
    }


}
