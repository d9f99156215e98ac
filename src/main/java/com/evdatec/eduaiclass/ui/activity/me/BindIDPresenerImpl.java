/*
 * Binds a user account for the current user and reports the outcome to the attached view through
 * afterBindAccount. requestBindAccount checks the view, the account and the Retrofit service
 * before it builds the call. It registers the call with RetrofitManager under the caller's tag and
 * then enqueues it. On a reply with code 0 the returned data object is parsed into NewUserInfo and
 * saved through HelpUtil before success is reported. Any other code passes the server's msg to the
 * view, and transport failures get a separate network message.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.contract.BindIDContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *@describe 绑定ID控制层
 */
public class BindIDPresenerImpl extends BasePresenterImp<BindIDContract.BindIDView> implements BindIDContract.BindIDPresenter<BindIDContract.BindIDView> {
    /**
     * The activity argument is only a tag: it groups the call in RetrofitManager and prefixes the
     * log lines.
     */
    @Override
    public void requestBindAccount(String account, String token, final String activity) {
        // With no attached view nothing is sent, because no result could be shown.
        if(mView == null){
            return;
        }
        if(TextUtils.isEmpty(account)){
            mView.afterBindAccount(false, "\u7ed1\u5b9a\u5931\u8d25",null);
            return;
        }

        // A missing service or a null call ends with a failure report, and no request is made.
        IPostFactory retrofit = RetrofitManager.getRetrofit(IPostFactory.class);
        if(retrofit == null){
            mView.afterBindAccount(false, "\u7ed1\u5b9a\u5931\u8d25",null);
            return;
        }
        Call<ResponseBody> call = retrofit.postBindAccount(account,token);
        if(call == null){
            mView.afterBindAccount(false, "\u7ed1\u5b9a\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u5730\u5740\u548c\u8d26\u53f7\u4fe1\u606f",null);
            return;
        }
        RetrofitManager.appendCall(activity,call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The two locals separate the failure cases. A null result means the body was
                // never read; a null body throws here and is caught below. A set result with
                // isError still true means the body was read but parsing or a callback threw.
                String result = null;
                boolean isError = true;
                try {
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw when the key is missing. The catch below turns
                    // that into the generic failure report.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code == 0){
                        // The data object is re-serialised by org.json and then parsed by fastjson
                        // into NewUserInfo, so its keys must match that bean.
                        JSONObject userObject = jsonObject.getJSONObject("data");
                        NewUserInfo userInfo = JSON.parseObject(userObject.toString(),NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);

                        if(mView != null){
                            mView.afterBindAccount(true,"\u7ed1\u5b9a\u6210\u529f","");
                        }
                    }else{
                        if(mView != null){
                            mView.afterBindAccount(false,msg,null);
                        }
                    }
                    // Reached only when parsing, saving and the callback all completed without
                    // throwing.
                    isError = false;

                }catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Example: the body {"code":1,"msg":"x"} yields afterBindAccount(false,"x") and
                // leaves isError false, so no second report. The body "abc" throws JSONException
                // with result set, so only the generic failure is sent.
                if(result == null){
                    if(mView != null){
                        mView.afterBindAccount(false,"\u7ed1\u5b9a\u5931\u8d25",null);
                    }
                }else{
                    if(isError){
                        if(mView != null){
                            mView.afterBindAccount(false,"\u7ed1\u5b9a\u5931\u8d25",null);
                        }
                    }
                }
                // Logs the raw body, or null when it was never read.
                MLog.e(activity,"requestBindAccount:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when the request never produced an HTTP response, so the view gets the
                // network-specific message.
                if(mView != null){
                    mView.afterBindAccount(false,"\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u6216\u914d\u7f6e\u4fe1\u606f",null);
                }
                MLog.e(activity,"requestBindAccount:error");
            }
        });
    }




}
