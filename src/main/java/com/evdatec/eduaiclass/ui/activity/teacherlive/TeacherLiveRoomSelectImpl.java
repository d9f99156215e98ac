/*
 * Asks the server which classrooms are free in a booking window, and confirms the chosen one. Both
 * requests run the same way. Each stops if no view is attached, gets the GET service from
 * RetrofitManager, registers the call under TAG and enqueues it. It then reads the JSON reply
 * (code, msg, data) and reports through the view's afterGetRooms or afterCheckRoomState. Once a
 * request starts, each outcome ends in one view callback, unless the view has gone by the time the
 * reply lands.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.SelectRoomBean;
import com.evdatec.eduaiclass.contract.RoomSelectContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Classrooms free for a booking: the list for a start time ("yyyy-MM-dd HH:mm:00") and a duration
 * in minutes, searched by name, and a last check that the chosen room is still free. Both send
 * the token as a header.
 */
public class TeacherLiveRoomSelectImpl extends BasePresenterImp<RoomSelectContract.RoomSelectView>
        implements RoomSelectContract.RoomSelectPresenter<RoomSelectContract.RoomSelectView> {
    /**
     * Used as the log tag and as the key under which each call is registered with RetrofitManager.
     */
    private static final String TAG = "TeacherLiveRoomSelect";

    /**
     * data is the array of free rooms, {id, name} each.
     */
    @Override
    public void requestSelectRooms(String beginTime, int duration, String keyword, String token) {
        if (mView == null) {
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        // Without a service instance no request can be made, so the view hears of the failure at
        // once, with a message about the configured address.
        if (iGetFactory == null) {
            mView.afterGetRooms(false, "获取教室数据失败，请检查配置地址信息", null);
            return;
        }
        Call<ResponseBody> call = iGetFactory.getTeacherSelectRooms(beginTime, duration, keyword, token);
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String message = "获取教室数据失败";
                try {
                    // A non-2xx reply has a null body, and text that is not JSON also throws here;
                    // in both cases the catch sends the flow to the failure callback below.
                    String bodyContent = response.body().string();
                    Log.d(TAG, "requestSelectRooms: " + bodyContent);
                    JSONObject result = new JSONObject(bodyContent);
                    int code = result.getInt("code");
                    // msg is read before code is judged, so a nonzero code reports the server's
                    // own text; if msg is absent this throws and the default message stays.
                    message = result.getString("msg");
                    if (code == 0) {
                        ArrayList<SelectRoomBean> rooms = new ArrayList<>();
                        // A missing or null data field still counts as success, with an empty
                        // list.
                        if (result.has("data") && !result.isNull("data")) {
                            JSONArray data = result.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // Each element is turned back into text and parsed by fastjson; if
                                // any one element fails to parse, the whole reply becomes a
                                // failure carrying the server's msg.
                                rooms.add(JSON.parseObject(data.getJSONObject(i).toString(), SelectRoomBean.class));
                            }
                        }
                        // Checked again because the view may be detached while the call is in
                        // flight.
                        if (mView != null) {
                            mView.afterGetRooms(true, message, rooms);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // An empty server msg is replaced by the default failure text.
                    mView.afterGetRooms(false, TextUtils.isEmpty(message) ? "获取教室数据失败" : message, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterGetRooms(false, "网络异常，请检查网络连接或配置信息", null);
                }
            }
        });
    }

    /**
     * Code 0 means the room is free, unless data says false. The room id comes back on success.
     */
    @Override
    public void requestCheckRoomState(String beginTime, int duration, final String roomId, String token) {
        if (mView == null) {
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (iGetFactory == null) {
            // The room id is passed back on every outcome, so the view can match the answer to the
            // room it asked about.
            mView.afterCheckRoomState(false, "教室空闲状态查询失败，请检查配置地址信息", roomId);
            return;
        }
        Call<ResponseBody> call = iGetFactory.getTeacherRoomState(beginTime, duration, roomId, token);
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String message = "教室空闲状态查询失败";
                try {
                    String bodyContent = response.body().string();
                    Log.d(TAG, "requestCheckRoomState: " + bodyContent);
                    JSONObject result = new JSONObject(bodyContent);
                    int code = result.getInt("code");
                    message = result.getString("msg");
                    if (code == 0) {
                        // optBoolean falls back to true when data is missing, null or not a
                        // boolean, so only an explicit false marks the room as taken:
                        // {"code":0,"data":false} leads to the booked message below.
                        if (result.optBoolean("data", true)) {
                            if (mView != null) {
                                mView.afterCheckRoomState(true, message, roomId);
                            }
                            return;
                        }
                        // Overrides the server's msg and falls through to the failure callback.
                        message = "该教室在此时间段已被预约";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.afterCheckRoomState(false, TextUtils.isEmpty(message) ? "教室空闲状态查询失败" : message, roomId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterCheckRoomState(false, "网络异常，请检查网络连接或配置信息", roomId);
                }
            }
        });
    }
}
