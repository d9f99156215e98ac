/*
 * Sends a student's favorite toggle and "don't understand" toggle for one courseware play item to
 * the server through Retrofit, and reports the outcome to the attached view. Both methods follow
 * the same path. They stop if no view is attached, get the IPostFactory service, build a call,
 * record it with RetrofitManager under the activity string, and enqueue it. The asynchronous
 * callback parses a JSON body holding an integer code and a string msg. Each setup failure,
 * network failure or unreadable response becomes a failure callback that carries the caller's
 * state and item id, so the view can match the result to its item.
 */
package com.evdatec.eduaiclass.ui.fragment.student.course;

import android.util.Log;

import com.evdatec.eduaiclass.contract.InterActionContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterActionPresenterImpl extends BasePresenterImp<InterActionContract.InterActionView> implements InterActionContract.InterActionPresenter<InterActionContract.InterActionView> {

    @Override
    public void postCollect(String coursewarePlayId, String token, int state, String activity) {
        // Returning here means no request is built when no view is attached. The callbacks still
        // check mView again when they run later.
        if(mView == null) {
            return;
        }
        IPostFactory api = RetrofitManager.getRetrofit(IPostFactory.class);
        // A state of 0 picks the favorite-failure text and any other value picks the
        // unfavorite-failure text. This base text is reused below, with extra hints appended for
        // setup failures.
        String waringMsg = state == 0 ? "收藏失败" : "取消收藏失败";
        if (api != null) {
            Call<ResponseBody> call = api.postCourseWareColect(coursewarePlayId, token);
            if (call != null) {
                RetrofitManager.appendCall(activity, call);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // abnormal stays true unless the try block runs to its end. Together with
                        // result, it decides whether the generic failure text is sent.
                        boolean abnormal = true;
                        String result = null;
                        try {
                            // A null body throws here and leaves result null. A body that is not
                            // JSON, or that lacks code or msg, throws after result has been set.
                            result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            int code = obj.getInt("code");
                            String message = obj.getString("msg");
                            // Code 0 counts as success; any other code passes the server's msg
                            // text through as the failure message.
                            if (code == 0) {
                                if (mView != null) {
                                    mView.afterCollect(true, "登录成功", state, coursewarePlayId);
                                }
                            } else {
                                if (mView != null) {
                                    mView.afterCollect(false, message, state, coursewarePlayId);
                                }
                            }
                            abnormal = false;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both branches send the same failure. A null result means the body could
                        // not be read; abnormal with a result means it was read but not parsed.
                        // Example: body "oops" sets result, new JSONObject throws, abnormal stays
                        // true, and the view gets waringMsg.
                        if (result == null) {
                            if (mView != null) {
                                mView.afterCollect(false, waringMsg, state, coursewarePlayId);
                            }
                        } else {
                            if (abnormal) {
                                if (mView != null) {
                                    mView.afterCollect(false, waringMsg, state, coursewarePlayId);
                                }
                            }
                        }
                        // The activity string is used as the log tag, and result may still be null
                        // here.
                        Log.e(activity, "postCollect:" + result);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mView != null) {
                            mView.afterCollect(false, "网络异常，请检查网络连接或配置信息", state, coursewarePlayId);
                        }
                        Log.e(activity, "postCollect:error");
                    }
                });
            } else {
                if (mView != null) {
                    // Reached when the service returned no call object; a hint to check the
                    // address and account is appended.
                    mView.afterCollect(false, waringMsg+"，请检查地址和账号信息", state, coursewarePlayId);
                }
            }
        } else {
            if (mView != null) {
                // Reached when RetrofitManager could not supply the service; a hint to check the
                // configured address is appended.
                mView.afterCollect(false, waringMsg+"，请检查配置地址信息", state, coursewarePlayId);
            }
        }
    }

    @Override
    public void postUnkonw(String coursewarePlayId, String token, int state, String activity) {
        if(mView == null) {
            return;
        }
        IPostFactory api = RetrofitManager.getRetrofit(IPostFactory.class);
        // A state of 0 selects the send-failure text and any other value selects the
        // cancel-failure text.
        String waringMsg = state == 0 ? "不懂状态发送失败" : "不懂状态取消失败";
        if (api != null) {
            Call<ResponseBody> call = api.postCourseWareUnknow(coursewarePlayId, token);
            if (call != null) {
                RetrofitManager.appendCall(activity, call);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        boolean abnormal = true;
                        String result = null;
                        try {
                            result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            int code = obj.getInt("code");
                            String message = obj.getString("msg");
                            if (code == 0) {
                                if (mView != null) {
                                    mView.afterUnKnow(true, "登录成功", state, coursewarePlayId);
                                }
                            } else {
                                if (mView != null) {
                                    mView.afterUnKnow(false, message, state, coursewarePlayId);
                                }
                            }
                            abnormal = false;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (result == null) {
                            if (mView != null) {
                                mView.afterUnKnow(false, waringMsg, state, coursewarePlayId);
                            }
                        } else {
                            if (abnormal) {
                                if (mView != null) {
                                    mView.afterUnKnow(false, waringMsg, state, coursewarePlayId);
                                }
                            }
                        }
                        Log.e(activity, "postUnkonw:" + result);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mView != null) {
                            mView.afterUnKnow(false, "网络异常，请检查网络连接或配置信息", state, coursewarePlayId);
                        }
                        Log.e(activity, "postUnkonw:error");
                    }
                });
            } else {
                if (mView != null) {
                    mView.afterUnKnow(false, waringMsg+"，请检查地址和账号信息", state, coursewarePlayId);
                }
            }
        } else {
            if (mView != null) {
                mView.afterUnKnow(false, waringMsg+"，请检查配置地址信息", state, coursewarePlayId);
            }
        }
    }
}
