/*
 * Uploads the image file at a given path as a multipart form and reports the server's answer to
 * the view. postPhoto builds a form holding the file size and the file part, then sends it with
 * the current user's token. On a response it passes either the data object as a JSON string or the
 * server's msg to afterPostPhoto.
 */
package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.text.TextUtils;

import com.evdatec.eduaiclass.contract.QSSubjectContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.UserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QSSubjectPresenterImpl extends BasePresenterImp<QSSubjectContract.QSSubjectView> implements
        QSSubjectContract.QSSubjectPresenter<QSSubjectContract.QSSubjectView> {

    @Override
    public void postPhoto(String path) {
        // An empty path and a null service both return without any view callback, unlike the later
        // failure paths.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        IPostFactory api = RetrofitManager.getRetrofit(IPostFactory.class);
        if (api == null) {
            return;
        }
        File file = new File(path);
        // The file contents are not read here; OkHttp reads them when the request body is written
        // during the call.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // filesize is sent as the decimal byte count, for example "2048" for a 2048-byte file. It
        // is "0" when the file does not exist, because File.length returns 0 then.
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("filesize", "" + file.length())
                .addFormDataPart("file", file.getName(), fileBody);
        MultipartBody body = requestBodyBuilder.build();
        Call<ResponseBody> call = api.postAvatarAdavance(body, UserInfo.getInstance().getToken());
        if (call != null) {
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any read or parse error is printed and reported to the view as a failure.
                    try {
                        String result = response.body().string();
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("code");
                        // On code 0 the data field must be a JSON object. If it is missing or not
                        // an object, getJSONObject throws and the catch reports the generic
                        // failure text.
                        if (code == 0) {
                            String data = json.getJSONObject("data").toString();
                            if (mView != null) {
                                mView.afterPostPhoto(true, data);
                            }
                        } else {
                            // getString throws if msg is absent, which also ends in the catch
                            // below.
                            String msg = json.getString("msg");
                            if (mView != null) {
                                mView.afterPostPhoto(false, msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.afterPostPhoto(false, "请求失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (mView != null) {
                        mView.afterPostPhoto(false, "上传失败，请检查网络");
                    }
                }
            });
        } else {
            if (mView != null) {
                mView.afterPostPhoto(false, "请求失败");
            }
        }
    }
}
