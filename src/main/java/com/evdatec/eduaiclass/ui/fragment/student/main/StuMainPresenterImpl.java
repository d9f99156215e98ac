/*
 * Sends three asynchronous requests for the student main screen: joining a class, checking a
 * course code and switching the user's role. Each result goes back to the attached view as a
 * success flag and a message. Each method first gets a Retrofit service from RetrofitManager and
 * registers the Call under the caller's tag before enqueueing it. Replies are read as JSON with an
 * integer "code" and a string "msg", where code 0 means success. Every callback checks mView
 * again, because the view may be detached while a request is in flight. Bodies that cannot be read
 * or parsed fall back to fixed failure messages.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.contract.StuMainContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MLog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no state of its own and only reads the view reference mView inherited from
 * BasePresenterImp.
 */
public class StuMainPresenterImpl extends BasePresenterImp<StuMainContract.StuMainView>
        implements StuMainContract.StuMainPresenter<StuMainContract.StuMainView> {

    @Override
    public void requestJoinClass(String sClassCode, String userToken, String sTagName) {
        // With no view attached there is nothing to report to, so no request is made.
        if (null == mView) {
            return;
        }
        // An empty token fails at once without touching the network. The class code itself is not
        // checked here.
        if (TextUtils.isEmpty(userToken)) {
            mView.afterJoinClass(false, "加入班级失败", null);
            return;
        }
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (null == iPostFactory) {
            mView.afterJoinClass(false, "加入班级失败", null);
            return;
        }
        // On success the view receives the token back rather than the class code, so the caller
        // can continue with the same credentials.
        Call<ResponseBody> call = iPostFactory.postJoinClass(sClassCode, userToken);
        if (null == call) {
            mView.afterJoinClass(false, "加入班级失败，请检查地址和账号信息", null);
            return;
        }
        Log.e(sTagName, "requestJoinClass:" + sClassCode);
        // The call is registered under sTagName with RetrofitManager before it is enqueued, so it
        // is recorded under that tag for as long as it is in flight.
        RetrofitManager.appendCall(sTagName, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String sResponse = null;
                // bFailed starts true and is cleared only after a reply was parsed and reported,
                // so an exception at any step leaves it set for the fallback below.
                boolean bFailed = true;
                try {
                    // Retrofit gives a null body for non-2xx statuses. The resulting
                    // NullPointerException is caught below and sResponse stays null, which selects
                    // the first fallback branch.
                    sResponse = response.body().string();
                    JSONObject jsonObject = new JSONObject(sResponse);
                    // A missing "code" or "msg" key throws JSONException, which is caught by the
                    // generic handler.
                    int nCode = jsonObject.getInt("code");
                    String sMsg = jsonObject.getString("msg");
                    if (nCode == 0) {
                        if (null != mView) {
                            mView.afterJoinClass(true, sMsg, userToken);
                        }
                    } else {
                        if (null != mView) {
                            mView.afterJoinClass(false, sMsg, null);
                        }
                    }
                    bFailed = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A body such as {"code":1,"msg":"x"} reports (false, "x", null) and clears
                // bFailed, so neither branch fires. A body such as "OK" is read but fails to
                // parse, so sResponse is non-null, bFailed is still true, and the fixed message is
                // reported.
                if (null == sResponse) {
                    if (null != mView) {
                        mView.afterJoinClass(false, "加入班级失败", null);
                    }
                } else if (bFailed) {
                    if (null != mView) {
                        mView.afterJoinClass(false, "加入班级失败", null);
                    }
                }
                Log.e(sTagName, "requestJoinClass:" + sResponse);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout arrive here instead of in
                // onResponse.
                if (null != mView) {
                    mView.afterJoinClass(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(sTagName, "requestJoinClass:error");
            }
        });
    }

    @Override
    public void requestJoinCourse(String sCourseCode, String userToken, String sTagName) {
        if (null == mView) {
            return;
        }
        // Only the course code is checked here. The token is passed through even when empty.
        if (TextUtils.isEmpty(sCourseCode)) {
            mView.afterJudgeCode(false, "课程码不正确", null);
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (null == iGetFactory) {
            mView.afterJudgeCode(false, "课程码不正确，请检查配置地址信息", null);
            return;
        }
        Log.e(sTagName, "requestJoinCourse code:" + sCourseCode);
        // Looks the course up with a GET request keyed by the code. On success the code itself is
        // handed to afterJudgeCode so the view can carry on with it.
        Call<ResponseBody> call = iGetFactory.requestGetStuRecordDetailWithCode(sCourseCode, userToken);
        if (null == call) {
            mView.afterJudgeCode(false, "课程码不正确，请检查地址和账号信息", null);
            return;
        }
        RetrofitManager.appendCall(sTagName, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String sResponse = null;
                boolean bFailed = true;
                try {
                    sResponse = response.body().string();
                    JSONObject jsonObject = new JSONObject(sResponse);
                    int nCode = jsonObject.getInt("code");
                    String sMsg = jsonObject.getString("msg");
                    if (nCode == 0) {
                        if (null != mView) {
                            mView.afterJudgeCode(true, sMsg, sCourseCode);
                        }
                    } else {
                        if (null != mView) {
                            mView.afterJudgeCode(false, sMsg, null);
                        }
                    }
                    // Reached only when the JSON parsed and a result was already sent to the view.
                    bFailed = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Uses the same fallback scheme as the join-class reply: no readable body and an
                // unparseable body both report the generic invalid-code message.
                if (null == sResponse) {
                    if (null != mView) {
                        mView.afterJudgeCode(false, "课程码不正确", null);
                    }
                } else if (bFailed) {
                    if (null != mView) {
                        mView.afterJudgeCode(false, "课程码不正确", null);
                    }
                }
                Log.e(sTagName, "requestJoinCourse:" + sResponse);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != mView) {
                    mView.afterJudgeCode(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(sTagName, "requestJoinCourse:error");
            }
        });
    }

    @Override
    public void requestReverseIdentify(int nRole, String sName, String userToken, String sTagName, String uuid) {
        if (null == mView) {
            return;
        }
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (null == iPostFactory) {
            mView.afterReverseIdentify(false, "身份切换失败，请检查配置地址信息", nRole, uuid);
            return;
        }
        // Builds a body of the form {"type": nRole, "username": sName, "userUpdateRequest": {}}
        // with an empty nested object.
        JSONObject jsonObjectOut = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObjectOut.put("type", nRole);
            jsonObjectOut.put("username", sName);
            jsonObjectOut.put("userUpdateRequest", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paraJson = jsonObjectOut.toString();
        // Serialises the body as UTF-8 JSON and passes the token as a separate argument to the
        // service.
        Call<ResponseBody> call = iPostFactory.postUpdateIdentify(
                RequestBody.create(paraJson, MediaType.parse("application/json; charset=utf-8")), userToken);
        if (null == call) {
            mView.afterReverseIdentify(false, "身份切换失败，请检查地址和账号信息", nRole, uuid);
            return;
        }
        MLog.e(sTagName, "requestReverseIdentify:" + paraJson);
        RetrofitManager.appendCall(sTagName, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String sResponse = null;
                boolean bFailed = true;
                try {
                    sResponse = response.body().string();
                    JSONObject jsonObject = new JSONObject(sResponse);
                    int nCode = jsonObject.getInt("code");
                    String sMsg = jsonObject.getString("msg");
                    if (nCode == 0) {
                        // On success the "data" object is converted to NewUserInfo with fastjson
                        // and saved through HelpUtil before the view is told. If "data" is
                        // missing, getJSONObject throws, nothing is saved, and the parse-error
                        // message is reported.
                        JSONObject jData = jsonObject.getJSONObject("data");
                        NewUserInfo userInfo = JSON.parseObject(jData.toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);
                        if (null != mView) {
                            // The success message is fixed here rather than taken from the
                            // server's "msg".
                            mView.afterReverseIdentify(true, "登录成功", nRole, uuid);
                        }
                    } else {
                        if (null != mView) {
                            mView.afterReverseIdentify(false, sMsg, nRole, uuid);
                        }
                    }
                    bFailed = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the other two methods, the fallbacks differ here: a null body points to
                // the account configuration, while a body that was read but not parsed reports a
                // user-info parsing error.
                if (null == sResponse) {
                    if (null != mView) {
                        mView.afterReverseIdentify(false, "请检查账号密码配置是否正确", nRole, uuid);
                    }
                } else if (bFailed) {
                    if (null != mView) {
                        mView.afterReverseIdentify(false, "用户信息解析异常", nRole, uuid);
                    }
                }
                Log.e(sTagName, "requestReverseIdentify:" + sResponse);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The role and uuid are still returned on network failure so the view can restore
                // its state for that request.
                if (null != mView) {
                    mView.afterReverseIdentify(false, "网络异常，请检查网络连接或配置信息", nRole, uuid);
                }
                Log.e(sTagName, "requestReverseIdentify:error");
            }
        });
    }
}
