/*
 * Loads a student's test details and submits the student's answers, reporting each outcome to the
 * bound view through afterGetExamInfo and afterSubmitAnswer. Both methods check their input and
 * the Retrofit factory first, then enqueue an asynchronous call. The callbacks read the reply as
 * JSON with the fields code, msg and data, where code 0 means success. mView, inherited from
 * BasePresenterImp, is the only shared state; each callback checks it again because the reply can
 * arrive after the view is gone. A read or parse error ends as a failure report with a fixed
 * message.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.ExamFullInfoBean;
import com.evdatec.eduaiclass.bean.ExamQsBean;
import com.evdatec.eduaiclass.contract.StuExamContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuExamPresenterImpl extends BasePresenterImp<StuExamContract.StuExamView>
        implements StuExamContract.StuExamPresenter<StuExamContract.StuExamView> {

    /**
     * 获取学生的考试信息
     *
     * @param lessonTestId 考试ID
     * @param token        用户token
     * @param activity     页面标记
     */
    @Override
    public void getExamInfo(String lessonTestId, String token, String activity) {
        // With no view there is nobody to report to, so no request is sent; the checks below can
        // therefore call mView directly.
        if (mView == null){
            return ;
        }

        if (TextUtils.isEmpty(lessonTestId)){
            mView.afterGetExamInfo(false,"获取测验信息失败",null);
            return;
        }

        // A null factory and a null call each get their own message, so the user can tell a
        // configuration problem from a network one.
        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (getFactory == null){
            mView.afterGetExamInfo(false,"获取测验信息失败，请检查配置地址信息",null);
            return;
        }

        Call<ResponseBody> call = getFactory.requestGetStuExamDetail(lessonTestId,token);
        if (call == null){
            mView.afterGetExamInfo(false,"获取测验信息失败，请检查地址和账号信息",null);
            return;
        }
        // The call is handed to RetrofitManager.appendCall under the page key before it is
        // enqueued; the same key is also the log tag in the callbacks.
        RetrofitManager.appendCall(activity,call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // result stays null when the body cannot be read; for example, body() is null on a
                // non-2xx reply, and the generic catch takes the NullPointerException that
                // follows. bError marks any exception after the read. The check after the try
                // turns either case into a failure report.
                boolean bError = false;
                String result = null;
                try{
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 0){
                        // getJSONObject throws if data is missing or is not an object, so that
                        // reply goes to the catch and is reported as a failure, not as a success
                        // with a null bean.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        ExamFullInfoBean bean = null;
                        if (dataObj != null){
                            bean = JSON.parseObject(dataObj.toString(),ExamFullInfoBean.class);
                        }
                        // The view is checked again because this runs in a later callback, after
                        // the view may have been detached.
                        if (mView != null){
                            mView.afterGetExamInfo(true,message,bean);
                        }

                    }else {
                        if (mView != null){
                            mView.afterGetExamInfo(false,message,null);
                        }
                    }

                } catch(IOException ex){
                    ex.printStackTrace();
                    bError = true;
                }catch (Exception ex){
                    ex.printStackTrace();
                    bError = true;
                }


                // The catch blocks only log, so a reply that could not be read or parsed is
                // reported here with a generic message; a reply that was handled normally leaves
                // result set and bError false and skips both branches.
                if (result == null){
                    if (mView != null){
                        mView.afterGetExamInfo(false,"获取测验信息失败",null);
                    }

                }else if (bError){
                    if (mView != null){
                        mView.afterGetExamInfo(false,"获取测验信息失败",null);
                    }

                }
                Log.e(activity,"getExamInfo:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null){
                    mView.afterGetExamInfo(false,"网络异常，请检查网络连接或配置信息",null);
                }

                Log.e(activity,"getExamInfo:error");
            }
        });

    }

    /**
     * 提交考试答案
     *
     * @param answerList   答案列表
     * @param token        用户token
     * @param lessonTestId 考试ID
     * @param activity     页面标记
     */
    @Override
    public void submitAnswer(ArrayList<ExamQsBean> answerList, String token, String lessonTestId, String activity) {
        // As in getExamInfo, an empty id or a null factory is reported to the view as a failure.
        if (TextUtils.isEmpty(lessonTestId)){
            if (mView != null){
                mView.afterSubmitAnswer(false,"测验答案提交失败",lessonTestId);
            }
            return;
        }

        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null){
            if (mView != null){
                mView.afterSubmitAnswer(false,"测验答案提交失败",lessonTestId);
            }
            return;
        }

        // Builds the body. Two answers give
        // {"answerSheetList":[{"answer":…,"answerFileId":…,"lessonTestAnswerSheetId":…},{…}],"lessonTestId":id},
        // and an empty list sends an empty answerSheetList. answerList must be non-null, since
        // only JSONException is caught here.
        JSONObject resultObj = new JSONObject();
        try {

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < answerList.size(); i++) {

                JSONObject qo = new JSONObject();
                qo.put("answer",answerList.get(i).getAnswer());
                qo.put("answerFileId",answerList.get(i).getAnswerFileId());
                qo.put("lessonTestAnswerSheetId",answerList.get(i).getLessonTestAnswerSheetId());

                jsonArray.put(qo);
            }

            resultObj.put("answerSheetList",jsonArray);
            resultObj.put("lessonTestId",lessonTestId);
        }catch (JSONException e){
            e.printStackTrace();
        }

        String jsonString = resultObj.toString();

        // The JSON string goes out as a UTF-8 application/json body, and the token is passed as a
        // separate argument.
        Call<ResponseBody> call = postFactory.postStudentExamAnswer(RequestBody.create(jsonString,
                MediaType.parse("application/json; charset=utf-8")),token);
        if (call == null){
            if (mView != null){
                mView.afterSubmitAnswer(false,"测验答案提交失败",lessonTestId);
            }
            return;
        }
        Log.e("submitAnswer","submitQsAnswer:" + jsonString);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean bError = false;
                String result = null;
                try{
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    // Success reports a fixed message, while a rejected submission passes the
                    // server's msg. lessonTestId goes back in every report, so the view can tell
                    // which test it concerns.
                    if (code == 0){
                        if (mView != null){
                            mView.afterSubmitAnswer(true,"测验答案提交成功",lessonTestId);
                        }

                    }else {
                        if (mView != null){
                            mView.afterSubmitAnswer(false,message,lessonTestId);
                        }
                    }

                } catch(IOException ex){
                    ex.printStackTrace();
                    bError = true;
                }catch (Exception ex){
                    ex.printStackTrace();
                    bError = true;
                }


                // This is the same fallback as in getExamInfo: a body that could not be read or
                // parsed gives a generic failure report.
                if (result == null){
                    if (mView != null){
                        mView.afterSubmitAnswer(false,"测验答案提交失败",lessonTestId);
                    }

                }else if (bError){
                    if (mView != null){
                        mView.afterSubmitAnswer(false,"测验答案提交失败",lessonTestId);
                    }

                }
                Log.e("submitAnswer","submitAnswer:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null){
                    mView.afterSubmitAnswer(false,"网络异常，请检查网络设置",lessonTestId);
                }

            }
        });
    }

}
