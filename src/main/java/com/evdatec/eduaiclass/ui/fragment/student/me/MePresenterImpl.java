/*
 * Presenter for the "me" screen that sends four HTTP requests through RetrofitManager and reports
 * each outcome to the attached view through a matching after-callback. Each method follows the
 * same path: check that mView is set, get the service interface, and build the request, which is a
 * JSON body for the three POSTs or a single parameter for the GET. It then registers the call
 * under the caller's log tag and enqueues it. Each callback reads a {code, msg, data} envelope; on
 * code 0 the three POST methods store the returned user info through HelpUtil.saveUserInfo, and
 * the GET method maps data into a statistics bean. mView is the only shared state, and every
 * callback checks it again before use.
 */
package com.evdatec.eduaiclass.ui.fragment.student.me;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.TeacherVideoStaticsBean;
import com.evdatec.eduaiclass.contract.MeContract;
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
 * mView comes from BasePresenterImp. Every public method returns without doing anything when mView
 * is null at call time, so no request is built or sent without a view to report to.
 */
public class MePresenterImpl extends BasePresenterImp<MeContract.MeView> implements MeContract.MePresenter<MeContract.MeView> {

    /**
     * Switches identity by posting a body with the given type and an empty userUpdateRequest
     * object, for example type 2 and {}. password is passed as the second argument of
     * postUpdateIdentify, and username is not used at all.
     */
    @Override
    public void requestReverseIdentify(int type, String username, String password, String logTag) {

        if(mView == null){
            return;
        }

        // A null factory is reported synchronously as an address-configuration failure, and
        // nothing is enqueued.
        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if(postFactory == null){
            //地址不对，没有正确初始化
            mView.afterReverseIdentify(false, "身份切换失败，请检查配置地址信息", type);
            return;
        }

        JSONObject jsonObj = new JSONObject();
        // If put throws, the exception is only printed, and whatever was already added is still
        // serialized and sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObj.put("type", type);
            jsonObj.put("userUpdateRequest", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strObj = jsonObj.toString();

        final Call<ResponseBody> call = postFactory.postUpdateIdentify(
                RequestBody.create(strObj, MediaType.parse("application/json; charset=utf-8")), password
        );

        // A null call gets the same synchronous failure handling as a null factory, with a message
        // pointing at address and account settings.
        if(call == null){
            mView.afterReverseIdentify(false, "身份切换失败，请检查地址和账号信息", type);
            return;
        }

        MLog.e(logTag, "requestReverseIdentify:" + strObj);

        RetrofitManager.appendCall(logTag, call);

        Callback<ResponseBody> callBack = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // state starts at 1 (failure) and only becomes 0 after the whole envelope has been
                // handled without an exception, so any exception in the try block leaves it at 1.
                int state = 1;
                String result = null;
                try {
                    // For an unsuccessful HTTP status Retrofit returns a null body. The resulting
                    // NullPointerException is caught by the generic Exception branch, result stays
                    // null, and the "check account and password" message is reported.
                    result = response.body().string();

                    JSONObject jsonObj = new JSONObject(result);

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On code 0, data is mapped by fastjson into NewUserInfo and saved before the
                    // view is notified of success. Any other code forwards the server's msg
                    // unchanged.
                    if(code == 0){
                        //保存用户信息
                        NewUserInfo userInfo = JSON.parseObject(jsonObj.getJSONObject("data").toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);
                        if(mView != null){
                            mView.afterReverseIdentify(true, "登录成功", type);
                        }
                    }
                    else{
                        if(mView != null){
                            mView.afterReverseIdentify(false, msg, type);
                        }
                    }
                    state = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    state = 1;
                } catch (Exception e){
                    state = 1;
                    e.printStackTrace();
                }

                // Fallback reporting after the try block. A null result means the body was never
                // read. A non-null result with state 1 means reading worked but parsing failed.
                // Example: {"code":0,"msg":"ok"} with no data field makes getJSONObject throw, so
                // state stays 1 and the view gets the parse-failure message.
                if(result == null){
                    if(mView != null){
                        mView.afterReverseIdentify(false, "请检查账号密码配置是否正确", type);
                    }
                }
                else if(state == 1){
                    if(mView != null){
                        mView.afterReverseIdentify(false, "用户信息解析异常", type);
                    }
                }

                MLog.e(logTag, "requestReverseIdentify:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors such as no connection, a timeout or a cancelled call arrive
                // here instead of in onResponse, and they are reported with a network message.
                if(mView != null){
                    mView.afterReverseIdentify(false, "网络异常，请检查网络连接或配置信息", type);
                }

                MLog.e(logTag, "requestReverseIdentify:error");
            }
        };

        call.enqueue(callBack);
    }

    /**
     * Binds a school. The username parameter is sent as invitationCode together with an empty
     * userSchoolBindingRequest object, and password goes as the second argument of postBindSchool.
     * Every path passes "" as the third argument of afterBindSchool.
     */
    @Override
    public void reqeusetBindSchool(String username, String password, String logTag) {
        if(mView == null){
            return;
        }

        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if(postFactory == null){
            //地址不对，没有正确初始化
            mView.afterBindSchool(false, "绑定学校失败，请检查配置地址信息", "");
            return;
        }

        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObj.put("invitationCode", username);
            jsonObj.put("userSchoolBindingRequest", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strObj = jsonObj.toString();

        final Call<ResponseBody> call = postFactory.postBindSchool(
                RequestBody.create(strObj, MediaType.parse("application/json; charset=utf-8")), password
        );

        if(call == null){
            mView.afterBindSchool(false, "绑定学校失败，请检查地址和账号信息", "");
            return;
        }

        MLog.e(logTag, "reqeusetBindSchool:" + strObj);

        RetrofitManager.appendCall(logTag, call);

        Callback<ResponseBody> callBack = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int state = 1;
                String result = null;
                try {
                    result = response.body().string();

                    JSONObject jsonObj = new JSONObject(result);

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A successful bind also returns user data, which is stored the same way as
                    // after an identity switch.
                    if(code == 0){
                        //保存用户信息
                        NewUserInfo userInfo = JSON.parseObject(jsonObj.getJSONObject("data").toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);
                        if(mView != null){
                            mView.afterBindSchool(true, "绑定学校成功", "");
                        }
                    }
                    else{
                        if(mView != null){
                            mView.afterBindSchool(false, msg, "");
                        }
                    }
                    state = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    state = 1;
                } catch (Exception e){
                    state = 1;
                    e.printStackTrace();
                }

                // Both fallback branches report the same generic text, so the view cannot tell an
                // unread body from a parse failure.
                if(result == null){
                    if(mView != null){
                        mView.afterBindSchool(false, "绑定学校失败", "");
                    }
                }
                else if(state == 1){
                    if(mView != null){
                        mView.afterBindSchool(false, "绑定学校失败", "");
                    }
                }

                MLog.e(logTag, "reqeusetBindSchool:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView != null){
                    mView.afterBindSchool(false, "网络异常，请检查网络连接或配置信息", "");
                }

                MLog.e(logTag, "reqeusetBindSchool:error");
            }
        };

        call.enqueue(callBack);
    }

    /**
     * Posts to the same postUpdateIdentify endpoint as the identity switch, with token as its
     * second argument. password and identityUrlPath are not used. The body carries username, a
     * type, and an empty userUpdateRequest object.
     */
    @Override
    public void requestModifyUserInfo(String username, String password, String identityUrlPath, String token, String TAG) {
        if(mView == null){
            return;
        }

        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if(postFactory == null){
            //地址不对，没有正确初始化
            mView.afterModifyUserInfo(false, "个人信息修改失败，请检查配置地址信息", "");
            return;
        }

        JSONObject jsonObj = new JSONObject();
        try {
            // The type is read from the cached NewUserInfo instance at request time. A stored type
            // of 2 sends 2, and any other value, including 0, sends 1, so only the values 1 and 2
            // reach the server.
            int type = NewUserInfo.getInstance().getType();
            JSONObject jsonObject = new JSONObject();
            if(type == 2){
                jsonObj.put("type", 2);
            }
            else{
                jsonObj.put("type", 1);
            }
            jsonObj.put("username", username);
            jsonObj.put("userUpdateRequest", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strObj = jsonObj.toString();

        // On code 0 the server's data replaces the stored user info through HelpUtil.saveUserInfo,
        // so the cached type read above can change after this call.
        final Call<ResponseBody> call = postFactory.postUpdateIdentify(
                RequestBody.create(strObj, MediaType.parse("application/json; charset=utf-8")), token
        );

        if(call == null){
            mView.afterModifyUserInfo(false, "个人信息修改失败，请检查地址和账号信息", "");
            return;
        }

        MLog.e(TAG, "requestModifyUserInfo:" + strObj);

        RetrofitManager.appendCall(TAG, call);

        Callback<ResponseBody> callBack = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int state = 1;
                String result = null;
                try {
                    result = response.body().string();

                    JSONObject jsonObj = new JSONObject(result);

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if(code == 0){
                        //保存用户信息
                        NewUserInfo userInfo = JSON.parseObject(jsonObj.getJSONObject("data").toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);
                        if(mView != null){
                            mView.afterModifyUserInfo(true, "个人信息修改成功", "");
                        }
                    }
                    else{
                        if(mView != null){
                            mView.afterModifyUserInfo(false, msg, "");
                        }
                    }
                    state = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    state = 1;
                } catch (Exception e){
                    state = 1;
                    e.printStackTrace();
                }

                if(result == null){
                    if(mView != null){
                        mView.afterModifyUserInfo(false, "个人信息修改失败", "");
                    }
                }
                else if(state == 1){
                    if(mView != null){
                        mView.afterModifyUserInfo(false, "个人信息修改失败", "");
                    }
                }

                MLog.e(TAG, "requestModifyUserInfo:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView != null){
                    mView.afterModifyUserInfo(false, "网络异常，请检查网络连接或配置信息", "");
                }
                MLog.e(TAG, "requestModifyUserInfo:error");
            }
        };

        call.enqueue(callBack);
    }

    /**
     * Fetches video statistics with a GET that passes param straight to getTeacherVideoStatics.
     * There is no JSON body, and unlike the POST methods the request is not logged before it is
     * sent.
     */
    @Override
    public void requestTeacherVideoStatics(String param, String TAG) {
        if(mView == null){
            return;
        }

        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if(getFactory == null){
            //地址不对，没有正确初始化
            mView.afterGetTeacherVideoStatics(false, "获取视频管理信息失败，请检查配置地址信息", null);
            return;
        }

        final Call<ResponseBody> call = getFactory.getTeacherVideoStatics(
                param
        );

        if(call == null){
            mView.afterGetTeacherVideoStatics(false, "获取视频管理信息失败，请检查地址和账号信息", null);
            return;
        }

        RetrofitManager.appendCall(TAG, call);

        Callback<ResponseBody> callBack = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int state = 1;
                String result = null;
                try {
                    result = response.body().string();

                    JSONObject jsonObj = new JSONObject(result);

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if(code == 0){
                        // org.json's getJSONObject throws when data is missing or is not an
                        // object. That case falls into the generic failure message instead of a
                        // success with no bean.
                        JSONObject obj = jsonObj.getJSONObject("data");
                        TeacherVideoStaticsBean bean = obj != null ? JSON.parseObject(obj.toString(), TeacherVideoStaticsBean.class) : null;
                        if(mView != null){
                            // Success forwards the server's msg and the mapped bean. Every failure
                            // path passes null for the bean, so the view must handle a null third
                            // argument.
                            mView.afterGetTeacherVideoStatics(true, msg, bean);
                        }
                    }
                    else{
                        if(mView != null){
                            mView.afterGetTeacherVideoStatics(false, msg, null);
                        }
                    }
                    state = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    state = 1;
                } catch (Exception e){
                    state = 1;
                    e.printStackTrace();
                }

                if(result == null){
                    if(mView != null){
                        mView.afterGetTeacherVideoStatics(false, "获取视频管理信息失败", null);
                    }
                }
                else if(state == 1){
                    if(mView != null){
                        mView.afterGetTeacherVideoStatics(false, "获取视频管理信息失败", null);
                    }
                }

                // The raw response text is logged after the view has been notified, and it is
                // logged as null when the body could not be read.
                MLog.e(TAG, "requestTeacherVideoStatics:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView != null){
                    mView.afterGetTeacherVideoStatics(false, "网络异常，请检查网络连接或配置信息", null);
                }
                MLog.e(TAG, "requestTeacherVideoStatics:error");
            }
        };

        // The request runs asynchronously, so the method returns before any after-callback fires
        // except the synchronous null-factory and null-call cases above.
        call.enqueue(callBack);
    }
}
