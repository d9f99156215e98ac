/*
 * Sends a student's own question for a lesson as a multipart form post, either as a new question
 * or as an edit of an existing one, with an image file at path attached when it exists. Each
 * method checks the lesson id and service, builds the form, picks the service method and enqueues
 * the call. The callback reads a JSON envelope with "code" and "msg": code 0 passes the server's
 * msg to the view as success, and every other outcome sends a fixed failure message. The third
 * argument to the view is always an empty string, and mView is checked before each view call.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.contract.StuAskQsContract;
import com.evdatec.library_base.base.BasePresenterImp;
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

public class StudentAskQsPresenterImpl extends BasePresenterImp<StuAskQsContract.StuAskQsView> implements StuAskQsContract.StuAskQsPresenter<StuAskQsContract.StuAskQsView> {
    @Override
    public void submitAskQs(String lessonId, String qs, String token, String path, final String activity) {
        // An empty lesson id is reported to the view as a failed submit, but a missing service
        // below returns silently.
        if(TextUtils.isEmpty(lessonId)){
            if(null!=mView){
                mView.afterSubmitQs(false,"提交失败","");
            }
            return;
        }
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if(null==iPostFactory){
            return;
        }
        Call<ResponseBody> responseBodyCall = null;
        // path must not be null, since the File constructor throws on null before any request is
        // built. Whether the image part is sent depends only on whether a file exists at that
        // path.
        File file = new File(path);
        if(file.exists()){
            RequestBody requestFile =
                    RequestBody.create(file, MediaType.parse("multipart/form-data"));
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("question", qs)
                    .addFormDataPart("questionImg", file.getName(), requestFile);
            RequestBody body = builder.build();
            responseBodyCall = iPostFactory.postAskQuestion(body,lessonId,token);
        }else{
            RequestBody requestFile =
                    RequestBody.create(file, MediaType.parse("multipart/form-data"));
            // With no file present the form carries only the "question" field.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("question", qs);
            RequestBody body = builder.build();
            responseBodyCall = iPostFactory.postAskQuestion(body,lessonId,token);
        }
        if(null==responseBodyCall){
            if(null!=mView){
                mView.afterSubmitQs(false,"提交失败","");
            }
            return;
        }
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A reply without a body ends here as a failed submit.
                    if(null==body){
                        if(null!=mView){
                            mView.afterSubmitQs(false,"提交失败","");
                        }
                        return;
                    }
                    String resultStr = body.string();
                    Log.e(activity,"submitAskQs:" + resultStr);
                    // Non-JSON text or a missing "code" or "msg" key throws here and is caught
                    // below as a failed submit.
                    final JSONObject resultObj = new JSONObject(resultStr);
                    int pptCode = resultObj.getInt("code");
                    String pptMsg = resultObj.getString("msg");
                    // Only a zero code forwards the server's msg. A non-zero code is reported with
                    // the fixed failure text, so the server's message is not shown.
                    if(pptCode==0){
                        if(null!=mView){
                            mView.afterSubmitQs(true,pptMsg,"");
                        }
                    }else{
                        if(null!=mView){
                            mView.afterSubmitQs(false,"提交失败","");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(null!=mView){
                        mView.afterSubmitQs(false,"提交失败","");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(null!=mView){
                    mView.afterSubmitQs(false,"提交失败","");
                }
                // The failure cause is only logged under the activity tag; the view gets the
                // generic message.
                Log.e(activity,"submitAskQs:" + t.toString());
            }
        });
    }

    @Override
    public void submitEditAskQs(String lessonId, String qs, String token, String path, final String activity, boolean isNeedImg) {
        // Same checks as submitAskQs, reported through afterEditQs instead of afterSubmitQs.
        if(TextUtils.isEmpty(lessonId)){
            if(null!=mView){
                mView.afterEditQs(false,"提交失败","");
            }
            return;
        }
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if(null==iPostFactory){
            return;
        }
        Call<ResponseBody> responseBodyCall = null;
        File file = new File(path);
        // Three form shapes follow. If an existing file is found, the form has question, image and
        // noImg "0". If there is no file and isNeedImg is false, it has question, an empty
        // questionImg text field and noImg "1". If there is no file and isNeedImg is true, it has
        // question and noImg "0" with no image part. For example, a path to a deleted file with
        // isNeedImg true takes the third shape.
        if(file.exists()){
            RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("question", qs)
                    .addFormDataPart("questionImg", file.getName(), requestFile)
                    .addFormDataPart("noImg","0");
            RequestBody body = builder.build();
            responseBodyCall = iPostFactory.postEditQuestion(body,lessonId,token);
        }else{
            if(!isNeedImg){
                RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("question", qs)
                        .addFormDataPart("questionImg", "")
                        .addFormDataPart("noImg","1");
                RequestBody body = builder.build();
                responseBodyCall = iPostFactory.postEditQuestion(body,lessonId,token);
            }else{
                RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                // noImg stays "0" here even though no image part is attached, because isNeedImg
                // asked to keep an image.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("question", qs).addFormDataPart("noImg","0");
                RequestBody body = builder.build();
                responseBodyCall = iPostFactory.postEditQuestion(body,lessonId,token);
            }

        }
        if(null==responseBodyCall){
            if(null!=mView){
                mView.afterEditQs(false,"提交失败","");
            }
            return;
        }
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A reply without a body ends here as a failed edit, reported once through
                    // afterEditQs.
                    ResponseBody body = response.body();
                    if(null==body){
                        if(null!=mView){
                            mView.afterEditQs(false,"提交失败","");
                        }
                        return;
                    }
                    String resultStr = body.string();
                    Log.e(activity,"submitEditAskQs:" + resultStr);
                    // As in submitAskQs, a parse error or missing key is caught below and reported
                    // as a failed edit.
                    final JSONObject resultObj = new JSONObject(resultStr);
                    int pptCode = resultObj.getInt("code");
                    String pptMsg = resultObj.getString("msg");
                    // A zero code forwards the server's msg as success. Any other code gets the
                    // fixed failure text.
                    if(pptCode==0){
                        if(null!=mView){
                            mView.afterEditQs(true,pptMsg,"");
                        }
                    }else{
                        if(null!=mView){
                            mView.afterEditQs(false,"提交失败","");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(null!=mView){
                        mView.afterEditQs(false,"提交失败","");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(null!=mView){
                    mView.afterEditQs(false,"提交失败","");
                }
                Log.e(activity,"submitEditAskQs:" + t.toString());
            }
        });
    }
}
