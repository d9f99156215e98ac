/*
 * Fetches the detail of one finished lesson for a student over Retrofit and reports the result to
 * the view through afterGetCourseDetail. The response is a JSON envelope with code, msg and data
 * fields: code 0 turns data into a StuRecordDetailBean with fastjson, and any other code passes
 * the server message on as a failure. Problems before the request is sent, reading or parsing
 * errors and network failures each become a failure callback with a fixed message. The call is
 * registered under the caller's tag before it is queued.
 */
package com.evdatec.eduaiclass.ui.activity.course;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.StuRecordDetailBean;
import com.evdatec.eduaiclass.contract.StuRecordDetailContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentCourseRecordDetailPresenterImpl extends BasePresenterImp<StuRecordDetailContract.StuRecordDetailView> implements StuRecordDetailContract.StuRecordDetailPresenter<StuRecordDetailContract.StuRecordDetailView> {


    @Override
    public void getStudentCourse(String lessonId, String token,String tag) {
        // When no view is attached, nothing is requested and no callback is made.
        if(mView==null){
            return;
        }
        // An empty or null lesson id fails at once, without touching the network.
        if(TextUtils.isEmpty(lessonId)){
            mView.afterGetCourseDetail(false,"获取课程记录详情失败",null);
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        // A null service from RetrofitManager is reported as a configuration problem.
        if(iGetFactory==null){
            mView.afterGetCourseDetail(false,"获取课程记录详情失败，请检查配置地址信息",null);
            return ;
        }
        Call<ResponseBody> call =iGetFactory.requestGetStuRecordDetailAfterLesson(lessonId, token);

        if(call==null){
            mView.afterGetCourseDetail(false,"获取课程记录详情失败，请检查地址和账号信息",null);
            return;
        }
        RetrofitManager.appendCall(tag, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                boolean dataError = false;
                try {
                    // If the body is null, this throws a NullPointerException, which the generic
                    // catch handles; json then stays null and the generic failure message is sent.
                    json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt and getString throw when code or msg is absent, so a malformed
                    // envelope ends in the dataError branch below.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        StuRecordDetailBean recordBean = null;
                        if(dataJson!=null){
                            recordBean =  JSON.parseObject(dataJson.toString(),StuRecordDetailBean.class);
                        }

                        // The view is checked again because this callback runs after the request
                        // returns, and the view may have been detached in the meantime.
                        if(mView!=null){
                            mView.afterGetCourseDetail(true,message,recordBean);
                        }

                    } else {
                        //数据出错
                        if(mView!=null){
                            mView.afterGetCourseDetail(false,message,null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    dataError = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    dataError = true;
                }
                // A null json means the body was never read, while dataError means it was read but
                // could not be handled. Both cases send the generic failure. A non-zero code was
                // already reported above and does not reach either branch.
                if (json == null) {
                    if(mView!=null){
                        mView.afterGetCourseDetail(false,"获取课程记录详情失败",null);
                    }

                }else if(dataError){
                    if(mView!=null){
                        mView.afterGetCourseDetail(false,"获取课程记录详情失败",null);
                    }
                }
                // The raw body, or null, is logged under the caller's tag after every response.
                Log.e(tag, "getStudentCourse:" + json);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, arrive here rather than
                // in onResponse.
                if(mView!=null){
                    mView.afterGetCourseDetail(false,"网络异常，请检查网络连接或配置信息",null);
                }
                Log.e(tag, "getStudentCourse:error");
            }
        });
    }

}
