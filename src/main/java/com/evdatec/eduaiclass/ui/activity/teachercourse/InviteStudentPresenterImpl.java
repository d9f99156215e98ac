/*
 * Fetches one class record, including its QR code and invite code, and passes the result to
 * InviteStudentActivity through afterVitrualClassGetIncludeBase64. The call runs asynchronously
 * through Retrofit. The raw body is parsed as a code/msg/data envelope, and data is converted with
 * Gson only when code is 0. Every other outcome handled here is sent to the view as a false flag
 * with a message.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.InviteStudentBean;
import com.evdatec.eduaiclass.contract.InviteStudentContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteStudentPresenterImpl extends BasePresenterImp<InviteStudentActivity> implements InviteStudentContract.InviteStudentPresenter<InviteStudentActivity> {

    private static final String TAG = "ISPI";

    /**
     * Skips the request when no view is attached; because the reply comes later, mView is checked
     * again before every view call.
     */
    @Override
    public void vitrualClassGetIncludeBase64(String classId, String token) {
        Log.i(TAG, "获取班级详情(包含二维码图片base64)_vitrualClassGetIncludeBase64: classId=" + classId + "  URL=collegesmartclass/api/v1/virtual-class/getIncludeBase64");
        if (mView == null)
            return;
        RetrofitManager.getRetrofit(IGetFactory.class).vitrualClassGetIncludeBase64(classId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A null body is reported to the view as a failed request.
                    if (body == null) {
                        if (mView != null)
                            mView.afterVitrualClassGetIncludeBase64(false, "请求失败，返回数据有误", null);
                        return;
                    }
                    // string() consumes the body in one read; a failure here goes to the
                    // IOException branch with the parse-error message.
                    String result = body.string();
                    Log.i(TAG, "获取班级详情(包含二维码图片base64)_onResponse: " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // getString throws on a missing msg even when code is 0, which also ends in
                    // the parse-error branch.
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        InviteStudentBean bean = new Gson().fromJson(data, InviteStudentBean.class);
                        if (mView != null)
                            mView.afterVitrualClassGetIncludeBase64(true, "", bean);
                    } else {
                        // Server errors without text fall back to a fixed message, so the toast
                        // shown by the activity is never empty.
                        if (TextUtils.isEmpty(msg))
                            msg = "请求失败，请检查账号信息";
                        if (mView != null)
                            mView.afterVitrualClassGetIncludeBase64(false, msg, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterVitrualClassGetIncludeBase64(false, "请求失败，返回数据有误", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.afterVitrualClassGetIncludeBase64(false, "请求失败，返回数据有误", null);
                }
            }

            // Called when no HTTP response was obtained at all, and reported with the
            // network-error message.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null)
                    mView.afterVitrualClassGetIncludeBase64(false, "网络异常，请检查网络设置", null);
            }
        });
    }
}
