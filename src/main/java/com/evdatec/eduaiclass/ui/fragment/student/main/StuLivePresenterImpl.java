/*
 * Fetches one page of live rooms for the student list and reports the outcome to the attached view
 * through afterGetRoomList. getStuLiveRooms builds the request through RetrofitManager and
 * enqueues it. The callback parses the JSON envelope: code 0 means success, and each entry of
 * "data.items" becomes a LiveRoomBean through the shared Gson instance, while any other code
 * passes the server's msg back as a failure. Transport errors, missing bodies and parse errors
 * each end in a fixed failure message instead. The callbacks check the view for null again because
 * it can be detached while the request is in flight.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.util.Log;

import com.evdatec.eduaiclass.bean.LiveRoomBean;
import com.evdatec.eduaiclass.contract.StuLiveListContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuLivePresenterImpl extends BasePresenterImp<StuLiveListContract.StuLiveListView> implements StuLiveListContract.StuLiveListPresenter<StuLiveListContract.StuLiveListView> {

    /**
     * One Gson instance is reused for every item of every response.
     */
    Gson gson = new Gson();

    @Override
    public void getStuLiveRooms(String title, int pageIndex) {
        // With no view attached, nothing is requested and nothing is reported.
        if (mView == null) {
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (iGetFactory == null) {
            mView.afterGetRoomList(false, "获取课程列表失败，请检查配置地址信息", null);
            return;
        }
        // Requests page pageIndex with a fixed page size of 20, filtered by title.
        Call<ResponseBody> call = iGetFactory.getStuLiveRooms(pageIndex, 20, title);
        if (call == null) {
            mView.afterGetRoomList(false, "获取课程列表失败，请检查地址和账号信息", null);
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // These two values together pick the fallback below; hasError only becomes false
                // once the envelope has been handled and the view notified.
                String responseStr = null;
                boolean hasError = true;
                try {
                    // On a non-2xx response Retrofit gives a null body, so this throws, is caught
                    // below and leaves responseStr null.
                    responseStr = response.body().string();
                    Log.d("StuLivePresenterImpl", "onResponse() returned: " + responseStr);

                    JSONObject jsonObject = new JSONObject(responseStr);

                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        JSONArray itemsArr = dataObj.getJSONArray("items");

                        List<LiveRoomBean> rooms = new ArrayList<>();
                        // An empty items array still reports success, with an empty list.
                        if (itemsArr != null && itemsArr.length() > 0) {
                            LiveRoomBean roomBean;
                            JSONObject roomObj;
                            for (int i = 0; i < itemsArr.length(); i++) {
                                roomObj = itemsArr.getJSONObject(i);
                                // Each item is turned back into text and parsed by Gson, so
                                // LiveRoomBean's fields are filled from the item's JSON keys.
                                roomBean = gson.fromJson(roomObj.toString(), LiveRoomBean.class);
                                rooms.add(roomBean);
                            }
                        }

                        if (mView != null) {
                            mView.afterGetRoomList(true, msg, rooms);
                        }
                    } else {
                        if (mView != null) {
                            mView.afterGetRoomList(false, msg, null);
                        }
                    }
                    hasError = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("StuLivePresenterImpl", "onResponse() returned: " + hasError);
                // Both branches send the same generic failure; the split only tells whether the
                // body was read before the exception.
                if (responseStr == null) {
                    if (mView != null) {
                        mView.afterGetRoomList(false, "获取课程列表信息失败", null);
                    }
                } else if (hasError) {
                    if (mView != null) {
                        mView.afterGetRoomList(false, "获取课程列表信息失败", null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("StuLivePresenterImpl", "onFailure() returned: " + t.getMessage());
                if (mView != null) {
                    mView.afterGetRoomList(false, "网络异常，请检查网络连接或配置信息", null);
                }
            }
        });

    }

}
