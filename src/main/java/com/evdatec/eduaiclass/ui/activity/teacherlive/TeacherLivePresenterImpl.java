/*
 * Presenter that loads one page of teacher live-course rooms, optionally filtered by a keyword,
 * and hands the result to the view. requestLiveList builds a Retrofit GET call, enqueues it, and
 * parses the JSON reply by hand. Code 0 yields a list of LiveRoomBean read from data.items, and
 * any other code yields the server's msg and a null list. Read and parse errors and network
 * failures reach the view as failures with fixed text.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.LiveRoomBean;
import com.evdatec.eduaiclass.contract.TeacherLiveContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 接口实现
 */
public class TeacherLivePresenterImpl extends BasePresenterImp<TeacherLiveContract.TeacherLiveView> implements TeacherLiveContract.TeacherLivePresenter<TeacherLiveContract.TeacherLiveView> {

    @Override
    public void requestLiveList(int page, int pageSize, String keyword, String mobile) {
        // No request is made without a view to receive it.
        if (mView == null) {return;}
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (iGetFactory == null) {
            mView.afterGetLiveList(false,"获取课程直播列表失败，请检查配置地址信息",null);
            return;
        }
        // The page size sent to the server is always 20.
        Call<ResponseBody> call = iGetFactory.getTeacherLiveRooms(page,20,keyword);
        if (call == null) {
            mView.afterGetLiveList(false,"获取课程直播列表失败，请检查地址和账号信息",null);
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                String data = null;
                boolean isSuccess = false;
                try {
                    data = response.body().string();
                    Log.d("requestLiveList", "onResponse() returned: " + call.request().toString());
                    Log.d("requestLiveList", "onResponse() returned: " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Created before the code check, so a success always delivers a non-null list,
                    // which is empty when items is empty.
                    ArrayList<LiveRoomBean> liveRoomBeans = new ArrayList<>();
                    if (code == 0) {
                        // getJSONObject and getJSONArray throw when data or items is missing, and
                        // the catch below turns that into a failure even though code was 0.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        JSONArray listArr = dataObj.getJSONArray("items");
                        if (listArr != null && listArr.length() > 0) {
                            for (int i = 0; i < listArr.length(); i++) {
                                // Throws JSONException when element i is not a JSON object, which
                                // fails the whole page instead of mapping that element.
                                listArr.getJSONObject(i);
                                // Each element is serialised back to text and mapped by fastjson,
                                // so a 3-item array yields 3 beans in server order.
                                LiveRoomBean liveRoomBean = JSON.parseObject(listArr.get(i).toString(), LiveRoomBean.class);
                                liveRoomBeans.add(liveRoomBean);
                            }
                        }
                        if (mView != null) {
                            mView.afterGetLiveList(true,msg,liveRoomBeans);
                        }
                    } else {
                        if (mView != null) {
                            mView.afterGetLiveList(false,msg,null);
                        }
                    }
                    isSuccess = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = true;
                }
                Log.d("requestLiveList", "onResponse() returned: " + isSuccess);
                // A null data means the body was missing or unreadable. Otherwise the flag, true
                // only after a caught exception, means the body failed to parse.
                if (data == null) {
                    if (mView != null) {
                        mView.afterGetLiveList(false,"获取课程直播列表失败",null);
                    }
                } else if (isSuccess){
                    if (mView != null) {
                        mView.afterGetLiveList(false,"获取课程直播列表失败",null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d("requestLiveList", "onFailure() returned: " + t.getMessage());
                if (mView != null) {
                    mView.afterGetLiveList(false,"网络异常，请检查网络连接或配置信息",null);
                }
            }
        });
    }
}
