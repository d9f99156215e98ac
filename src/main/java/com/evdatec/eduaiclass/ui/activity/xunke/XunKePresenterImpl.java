/*
 * Fetches buildings, rooms and XunKe entries over Retrofit, sending the user's token with each
 * request, and parses each JSON reply with Gson into BaseResponse. Buildings and rooms are GET
 * requests that reach the view only when the code is 200; other cases show a short "获取失败" toast or
 * just log. The XunKe list is a POST with a JSON body and reports every outcome except a null body
 * to the view, replacing the data with an empty list and a message when something fails. Toasts
 * cast mView to Context, so the view must be an activity.
 */
package com.evdatec.eduaiclass.ui.activity.xunke;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evdatec.eduaiclass.bean.BuildingBean;
import com.evdatec.eduaiclass.bean.RoomInfoBean;
import com.evdatec.eduaiclass.bean.XunKeBean;
import com.evdatec.eduaiclass.contract.XunKeContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.BaseResponse;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XunKePresenterImpl extends BasePresenterImp<XunKeContract.XunKeView> implements XunKeContract.XunKePresenter<XunKeContract.XunKeView> {

    /**
     * Shared for parsing replies; getXunKeList builds its own Gson instance to serialize the
     * request body.
     */
    private Gson gson = new Gson();
    private static final String TAG = "XunKePresenterImpl";


    @Override
    public void getBuildingList(String lesssonId) {
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        Log.d(TAG, "getBuildingList() returned:lessonId " + lesssonId);
        Call<ResponseBody> call = iGetFactory.getBuildingList(NewUserInfo.getInstance().getToken(), lesssonId);
        RetrofitManager.appendCall("GroupActivity", call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Retrofit gives a null body for non-2xx HTTP responses, so those end in the
                    // failure toast.
                    if (response.body() != null) {
                        String result = response.body().string();
                        Log.d(TAG, "onResponse() returned: " + result);
                        BaseResponse<List<BuildingBean>> groupResponse = gson.fromJson(result,
                                new TypeToken<BaseResponse<List<BuildingBean>>>() {
                                }.getType());
                        Log.d(TAG, "onResponse() returned: " + groupResponse.toString());
                        // Replies whose code is not 200 are dropped without any message to the
                        // user.
                        if (groupResponse != null && groupResponse.getCode() == 200) {
                            List<BuildingBean> buildingBeans = groupResponse.getData();
                            mView.onBuildingRefresh(buildingBeans);
                        }


                    } else {
                        Toast.makeText((Context) mView, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText((Context) mView, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is only logged; the building list keeps its previous contents.
                Log.d(TAG, "onFailure() returned: " + t.getMessage());
            }
        });
    }

    @Override
    public void getRoomList(String bid, String ciid) {
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        Log.d(TAG, "getRoomList() returned:lessonId " + bid);
        // bid and ciid are passed through as given; initData sends both empty.
        Call<ResponseBody> call = iGetFactory.getRoomInfoList(NewUserInfo.getInstance().getToken(), bid, ciid);
        RetrofitManager.appendCall("GroupActivity", call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.body() != null) {
                        String result = response.body().string();
                        Log.d(TAG, "getRoomList onResponse() returned: " + result);

                        BaseResponse<List<RoomInfoBean>> groupResponse = gson.fromJson(result,
                                new TypeToken<BaseResponse<List<RoomInfoBean>>>() {
                                }.getType());
                        Log.d(TAG, "onResponse() returned: " + groupResponse.toString());
                        if (groupResponse != null && groupResponse.getCode() == 200) {
                            List<RoomInfoBean> countClassBeans = groupResponse.getData();
                            mView.onRoomRefresh(countClassBeans);
                        }

                    } else {
                        Toast.makeText((Context) mView, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Unlike the building request, a parse error here is only printed and shows no
                    // toast.
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure() returned: " + t.getMessage());
            }
        });
    }

    @Override
    public void getXunKeList(String bid, String ciid, String keyword, int queryType) {
        // Every value is sent as a string, including queryType. For example, ("B1", "", "", 1)
        // becomes {"bid":"B1","ciid":"","keyword":"","queryType":"1"}, though the key order
        // follows the HashMap.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bid", bid);
        hashMap.put("ciid", ciid);
        hashMap.put("keyword", keyword);
        hashMap.put("queryType", queryType+"");
        RequestBody requestBody = RequestBody.create(new Gson().toJson(hashMap), MediaType.parse("application/json; charset=utf-8"));
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        Call<ResponseBody> call = factory.xunKeList(requestBody, NewUserInfo.getInstance().getToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody res = response.body();
                    // A null body returns without any view callback, so the activity keeps its
                    // current list and empty-view state.
                    if (res == null) {
                        return;
                    }
                    String result = response.body().string();
                    Log.d(TAG, "getRoomList onResponse() returned: " + result);

                    BaseResponse<List<XunKeBean>> groupResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<List<XunKeBean>>>() {
                            }.getType());

                    String msg = groupResponse.getMsg();
                    if (groupResponse.getCode() == 200) {
                        if (mView != null) {
                            mView.afterGetXunkeList(true, "",groupResponse.getData());
                        }
                    } else {
                        // When the server gives no message, a fallback meaning "request failed,
                        // please check account information" is used, and the empty list makes the
                        // activity show its empty view.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "请求失败，请检查账号信息";
                        }
                        if (mView != null) {
                            mView.afterGetXunkeList(false, msg,new ArrayList<>());
                        }
                    }

                } catch (Exception e) {
                    // Parse errors, including a missing code or message, report a data error with
                    // an empty list.
                    e.printStackTrace();
                    if (mView != null) {
                        mView.afterGetXunkeList(false, "请求失败，返回数据有误",new ArrayList<>());
                    }
                }
            }

            // A transport failure reports a network-settings message with an empty list, which
            // clears the shown entries.
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (mView != null) {
                    mView.afterGetXunkeList(false, "网络异常，请检查网络设置",new ArrayList<>());

                }
            }
        });
    }

}
