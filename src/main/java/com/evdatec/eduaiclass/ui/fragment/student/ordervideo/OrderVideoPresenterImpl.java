/*
 * Sends one page request for the on-demand video list and reports the result to the view. It turns
 * the post bean into a JSON body and posts it with the user token through the Retrofit service. On
 * a response it parses data.items into video beans when code is 0. Each result path after the call
 * is enqueued ends in afterGerVideoList with the bean's page number, as either success or failure.
 */
package com.evdatec.eduaiclass.ui.fragment.student.ordervideo;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.OrderVideoBean;
import com.evdatec.eduaiclass.bean.OrderVideoPostBean;
import com.evdatec.eduaiclass.contract.OrderVideoContract;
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

public class OrderVideoPresenterImpl extends BasePresenterImp<OrderVideoContract.OrderVideoView>
        implements OrderVideoContract.OrderVideoPresenter<OrderVideoContract.OrderVideoView> {


    /**
     * 请求点播列表
     */
    @Override
    public void getVideoList(OrderVideoPostBean postBean, String token, String TAG) {
        // A null bean or a missing service ends the call without calling the view back.
        if(postBean==null)return;

        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            new JSONObject();
            // The page size is sent under the key "pageline"; a JSONException leaves only the keys
            // put before it, and the request still goes out.
            jsonObject.put("keyword", postBean.getKeyword());
            jsonObject.put("orderFlag", postBean.getOrderFlag());
            jsonObject.put("page", postBean.getPage());
            jsonObject.put("pageline", postBean.getPageLine());
            jsonObject.put("roletype", postBean.getRoletype());
            jsonObject.put("type", postBean.getType());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = jsonObject.toString();
        RequestBody body = RequestBody.create(content,
                MediaType.parse("application/json; charset=utf-8"));
        // A null call is reported to the view as a failure right away, so the fragment clears its
        // in-flight state.
        Call<ResponseBody> call = postFactory.postRequestOrderVideo(body,token);
        if (call == null) {
            if(mView!=null){
                mView.afterGerVideoList(false,"点播列表获取失败",null,postBean.getPage());
            }
            return;
        }
        Log.e("getVideoList","getVideoList:"+content);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                String json = null;
                boolean isError = false;
                try {

                    // A null body throws here before json is set, and the json == null check below
                    // then reports a failure.
                    json = response.body().string();
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only code 0 counts as success; items are converted one by one with fastjson,
                    // and an empty array gives an empty list, which the fragment treats as no more
                    // data.
                    if (code == 0) {
                        JSONObject dataObject = object.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("items");
                        ArrayList<OrderVideoBean> videoBeans = new ArrayList<>();
                        if(jsonArray!=null){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                OrderVideoBean videoBean = JSON.parseObject(jsonArray.get(i).toString(), OrderVideoBean.class);
                                videoBeans.add(videoBean);
                            }

                        }

                        if (mView != null) {
                            mView.afterGerVideoList(true, "点播列表获取成功", videoBeans,postBean.getPage());
                        }
                    } else {
                        if (mView != null) {
                            // Non-zero codes pass the server's msg on for display.
                            mView.afterGerVideoList(false, msg, null,postBean.getPage());
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    isError = true;
                }
                // An IOException leaves json null and other parse errors set isError; in either
                // case the view gets a generic failure message.
                if (json == null) {
                    if (mView != null) {
                        mView.afterGerVideoList(false, "点播列表获取失败", null,postBean.getPage());
                    }
                }
                else if (isError) {
                    if (mView != null) {
                        mView.afterGerVideoList(false, "点播列表获取失败", null,postBean.getPage());
                    }
                }
                Log.e("getVideoList","getVideoList:"+json);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                if (mView != null) {
                    // Transport failures report a network error message together with the
                    // requested page.
                    mView.afterGerVideoList(false, "网络异常，请检查网络设置", null,postBean.getPage());
                }
            }
        });

    }
}
