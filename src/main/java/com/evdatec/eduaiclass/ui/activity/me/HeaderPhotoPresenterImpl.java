/*
 * Uploads a local image file as the user's avatar, then binds an avatar id and URL to the account,
 * both through Retrofit services from RetrofitManager. handleAvatarAdvance sends the file as
 * multipart form data with the UserInfo token and passes the server's data object, as JSON text,
 * to handleAvatarResult. bindAvatarWithAccount posts a JSON body with the avatar id and full path,
 * stores the returned user through HelpUtil on success, and reports through bindAvatarResult. Both
 * calls run asynchronously via enqueue, and every view call first checks that mView is not null.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.contract.HeaderPhotoContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.bean.UserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用途：头像业务控制器
 */
public class HeaderPhotoPresenterImpl extends BasePresenterImp<HeaderPhotoContract.HeaderPhotoView> implements HeaderPhotoContract.HeaderPhotoPresenter<HeaderPhotoContract.HeaderPhotoView> {

    @Override
    public void handleAvatarAdvance(String path) {
        // A null or empty path means there is nothing to upload, so the method returns without
        // notifying the view.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // With no Retrofit service available the method also returns silently, so the view gets no
        // result callback at all.
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null) {
            return;
        }
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // The form has two parts: filesize, the byte length as a decimal string (File.length gives
        // 0 for a missing file), and the file part named after the file's own name.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("filesize", file.length() + "")
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        Call<ResponseBody> call = factory.postAvatarAdavance(multipartBody, UserInfo.getInstance().getToken());
        // A null call is reported to the view as a plain request failure instead of being
        // enqueued.
        if (call == null) {
            if (mView != null) {
                mView.handleAvatarResult(false, "请求失败");
            }
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or an unreadable stream throws here and falls to the catch
                    // below, which reports a generic failure.
                    String res = response.body().string();
                    JSONObject jo = new JSONObject(res);
                    int code = jo.getInt("code");
                    // A code of 0 means success, and the view receives the data object's
                    // serialized text rather than parsed fields. Any other code forwards the
                    // server's msg text.
                    if (code == 0) {
                        if (mView != null) {
                            JSONObject job = jo.getJSONObject("data");
                            mView.handleAvatarResult(true, job.toString());
                        }
                    } else {
                        if (mView != null) {
                            mView.handleAvatarResult(false, jo.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    // Any parse error, or a missing code, data or msg key, ends here and is
                    // reported as a failure.
                    e.printStackTrace();
                    if (mView != null) {
                        mView.handleAvatarResult(false, "请求失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection, get a separate network-check message.
                if (mView != null) {
                    mView.handleAvatarResult(false, "上传失败，请检查网络");
                }
            }
        });
    }

    @Override
    public void bindAvatarWithAccount(String id, String url, String userId) {
        // The method returns only when both id and url are empty. If just one is empty, the stored
        // avatar values are sent instead.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(id)) {
            return;
        }
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ffid", id);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jo = new JSONObject();
            // For example, an id with an empty url sends NewUserInfo's current avatar and
            // avatarUrl, so a partial input re-binds the existing avatar.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(id)) {
                jsonObject.put("avatar", NewUserInfo.getInstance().getAvatar());
                jsonObject.put("avatarFileFullPath", NewUserInfo.getInstance().getAvatarUrl());
            } else {
                jsonObject.put("avatar", id);
                jsonObject.put("avatarFileFullPath", url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With org.json, putting a null value removes the key, so a null stored avatar is simply
        // left out of this body.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        // userId is passed as the second argument here, where the upload call passes the token.
        Call<ResponseBody> call = factory.postModifyHeader(requestBody, userId);
        if (call == null) {
            if (mView != null) {
                mView.bindAvatarResult(false, "请求失败");
            }
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // failed stays true unless the whole read, parse and report block completes. This
                // way any exception leads to exactly one failure report below.
                boolean failed = true;
                String res = null;
                try {
                    res = response.body().string();
                    JSONObject jo = new JSONObject(res);
                    int code = jo.getInt("code");
                    String msg = jo.getString("msg");
                    if (code == 0) {
                        JSONObject job = jo.getJSONObject("data");
                        // On success the returned data is parsed with fastjson into a NewUserInfo
                        // and saved as the current user before the view is told.
                        NewUserInfo user = JSON.parseObject(job.toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(user);
                        if (mView != null) {
                            mView.bindAvatarResult(true, "个人信息修改成功");
                        }
                    } else {
                        if (mView != null) {
                            mView.bindAvatarResult(false, msg);
                        }
                    }
                    failed = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both branches send the same failure message. res is null when reading the body
                // threw, and failed is true when anything after reading threw.
                if (res == null) {
                    if (mView != null) {
                        mView.bindAvatarResult(false, "个人信息修改失败");
                    }
                } else {
                    if (failed) {
                        if (mView != null) {
                            mView.bindAvatarResult(false, "个人信息修改失败");
                        }
                    }
                }
                // Logs the raw response text, which is null when the body could not be read.
                MLog.e("HeaderPhotoActivity", "bindAvatarWithAccount:" + res);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures get their own message, distinct from the parse-failure text.
                if (mView != null) {
                    mView.bindAvatarResult(false, "网络异常，请检查网络设置");
                }
            }
        });

    }

}
