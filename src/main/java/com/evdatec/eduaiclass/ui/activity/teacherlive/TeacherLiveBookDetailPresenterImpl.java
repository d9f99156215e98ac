/*
 * Presenter for one booked live session that fetches the booking's details and cancels the
 * booking, each through an asynchronous Retrofit call whose raw body is parsed by hand. Both
 * methods follow the same path: get the service interface from RetrofitManager, build the call,
 * enqueue it, then report to the view through afterGetLiveDetail or afterCancelLive. The server
 * reply is a JSON object with an int code and a string msg, and code 0 means success. mView is
 * null-checked again inside each callback before use.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.BookLiveDetailBean;
import com.evdatec.eduaiclass.contract.TeacherLiveBookDetailContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 预约直播详情 接口实现
 */
public class TeacherLiveBookDetailPresenterImpl extends BasePresenterImp<TeacherLiveBookDetailContract.BookLiveDetailView>
        implements TeacherLiveBookDetailContract.BookLiveDetailPresenter<TeacherLiveBookDetailContract.BookLiveDetailView> {

    @Override
    public void requestLiveDetail(String id, String token, String mobile) {
        // Without a view there is nowhere to deliver the result, so no request is made.
        if (mView == null) {return;}
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        // A null service means RetrofitManager could not build the interface, so the view is told
        // at once and nothing is enqueued.
        if (iGetFactory == null) {
            mView.afterGetLiveDetail(false,"获取预约详情失败，请检查配置地址信息",null);
            return;
        }
        Call<ResponseBody> call = iGetFactory.getTeacherBookLiveDetail(id,token);
        if (call == null) {
            mView.afterGetLiveDetail(false,"获取预约详情失败，请检查地址和账号信息",null);
            return;
        }
        // enqueue runs the request asynchronously and invokes onResponse or onFailure when it
        // completes.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                // data stays null if the body is missing or cannot be read, and the check after
                // the try block relies on that to send one generic failure.
                String data = null;
                // Despite its name, this flag ends up true only when an exception was caught, so
                // it marks a read or parse error.
                boolean isSuccess = false;
                try {
                    // Retrofit gives a null body for non-2xx HTTP responses, and the resulting
                    // NullPointerException is caught by the generic handler with data still null.
                    data = response.body().string();
                    Log.d("requestLiveDetail", "onResponse() returned: " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt and getString throw JSONException when code or msg is absent, which
                    // sends the reply down the failure path below.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        BookLiveDetailBean liveDetailBean = null;
                        // A missing or JSON-null data field still counts as success and is
                        // delivered with a null bean, so the view must accept a null detail.
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // The org.json object is serialised back to text and mapped to the
                            // bean by fastjson.
                            liveDetailBean = JSON.parseObject(dataObj.toString(), BookLiveDetailBean.class);
                        }
                        if (mView != null) {
                            mView.afterGetLiveDetail(true,msg,liveDetailBean);
                        }
                    } else {
                        if (mView != null) {
                            mView.afterGetLiveDetail(false,msg,null);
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
                Log.d("requestLiveDetail", "onResponse() returned: " + isSuccess);
                // At most one of these two branches fires. An unreadable body leaves data null. A
                // body such as "abc" is read but fails to parse, so data is "abc" with the flag
                // true and the second branch reports the failure.
                if (data == null) {
                    if (mView != null) {
                        mView.afterGetLiveDetail(false,"获取预约详情失败",null);
                    }
                } else if (isSuccess){
                    if (mView != null) {
                        mView.afterGetLiveDetail(false,"获取预约详情失败",null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Called for transport-level failures such as no connection or a timeout, where no
                // HTTP response exists.
                Log.d("requestLiveDetail", "onFailure() returned: " + t.getMessage());
                if (mView != null) {
                    mView.afterGetLiveDetail(false,"网络异常，请检查网络连接或配置信息",null);
                }
            }
        });
    }

    @Override
    public void requestCancelLive(String id, String token, String mobile) {
        // Unlike requestLiveDetail, there is no early return on a null view; each delivery is
        // null-checked instead, so the request is still sent without a view.
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (iPostFactory == null) {
            if (mView != null) {
                mView.afterCancelLive(false,"取消预约失败","");
            }
            return;
        }
        Call<ResponseBody> call = iPostFactory.postTeacherLiveCancel(id,token);
        if (call == null) {
            if (mView != null) {
                mView.afterCancelLive(false,"取消预约失败","");
            }
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                String data = null;
                boolean isSuccess = false;
                try {
                    data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On success the booking id is echoed back so the view knows which booking was
                    // cancelled, and failures pass an empty id. The server msg is replaced by a
                    // fixed success text here.
                    if (code == 0) {
                        if (mView != null) {
                            mView.afterCancelLive(true,"取消预约成功",id);
                        }
                    } else {
                        if (mView != null) {
                            mView.afterCancelLive(false,msg,"");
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
                // The same rule as in requestLiveDetail applies: a null data means the body was
                // unreadable, while a set flag means it was read but failed to parse.
                if (data == null) {
                    if (mView != null) {
                        mView.afterCancelLive(false,"取消预约失败","");
                    }
                } else if (isSuccess) {
                    if (mView != null) {
                        mView.afterCancelLive(false,"取消预约失败","");
                    }
                }
                // Logged after every response outcome, including null when the body could not be
                // read.
                Log.e("requestCancelLive", "requestCancelLive:" + data);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (mView != null) {
                    mView.afterCancelLive(false,"网络异常，请检查网络设置","");
                }
            }
        });
    }
}
