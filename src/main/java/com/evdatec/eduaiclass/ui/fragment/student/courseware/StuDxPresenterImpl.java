package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.StuDxBean;
import com.evdatec.eduaiclass.contract.StuDxContract;
import com.evdatec.library_base.base.BasePresenterImp;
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

/**
 * Loads the guided-preview list for a course and virtual class and hands it to the view as
 * StuDxBean objects. getCourseWareList checks its ids and the service, then posts a JSON body with
 * the two ids and passes the token to the service method. The callback parses each element of the
 * response's data array with fastjson. Whenever a view is attached, every path ends in
 * afterGetCourseWareList: true with a list, or false with a message and a null list.
 */
public class StuDxPresenterImpl extends BasePresenterImp<StuDxContract.StuDxView> implements StuDxContract.StuDxPresenter<StuDxContract.StuDxView> {

    @Override
    public void getCourseWareList(String course_id,String virtualClassId, String token, String activity) {
        // Either id being null or empty fails at once, without sending a request.
        if (TextUtils.isEmpty(course_id) || TextUtils.isEmpty(virtualClassId)) {
            if(mView != null) { mView.afterGetCourseWareList(false, "获取导学预习列表失败", null); }
            return;
        }
        IPostFactory api = RetrofitManager.getRetrofit(IPostFactory.class);
        if(api == null) {
            if(mView != null) { mView.afterGetCourseWareList(false, "获取导学预习列表失败", null); }
            return;
        }
        JSONObject postObj = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            // For ids "c1" and "v2" the body becomes {"courseId":"c1","virtualClassId":"v2"}.
            postObj.put("courseId",course_id);
            postObj.put("virtualClassId",virtualClassId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBodyStr = postObj.toString();
        RequestBody requestBody = RequestBody.create(requestBodyStr, MediaType.parse("application/json; charset=utf-8"));
        Call<ResponseBody> call = api.postRequestStuDXYX(requestBody, token);
        if(call == null) {
            if(mView != null) { mView.afterGetCourseWareList(false, "获取导学预习列表失败", null); }
            return;
        }
        Log.e("getCourseWareList","getCourseWareList:"+requestBodyStr);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // result and abnormal work as in the other presenters: a body that could not be
                // read or could not be parsed leads to one generic failure callback.
                boolean abnormal = true;
                String result = null;
                try {
                    result = response.body().string();
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 0) {
                        // getJSONArray throws if data is absent or not an array, which leads to
                        // the generic failure below. An empty array gives an empty list and a
                        // success callback.
                        JSONArray data = json.getJSONArray("data");
                        ArrayList<StuDxBean> list = new ArrayList<StuDxBean>();
                        if(data != null){
                            for (int i = 0; i < data.length(); i++) {
                                // Each element is turned back into text and parsed by fastjson
                                // into StuDxBean. An element that fails to parse aborts the whole
                                // list, and the view gets the generic failure instead.
                                StuDxBean stuDxBean = JSON.parseObject(data.get(i).toString(), StuDxBean.class);
                                list.add(stuDxBean);
                            }
                        }
                        if(mView != null) { mView.afterGetCourseWareList(true, "获取导学预习列表成功", list); }
                    } else {
                        // A non-zero code forwards the server's msg to the view, with no list.
                        if(mView != null) { mView.afterGetCourseWareList(false, msg, null); }
                    }
                    abnormal = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result == null) {
                    if(mView != null) { mView.afterGetCourseWareList(false, "获取导学预习列表失败", null); }
                } else {
                    if (abnormal) {
                        if(mView != null) { mView.afterGetCourseWareList(false, "获取导学预习列表失败", null); }
                    }
                }
                Log.e("getCourseWareList", "getCourseWareList:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure reports the network message, and nothing is logged.
                if(mView != null) { mView.afterGetCourseWareList(false, "网络异常，请检查网络设置", null); }
            }
        });
    }
}
