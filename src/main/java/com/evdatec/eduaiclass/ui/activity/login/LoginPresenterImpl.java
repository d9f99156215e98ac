/*
 * Sends four login-related requests (account login, WeChat login, token renewal and user-info
 * fetch) and reports each outcome to the attached view through its matching after… callback. Every
 * method follows the same order. It returns silently if no view is attached, and reports failure
 * for empty input, a null Retrofit service or a null Call. Otherwise it records the call under tag
 * with RetrofitManager and enqueues it. Each response is read as JSON with an integer code, a msg
 * string and a data object, where code 0 means success. The two logins and getUserInfo store the
 * returned NewUserInfo through HelpUtil before reporting success.
 */
package com.evdatec.eduaiclass.ui.activity.login;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.contract.LoginContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MD5;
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
 * mView is inherited from BasePresenterImp. Every asynchronous callback checks it again, because
 * the view may be detached while a request is in flight.
 */
public class LoginPresenterImpl extends BasePresenterImp<LoginContract.LoginView> implements LoginContract.LoginPresenter<LoginContract.LoginView> {

    @Override
    public void loginWithAccount(String account, String pwd, String tag) {
        // With no view there is nobody to report to, so no request is made.
        if (mView == null)
            return;

        // Either field empty fails at once, before any network work.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            mView.afterAccountLogin(false, "账号密码错误");
            return;
        }

        // A null service is reported as a configuration problem rather than thrown.
        IPostFactory Request = RetrofitManager.getRetrofit(IPostFactory.class);
        if (Request == null) {
            mView.afterAccountLogin(false, "登录失败，请检查配置地址信息");
            return;
        }

        // Body sent is {"account": account, "password": MD5.md5(pwd)}; the raw pwd is never placed
        // in it.
        final JSONObject gsonObject = new JSONObject();
        try {
            gsonObject.put("account", account);
            gsonObject.put("password", MD5.md5(pwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strEntity = gsonObject.toString();

        // Posted as a JSON string with a UTF-8 content type.
        Call<ResponseBody> call = Request.postLogin(RequestBody.create(strEntity, MediaType.parse("application/json; charset=utf-8")));
        if (call == null) {
            mView.afterAccountLogin(false, "登录失败，请检查地址和账号信息");
            return;
        }
        // The request body carries the password hash, so only the account is logged
        MLog.e(tag, "login:" + account);
        // The call is recorded under the caller's tag before it is enqueued.
        RetrofitManager.appendCall(tag, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Three outcomes follow. If the body is read and parsed, exactly one callback is
                // sent inside the try and error becomes false. If response.body() is null (as
                // Retrofit returns for a non-2xx status), the NullPointerException is caught and
                // body stays null, giving the configuration message. If the body is read but is
                // not JSON or lacks code, msg or data, error stays true and the parse-error
                // message is sent.
                boolean error = true;
                String body = null;
                try {
                    body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);

                    // getInt and getString throw JSONException when the key is missing, which
                    // lands in the generic catch below.
                    int code = jsonObject.getInt("code");
                    String result = jsonObject.getString("msg");

                    if (code == 0) {
                        // The data object is turned back into a string and parsed by fastjson into
                        // NewUserInfo.
                        NewUserInfo userInfo = JSON.parseObject(jsonObject.getJSONObject("data").toString(), NewUserInfo.class);
                        // Saved before notifying the view, so the view can read the stored user as
                        // soon as it hears of success.
                        HelpUtil.saveUserInfo(userInfo);
                        if (mView != null) {
                            mView.afterAccountLogin(true, "登录成功");
                        }
                    } else {
                        if (mView != null) {
                            mView.afterAccountLogin(false, result);
                        }
                    }
                    // Reached only if nothing above threw, including the view callback itself.
                    error = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: a 500 response has a null body, so body stays null and this branch
                // reports failure. A 200 response with body "ok" is read but is not JSON, so the
                // else branch reports the parse error.
                if (body == null) {
                    if (mView != null) {
                        mView.afterAccountLogin(false, "请检查账号密码配置是否正确");
                    }
                } else {
                    if (error) {
                        if (mView != null) {
                            mView.afterAccountLogin(false, "用户信息解析异常");
                        }
                    }
                }
                // Logs the HTTP status, for example 200 or 404, whatever the outcome was.
                Log.e(tag, "body:" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterAccountLogin(false, "网络异常，请检查网络连接或配置信息");
                }
                Log.e(tag, "body:error");
            }
        });
    }

    @Override
    public void loginWithWx(String code, String tag) {
        if (mView == null) return;
        if (TextUtils.isEmpty(code)) {
            mView.afterWxLogin(false, "微信登录授权失败");
            return;
        }

        IGetFactory request = RetrofitManager.getRetrofit(IGetFactory.class);
        if (request == null) {
            mView.afterWxLogin(false, "微信登录授权失败，请检查配置地址");
            return;
        }

        Call<ResponseBody> call = request.requestLoginWithWX(code);
        if (call == null) {
            mView.afterWxLogin(false, "微信登录授权失败，请检查地址");
            return;
        }
        RetrofitManager.appendCall(tag, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // OkHttp renders the request with its method and URL.
                Log.e(tag, "loginWithWx:" + call.request().toString());
                boolean error = true;
                String body = null;
                try {
                    body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    int resultcode = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (resultcode == 0) {
                        NewUserInfo userInfo = JSON.parseObject(jsonObject.getJSONObject("data").toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);
                        if (mView != null) {
                            mView.afterWxLogin(true, "登录成功");
                        }
                    } else {
                        if (mView != null) {
                            mView.afterWxLogin(false, msg);
                        }
                    }
                    error = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Here an unreadable body and an unparseable body both report the same
                // authorization-failure message.
                if (body == null) {
                    if (mView != null) {
                        mView.afterWxLogin(false, "微信登录授权失败");
                    }
                } else {
                    if (error) {
                        if (mView != null) {
                            mView.afterWxLogin(false, "微信登录授权失败");
                        }
                    }
                }
                Log.e(tag, "loginWithWx:" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterWxLogin(false, "网络异常，请检查网络连接或配置信息");
                }
                Log.e(tag, "loginWithWx:error");
            }
        });
    }

    @Override
    public void updateToken(String data, String tag) {
        if (mView == null) return;
        if (TextUtils.isEmpty(data)) {
            mView.afterUpdateToken(false, "更新验证信息失败", null);
            return;
        }

        IPostFactory request = RetrofitManager.getRetrofit(IPostFactory.class);
        if (request == null) {
            mView.afterUpdateToken(false, "更新验证信息失败", null);
            return;
        }

        Call<ResponseBody> call = request.postUpdateToken(data);
        if (call == null) {
            mView.afterUpdateToken(false, "更新验证信息失败，请检查地址和账号信息", null);
            return;
        }

        Log.e(tag, "updateToken");
        RetrofitManager.appendCall(tag, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean error = true;
                String body = null;
                try {
                    body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);

                    int code = jsonObject.getInt("code");
                    String result = jsonObject.getString("msg");

                    if (code == 0) {
                        JSONObject jsData = jsonObject.getJSONObject("data");
                        // Example: {"code":0,"msg":"ok","data":{}} has no token, so the view gets
                        // afterUpdateToken(false, …, null). If data itself is missing,
                        // getJSONObject throws and the generic failure below is sent instead.
                        if (jsData.has("token")) {
                            String token = jsData.getString("token");
                            // On success the server's msg is passed along with the token.
                            if (mView != null)
                                mView.afterUpdateToken(true, result, token);
                        } else {
                            if (mView != null)
                                mView.afterUpdateToken(false, "更新验证信息失败", null);
                        }
                    } else {
                        if (mView != null)
                            mView.afterUpdateToken(false, result, null);
                    }
                    error = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Every failure path passes a null token.
                if (body == null) {
                    if (mView != null)
                        mView.afterUpdateToken(false, "更新验证信息失败", null);
                } else {
                    if (error) {
                        if (mView != null)
                            mView.afterUpdateToken(false, "更新验证信息失败", null);
                    }
                }
                Log.e(tag, "updateToken:" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterUpdateToken(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(tag, "updateToken:" + "error");
            }
        });
    }

    @Override
    public void getUserInfo(String token, String tag) {
        if (mView == null) return;
        if (TextUtils.isEmpty(token)) {
            mView.afterGetUserInfo(false, "获取用户信息失败");
            return;
        }

        IGetFactory request = RetrofitManager.getRetrofit(IGetFactory.class);
        if (request == null) {
            mView.afterGetUserInfo(false, "获取用户信息失败，请检查配置地址");
            return;
        }

        Call<ResponseBody> call = request.requestGetUserinfo(token);
        if (call == null) {
            mView.afterGetUserInfo(false, "获取用户信息失败，请检查地址");
            return;
        }

        RetrofitManager.appendCall(tag, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean error = true;
                String body = null;
                try {
                    body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);

                    int code = jsonObject.getInt("code");
                    String result = jsonObject.getString("msg");

                    // Success stores the user exactly as the logins do, and reports the same
                    // success message as they do.
                    if (code == 0) {
                        NewUserInfo userInfo = JSON.parseObject(jsonObject.getJSONObject("data").toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);
                        if (mView != null) {
                            mView.afterGetUserInfo(true, "登录成功");
                        }
                    } else {
                        if (mView != null) {
                            mView.afterGetUserInfo(false, result);
                        }
                    }

                    error = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null body (for example a non-2xx response) and a parse failure both give the
                // same generic message here.
                if (body == null) {
                    if (mView != null)
                        mView.afterGetUserInfo(false, "获取用户信息失败");
                } else {
                    if (error) {
                        if (mView != null)
                            mView.afterGetUserInfo(false, "获取用户信息失败");
                    }
                }
                Log.e(tag, "getUserInfo:" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterGetUserInfo(false, "网络异常，请检查网络连接或配置信息");
                }
                Log.e(tag, "getUserInfo:" + "error");
            }
        });
    }
}
