/*
 * Loads a student's question details and posts the student's answer through Retrofit services,
 * reporting each outcome to the attached view. Both requests are asynchronous. Their callbacks
 * parse a JSON envelope with "code" and "msg", treat code 0 as success, and re-check mView before
 * every view call. getQuestionInfo hands its call to RetrofitManager under the activity tag before
 * enqueueing it, and submitQsAnswer does not.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.QuestionInfoBean;
import com.evdatec.eduaiclass.contract.StuQuestionContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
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

public class StuQuestionPresenterImpl extends BasePresenterImp<StuQuestionContract.StuQuestionView> implements StuQuestionContract.StuQuestionPresenter<StuQuestionContract.StuQuestionView> {
    @Override
    public void getQuestionInfo(String questionId, String lessonId, final String activity) {
        // With no view attached the method returns without any callback, so nothing is requested.
        if(null == mView){
            return;
        }
        if(TextUtils.isEmpty(questionId)){
            mView.afterGetQuestionInfo(false,"获取提问信息失败",null);
            return;
        }
        // Each null check from here on reports failure with its own message, so the view can tell
        // a missing service from a missing call.
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (null == iGetFactory) {
            mView.afterGetQuestionInfo(false, "获取提问信息失败，请检查配置地址信息", null);
            return;
        }

        Call<ResponseBody> call = iGetFactory.requestGetStuQuestionDetail(questionId,lessonId);
        if (null == call) {
            mView.afterGetQuestionInfo(false, "获取提问信息失败，请检查地址和账号信息", null);
            return;
        }
        // The activity string is passed as the key for RetrofitManager.appendCall and is also the
        // log tag in both callbacks.
        RetrofitManager.appendCall(activity, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String info = null;
                // This flag stays true unless the whole parse-and-dispatch block finishes. A null
                // body (NPE at body.string()), non-JSON text, or a missing "code" or "msg" key
                // leaves it true, so the view still gets a failure callback below.
                boolean needReportError = true;
                try {
                    ResponseBody body = response.body();
                    info = body.string();
                    JSONObject jsonObject = new JSONObject(info);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code==0){
                        // getJSONObject throws when "data" is absent or not an object, which sends
                        // control to the generic failure path rather than a success with a null
                        // bean.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        QuestionInfoBean bean = null;
                        if(null!=dataObject){
                            bean = JSON.parseObject(dataObject.toString(), QuestionInfoBean.class);
                        }
                        if(null!=mView){
                            mView.afterGetQuestionInfo(true,msg,bean);
                        }
                    }else{
                        if(null!=mView){
                            mView.afterGetQuestionInfo(false,msg,null);
                        }
                    }
                    needReportError = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both branches send the same message: info is null when the body could not be
                // read, and it is non-null with the flag set when reading succeeded but parsing or
                // dispatch threw.
                if (null == info) {
                    if(null!=mView){
                        mView.afterGetQuestionInfo(false,"获取提问信息失败",null);
                    }
                }else if(needReportError){
                    if(null!=mView){
                        mView.afterGetQuestionInfo(false,"获取提问信息失败",null);
                    }
                }
                // Logs the raw reply, or "null" when the body was never read.
                Log.e(activity,"getQuestionInfo:" + info);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(null!=mView){
                    mView.afterGetQuestionInfo(false,"网络异常，请检查网络连接或配置信息",null);
                }
                Log.e(activity,"getQuestionInfo:error");
            }
        });
    }

    @Override
    public void submitQsAnswer(final String lessonQuestionId, String answerFile, String answer,int type, String token, String activity) {
        // An empty id and a missing service both return silently, unlike the empty-answer case,
        // which tells the view.
        if(TextUtils.isEmpty(lessonQuestionId)){
            return;
        }
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if(null==iPostFactory){
            return;
        }
        // At least one of answer text or answer file must be non-empty before anything is sent.
        if(TextUtils.isEmpty(answer) && TextUtils.isEmpty(answerFile)){
            if(null!=mView){
                mView.afterSubmitAnswer(false,"请确认答案后提交",lessonQuestionId);
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            // true/false questions send the answer as "1"/"0"
            if(type==1){
                // Any other text for type 1, and every answer for other types, is posted
                // unchanged.
                if("对".equals(answer)){
                    answer = "1";
                }else if("错".equals(answer)){
                    answer = "0";
                }
            }
            params.put("answer", answer);
            // With Android's org.json, putting a null value removes the key, so a null answer or
            // answerFile is left out of the body instead of sent as null.
            params.put("answerFile", answerFile);
            params.put("lessonQuestionId", lessonQuestionId);
            params.put("questionType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramsStr = params.toString();
        // The token goes to the service method separately; the body is the JSON above, sent as
        // UTF-8 JSON.
        Call<ResponseBody> call = iPostFactory.postStudentQuestionAnswer(RequestBody.create(paramsStr,MediaType.parse("application/json; charset=utf-8")),token);
        if(null==call){
            if(null!=mView){
                mView.afterSubmitAnswer(false,"提问答案提交失败",lessonQuestionId);
            }
            return;
        }

        Log.e("submitQsAnswer","submitQsAnswer:" + paramsStr);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean needReportError = true;
                String info = null;
                try {
                    ResponseBody body = response.body();
                    info = body.string();
                    JSONObject jsonObject = new JSONObject(info);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On success the server's msg is replaced by a fixed message; on a non-zero
                    // code the server's msg is passed on. lessonQuestionId is echoed in every
                    // callback so the view can match the reply to its question.
                    if(code==0){
                        if(null!=mView){
                            mView.afterSubmitAnswer(true,"提问答案提交成功",lessonQuestionId);
                        }
                    }else{
                        if(null!=mView){
                            mView.afterSubmitAnswer(false,msg,lessonQuestionId);
                        }
                    }
                    needReportError = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null == info) {
                    if(null!=mView){
                        mView.afterSubmitAnswer(false,"提问答案提交失败",lessonQuestionId);
                    }
                }else if(needReportError){
                    if(null!=mView){
                        mView.afterSubmitAnswer(false,"提问答案提交失败",lessonQuestionId);
                    }
                }
                Log.e("submitQsAnswer","submitQsAnswer:" + info);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(null!=mView){
                    mView.afterSubmitAnswer(false,"网络异常，请检查网络设置",lessonQuestionId);
                }
            }
        });
    }
}
