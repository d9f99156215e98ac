/*
 * Binds a phone number to the account in two server steps: requestPhoneCode asks the server to
 * send a verification code, and requestBindPhone then submits that code with the number. Both
 * methods check their input on the calling thread, build a Retrofit call, register it with
 * RetrofitManager under the activity string, and enqueue it. Each outcome reaches the view through
 * afterSendCode or afterBindPhone, with a success flag, a message, and the phone number only on
 * success. A successful bind also stores the returned user record through HelpUtil before the view
 * is told.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.contract.BindPhoneContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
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

public class BindPhonePresenterImpl extends BasePresenterImp<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePresenter<BindPhoneContract.BindPhoneView> {

    @Override
    public void requestPhoneCode(final String phonenumber, String token, final String activity) {
        // With no view attached there is nowhere to report a result, so nothing is sent.
        if (mView == null) {
            return;
        }
        if (TextUtils.isEmpty(phonenumber)){
            mView.afterSendCode(false, "获取验证码失败，请检查手机号", null);
            return;
        }

        // A null service and a null call both end the request early with a failure message instead
        // of enqueueing.
        IPostFactory api = RetrofitManager.getRetrofit(IPostFactory.class);
        if (api == null){
            mView.afterSendCode(false, "获取验证码失败，请检查手机号", null);
            return;
        }

        Call<ResponseBody> call = api.postRequestPhoneCode(phonenumber, "4", token);
        if (call == null){
            mView.afterSendCode(false, "获取验证码失败，请检查地址和账号信息", null);
            return;
        }
        // The call is registered under the activity string before it is enqueued; the same string
        // is later used as the log tag.
        RetrofitManager.appendCall(activity, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // resultFailed starts true and is cleared only after parsing and the view callback
                // have both finished. Any exception part-way leaves it set and triggers the
                // generic failure below. For example, a body with no "msg" key throws in
                // getString, so result is non-null and the view gets the fallback message.
                boolean resultFailed = true;
                String result = null;
                try {
                    // Retrofit returns a null body for non-2xx responses, so that case throws
                    // here. result then stays null and the null branch reports the failure.
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 0 means success. Any other code passes the server's msg to the view
                    // unchanged.
                    if (code == 0){
                        //发送成功
                        if (mView != null){
                            mView.afterSendCode(true, msg, phonenumber);
                        }
                    }else{
                        if (mView != null){
                            mView.afterSendCode(false, msg, null);
                        }
                    }
                    resultFailed = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
                // A failure callback is added here when the body could not be read, or when it was
                // read but handling stopped before resultFailed was cleared.
                if (result == null){
                    if (mView != null){
                        mView.afterSendCode(false, "获取验证码失败", null);
                    }
                }else{
                    if (resultFailed) {
                        //发送失败
                        if (mView != null) {
                            mView.afterSendCode(false, "获取验证码失败", null);
                        }
                    }
                }
                // The raw response text, which may be null, is logged under the activity tag.
                MLog.e(activity, "requestPhoneCode:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // onFailure covers transport errors, such as no connection or a timeout, and the
                // view gets a network message instead of a server one.
                if (mView != null){
                    mView.afterSendCode(false, "网络异常，请检查网络连接或配置信息", null);
                }
                MLog.e(activity, "requestPhoneCode:error");
            }
        });

    }

    @Override
    public void requestBindPhone(String code, final String phonenumber, String token, final String activity) {
        if (mView == null){
            return;
        }
        // The phone number is checked before the code, so when both are empty the view sees only
        // the phone-number message.
        if (TextUtils.isEmpty(phonenumber)){
            mView.afterBindPhone(false, "绑定手机号失败，请检查手机号", null);
            return;
        }
        if (TextUtils.isEmpty(code)){
            mView.afterBindPhone(false, "绑定手机号失败，请检查验证码", null);
            return;
        }
        IPostFactory api = RetrofitManager.getRetrofit(IPostFactory.class);
        if (api == null){
            mView.afterBindPhone(false, "绑定手机号失败", null);
            return;
        }

        // The body carries the code and the number, an empty getPhoneNumCode string and an empty
        // nested setPhoneNumberRequest object. If put throws, the exception is only printed and
        // the partly filled object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("phoneNumber", phonenumber);
            jsonObject.put("getPhoneNumCode","");
            jsonObject.put("setPhoneNumberRequest", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is posted as a UTF-8 application/json body, and the token is passed as a
        // separate argument.
        Call<ResponseBody> call = api.postBindPhone(RequestBody.create(jsonObject.toString(),
                MediaType.parse("application/json; charset=utf-8")), token);
        if (call == null){
            mView.afterBindPhone(false, "绑定手机号失败，请检查地址和账号信息", null);
            return;
        }
        RetrofitManager.appendCall(activity, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean resultFailed = true;
                String result = null;
                try {
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On code 0 the data object is parsed into NewUserInfo and saved before the
                    // view is told, so the view sees the updated user. If data is missing,
                    // getJSONObject throws, and the request is reported as failed even though the
                    // server returned 0.
                    if (code == 0){
                        //绑定成功
                        String userJson = jsonObject.getJSONObject("data").toString();
                        HelpUtil.saveUserInfo(JSON.parseObject(userJson, NewUserInfo.class));
                        if (mView != null){
                            // The view gets a fixed success text, not the server's msg, together
                            // with the bound number.
                            mView.afterBindPhone(true, "绑定成功", phonenumber);
                        }
                    }else{
                        if (mView != null){
                            mView.afterBindPhone(false, msg, null);
                        }
                    }
                    resultFailed = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
                if (result == null){
                    if (mView != null){
                        mView.afterBindPhone(false, "绑定手机号失败", null);
                    }
                }else{
                    if (resultFailed){
                        //绑定失败
                        if (mView != null){
                            mView.afterBindPhone(false, "绑定手机号失败", null);
                        }
                    }
                }
                MLog.e(activity, "requestBindPhone:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (mView != null){
                    mView.afterBindPhone(false, "网络异常，请检查网络连接或配置信息", null);
                }
                MLog.e(activity, "requestBindPhone:error");
            }
        });
    }
}
