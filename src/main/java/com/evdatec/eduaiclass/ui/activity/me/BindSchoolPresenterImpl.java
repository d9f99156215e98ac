/*
 * Binds the user account to a school by invitation code. requestBindSchool checks the account and
 * the code, posts them with the full name as JSON, and registers the call under the activity
 * string before enqueueing it. Code 0 in the reply saves the returned user record and reports
 * success with the school code. A non-zero code, an unreadable body, a parse error or a network
 * failure each end in afterBindSchool(false, ...).
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.contract.BindSchoolContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindSchoolPresenterImpl extends BasePresenterImp<BindSchoolContract.BindSchoolView>
        implements BindSchoolContract.BindSchoolPresenter<BindSchoolContract.BindSchoolView> {
    @Override
    public void requestBindSchool(String userAccount, String userFullname, final String schoolcode, String token, final String activity) {
        if (mView == null){
            return;
        }
        // The account and the school code are required, but userFullname is not checked. A null
        // full name makes JSONObject.put remove the key, so the name is left out of the body.
        if (TextUtils.isEmpty(userAccount)){
            mView.afterBindSchool(false, "绑定学校失败", null);
            return;
        }
        if (TextUtils.isEmpty(schoolcode)){
            mView.afterBindSchool(false, "绑定学校失败", null);
            return;
        }
        IPostFactory api = RetrofitManager.getRetrofit(IPostFactory.class);
        if (api == null){
            mView.afterBindSchool(false, "绑定学校失败", null);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("invitationCode", schoolcode);
            jsonObject.put("account", userAccount);
            jsonObject.put("fullname", userFullname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is built once, so the text that is logged is the same text that is sent.
        String json = jsonObject.toString();
        Call<ResponseBody> call = api.postBindSchoolInfo(RequestBody.create(json,
                MediaType.parse("application/json; charset=utf-8")), token);
        if (call == null){
            mView.afterBindSchool(false, "绑定学校失败，请检查地址和账号信息", null);
            return;
        }
        // The request body is logged only once the call exists, just before the call is registered
        // and enqueued.
        Log.e(activity, "requestBindSchool:"+json);
        RetrofitManager.appendCall(activity, call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This follows the same flow as the phone presenter: resultFailed is cleared only
                // when parsing and the view callback complete, so any exception falls through to
                // the generic failure below.
                boolean resultFailed = true;
                String result = null;
                try {
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 0 needs a data object, which is saved as the current user before the
                    // view is told. If data is absent, the reply becomes a failure.
                    if (code == 0){
                        //绑定成功
                        String userJson = jsonObject.getJSONObject("data").toString();
                        HelpUtil.saveUserInfo(JSON.parseObject(userJson, NewUserInfo.class));
                        if (mView != null){
                            mView.afterBindSchool(true, "绑定成功", schoolcode);
                        }
                    }else{
                        if (mView != null){
                            mView.afterBindSchool(false, msg, null);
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
                        mView.afterBindSchool(false, "绑定学校失败", null);
                    }
                }else{
                    if (resultFailed){
                        //绑定失败
                        if (mView != null){
                            mView.afterBindSchool(false, "绑定学校失败", null);
                        }
                    }
                }
                // Only the HTTP status is logged here, not the body. Retrofit never passes a null
                // response to onResponse.
                Log.e(activity, "requestBindSchool:" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (mView != null){
                    mView.afterBindSchool(false, "网络异常，请检查网络连接或配置信息", null);
                }
                Log.e(activity, "requestBindSchool:error");
            }
        });
    }
}
