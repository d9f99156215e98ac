/*
 * Sends a password change or first-time password set request for the account and reports each
 * outcome to the view. Each public method checks the view, its input and the service
 * synchronously, MD5-hashes the passwords, hands the call and tag to RetrofitManager.appendCall
 * and then enqueues the call. On a reply with code 0, the "data" object is parsed into NewUserInfo
 * and saved through HelpUtil before the view is told of success along with the plain new password.
 * Any other code, an unreadable body or a transport failure ends in a failure callback with a
 * message.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.contract.ModifyPwdContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MD5;
import com.evdatec.library_base.util.MLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPwdPresenterImpl extends BasePresenterImp<ModifyPwdContract.ModifyPwdView> implements ModifyPwdContract.ModifyPwdPresenter<ModifyPwdContract.ModifyPwdView> {


    @Override
    public void requestModifyPwd(String oldPwd ,final String newPwd , String token , final String tag) {
        // With no view attached there is nobody to report to, so the request is dropped without
        // any callback.
        if(mView == null)
            return;
        if(TextUtils.isEmpty(newPwd)){
            mView.afterModifyPwd(false,"密码修改失败",null);
            return;
        }
        IPostFactory service = RetrofitManager.getRetrofit(IPostFactory.class);
        if(service == null){
            mView.afterModifyPwd(false,"密码修改失败",null);
            return;
        }
        // The server receives MD5 hashes, new password first and old password second, not the
        // plain text.
        Call<ResponseBody> call = service.postModifyPwd(MD5.md5(newPwd) , MD5.md5(oldPwd), token);
        if(call==null){
            mView.afterModifyPwd(false,"密码修改失败，请检查地址和账号信息",null);
            return;
        }
        RetrofitManager.appendCall(tag,call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                // isException stays true unless parsing and the view callback all complete;
                // together with result, it decides the fallback message below.
                boolean isException = true;
                String result = null;
                try {
                    // Retrofit gives a null body for non-2xx responses, so this line throws, the
                    // exception is caught, and result stays null.
                    result = res.body().string();
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    if (code == 0) {
                        // For a reply such as {"code":0,"msg":"ok","data":{...}}, data is
                        // re-serialized, mapped with fastjson and stored, and the view then gets
                        // true, "ok" and newPwd.
                        NewUserInfo user = JSON.parseObject(data.getJSONObject("data").toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(user);//保存用户信息
                        // mView is checked again because this callback runs later and the field
                        // may be null by then.
                        if(mView!=null) mView.afterModifyPwd(true, msg,newPwd);
                    }else{
                        if(mView!=null) mView.afterModifyPwd(false, msg,null);
                    }
                    isException = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null result means no body was read; a non-null result with isException set
                // means the body lacked the expected code, msg or data fields. Either way one
                // generic failure is reported, while a parsed non-zero code was already reported
                // above.
                if (result == null ){
                    if(mView!=null) mView.afterModifyPwd(false,"密码修改失败",null);
                }else{
                    if(isException){
                        if(mView!=null) mView.afterModifyPwd(false,"密码修改失败",null);
                    }
                }
                // The raw body, or null, is logged at error level for every reply.
                MLog.e(tag, "requestModifyPwd:"+result);

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout get a network message
                // instead of the generic one.
                if(mView!=null) mView.afterModifyPwd(false,"网络异常，请检查网络连接或配置信息",null);
                MLog.e(tag, "requestModifyPwd:error");
            }
        });
    }

    /**
     * Follows the same flow as requestModifyPwd, but sends only the hashed new password and
     * reports through afterSetPassword.
     */
    @Override
    public void requestSetPassword(final String setedPwd ,  String token , final String tag) {
        if(mView == null)
            return;
        if(TextUtils.isEmpty(setedPwd)){
            mView.afterSetPassword(false,"密码设置失败",null);
            return;
        }
        IPostFactory service = RetrofitManager.getRetrofit(IPostFactory.class);
        if(service == null){
            mView.afterSetPassword(false,"密码设置失败",null);
            return;
        }
        Call<ResponseBody> call = service.postSetPassword(MD5.md5(setedPwd) , token);
        if(call==null){
            mView.afterSetPassword(false,"密码设置失败，请检查地址和账号信息",null);
            return;
        }
        RetrofitManager.appendCall(tag,call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                boolean isException = true;
                String result = null;
                try {
                    result = res.body().string();
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    if (code == 0) {
                        NewUserInfo user = JSON.parseObject(data.getJSONObject("data").toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(user);//保存用户信息
                        // On success the plain setedPwd is handed back to the view.
                        if(mView!=null) mView.afterSetPassword(true, msg,setedPwd);
                    }else{
                        if(mView!=null) mView.afterSetPassword(false, msg,null);
                    }
                    isException = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result == null ){
                    if(mView!=null) mView.afterSetPassword(false,"密码设置失败",null);
                }else{
                    if(isException){
                        if(mView!=null) mView.afterSetPassword(false,"密码设置失败",null);
                    }
                }
                MLog.e(tag, "requestSetPassword:"+result);

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null) mView.afterSetPassword(false,"网络异常，请检查网络连接或配置信息",null);
                MLog.e(tag, "requestSetPassword:error");
            }
        });
    }
}
