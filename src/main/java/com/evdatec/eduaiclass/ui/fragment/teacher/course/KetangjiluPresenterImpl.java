/*
 * Fetches the lesson records of one course and class through the GET service interface and reports
 * them to the fragment via afterListLessonRecord. The call is skipped when no view is attached,
 * and mView is checked again in every callback since the answer arrives later. The response is
 * read as a JSON envelope with "code" and "msg"; on code 0 a data field that is JSON null becomes
 * an empty list, otherwise data is decoded into CourseRecordBean objects. Every failure path
 * passes an empty list and a non-empty message.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.CourseRecordBean;
import com.evdatec.eduaiclass.contract.KetangjiluContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KetangjiluPresenterImpl extends BasePresenterImp<KetangjiluFragment> implements KetangjiluContract.KetangjiluPresenter<KetangjiluFragment> {

    private static final String TAG = "KPI";

    /**获取课堂记录列表*/
    @Override
    public void listLessonRecord(String courseId, String classId, String token) {
        // Logged before the view check, so skipped requests also appear.
        Log.i(TAG, "获取课堂记录列表: " + "courseId=" + courseId + "   classId=" + classId
                        + "   url=collegesmartclass/api/v1/lesson/listLessonRecord");
        // No view means nobody to report to, so nothing is sent.
        if (null ==mView) return;
        // The service method takes classId before courseId, the reverse of this method's
        // parameters; swapping them would send each id in the other's slot.
        RetrofitManager.getRetrofit(IGetFactory.class)
                .requestGetStuCourseRecordList(classId ,courseId, token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            // A null body (error status) is reported to the view as a failure
                            // with an empty list.
                            if (body == null) {
                                if (null !=mView) mView.afterListLessonRecord(false,  "请求失败，返回数据有误", new ArrayList<CourseRecordBean>());
                                return;
                            }
                            // Read once; a read failure throws IOException, handled by the first
                            // catch.
                            String string = body.string();
                            Log.i(TAG, "获取课堂记录列表_onResponse: " + string);
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");


                            if (code == 0) {
                                // Present but JSON null gives a successful empty list, so the
                                // fragment shows its empty view; an absent key takes the else
                                // branch, where getString throws JSONException and the request is
                                // reported as failed.
                                if ( jsonObject.has("data") && jsonObject.isNull("data")) {
                                    if (null !=mView) mView.afterListLessonRecord(true, "",new ArrayList<CourseRecordBean>());
                                } else {
                                    String dataStr = jsonObject.getString("data");

                                    // The TypeToken keeps the element type so Gson builds
                                    // CourseRecordBean objects.
                                    ArrayList<CourseRecordBean> courseRecordBeans = new Gson()
                                            .fromJson(dataStr,new TypeToken<ArrayList<CourseRecordBean>>() {}.getType());
                                    if (null !=mView) mView.afterListLessonRecord(true, "",courseRecordBeans);
                                }
                            } else {
                                // Replaces an empty server message so the view always gets
                                // readable text.
                                if (TextUtils.isEmpty(msg)) msg = "请求失败，请检查账号信息";

                                if (null !=mView) mView.afterListLessonRecord(false, msg,new ArrayList<CourseRecordBean>());
                            }


                        } catch (IOException e) {
                            // Read and parse failures share one data-error message.
                            e.printStackTrace();
                            if (null !=mView) mView.afterListLessonRecord(false,  "请求失败，返回数据有误", new ArrayList<CourseRecordBean>());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (null !=mView) mView.afterListLessonRecord(false,  "请求失败，返回数据有误", new ArrayList<CourseRecordBean>());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures get a distinct network-error message, so the user can
                        // tell them from bad data.
                        if (null !=mView) mView.afterListLessonRecord(false,  "网络异常，请检查网络设置", new ArrayList<CourseRecordBean>());
                    }
                });
    }
}
