/*
 * Runs the screen's three network requests: fetching details, deleting, and publishing. Each
 * request checks its inputs, gets a Retrofit service from RetrofitManager and enqueues the call.
 * It then parses the JSON reply and reports through the matching after method of the view. A reply
 * counts as success only when its code field is 0, and an exception, an empty body or a transport
 * failure gives a failure report with a fixed message. Each report is preceded by a null check on
 * mView.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.TeacherVideoDetailBean;
import com.evdatec.eduaiclass.contract.TeacherVideoDetailContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherVideoDetailPresenterImpl extends BasePresenterImp<TeacherVideoDetailContract.TeacherVideoDetailView> implements TeacherVideoDetailContract.TeacherVideoDetailPresenter<TeacherVideoDetailContract.TeacherVideoDetailView> {
    @Override
    public void requestGetVideoDetail(String videoId, final String tag) {
        // With no view, the detail request is dropped without any callback. Delete and publish
        // continue and only guard each call to the view.
        if (mView == null) return;
        if (TextUtils.isEmpty(videoId)) {
            mView.afterGetDetail(false, "获取视频详情失败", null);
            return;
        }
        IGetFactory getFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if (getFactory == null) {
            // The three early failures use different texts: one for a missing id, one for a
            // missing service (check the configured address) and one for a missing call.
            mView.afterGetDetail(false, "获取视频详情失败，请检查配置地址信息", null);
            return;
        }
        Call<ResponseBody> call = getFactory.getTeacherVideoDetail(videoId, NewUserInfo.getInstance().getToken());
        if (call == null) {
            mView.afterGetDetail(false, "获取视频详情失败，请检查地址和账号信息", null);
            return;
        }
        // Only the detail call is handed to RetrofitManager under tag, while delete and publish
        // calls are enqueued without it.
        RetrofitManager.appendCall(tag, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Worked cases: body {"code":0,"msg":"ok","data":{...}} gives afterGetDetail(true,
                // "ok", bean). An empty body makes JSONObject throw, and the empty datainfo gives
                // a failure below. Body "abc" also throws, but datainfo is not empty, so isFailure
                // gives the failure. A null body throws on string(), and the null datainfo gives a
                // failure.
                String msg = "获取视频详情失败";
                String datainfo = null;
                boolean isFailure = true;
                try {
                    datainfo = response.body().string();
                    JSONObject object = new JSONObject(datainfo);
                    int code = object.getInt("code");
                    msg = object.getString("msg");
                    if (code == 0) {
                        // getJSONObject throws when data is missing or is not an object, so such a
                        // reply ends in the fixed failure below and never in a success with a null
                        // bean.
                        JSONObject dataObject = object.getJSONObject("data");
                        TeacherVideoDetailBean detailBean = null;
                        if (dataObject != null) {
                            // fastjson maps the keys of data onto the fields of
                            // TeacherVideoDetailBean.
                            detailBean = JSON.parseObject(dataObject.toString(), TeacherVideoDetailBean.class);
                        }
                        if (mView != null) mView.afterGetDetail(true, msg, detailBean);
                    } else {
                        if (mView != null) mView.afterGetDetail(false, msg, null);
                    }
                    // Reached only when parsing and the view call finished without throwing. This
                    // stops the check below from sending a second result.
                    isFailure = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // At most one fallback failure is sent. An empty or missing body takes the first
                // branch, and any other body that threw takes the second.
                if (TextUtils.isEmpty(datainfo)) {
                    if (mView != null) mView.afterGetDetail(false, "获取视频详情失败", null);
                } else if (isFailure && mView != null) {
                    mView.afterGetDetail(false, "获取视频详情失败", null);
                }
                // Logs the raw body at error level on every response, successes included.
                Log.e(tag, "getDetails:" + datainfo);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, get a network message
                // rather than the detail message.
                if (mView != null)
                    mView.afterGetDetail(false, "网络异常，请检查网络连接或配置信息", null);
                Log.e(tag, "getDetails:" + "error");
            }
        });
    }

    @Override
    public void requestDeleteVideo(String videoid, String token, final String tag) {
        // Only null is rejected here, so an empty id still goes to the server.
        if (videoid == null) {
            if (mView != null) mView.afterDeleteVideo(false, "删除失败", videoid);
            return;
        }
        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null) {
            if (mView != null) mView.afterDeleteVideo(false, "删除失败", videoid);
            return;
        }
        Call<ResponseBody> call = postFactory.postDeleteTeacherVideo(videoid, token);
        if (call == null) {
            if (mView != null) mView.afterDeleteVideo(false, "删除失败", videoid);
            return;
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String msg = "删除失败";
                String dataInfo = null;
                boolean isFailure = true;
                try {
                    dataInfo = response.body().string();
                    JSONObject object = new JSONObject(dataInfo);
                    int code = object.getInt("code");
                    msg = object.getString("msg");
                    // On code 0 a fixed success text is sent instead of the server msg. Any other
                    // code sends the server msg.
                    if (code == 0) {
                        if (mView != null)
                            mView.afterDeleteVideo(true, "删除成功", videoid);
                    } else {
                        if (mView != null)
                            mView.afterDeleteVideo(false, msg, videoid);
                    }
                    isFailure = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same single-fallback rule as the detail request. An empty or null body takes the
                // first branch, and a body that threw takes the second.
                if (TextUtils.isEmpty(dataInfo)) {
                    if (mView != null) mView.afterDeleteVideo(false, "删除失败", videoid);
                } else if (isFailure && mView != null) {
                    mView.afterDeleteVideo(false, "删除失败", videoid);
                }

                Log.e("requestDeleteVideo", "requestDeleteVideo:" + dataInfo);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterDeleteVideo(false, "网络异常，请检查网络设置", videoid);
                }
            }
        });

    }

    @Override
    public void requestPublisVideo(String videoid, String classId, String token, final String tag) {
        if (videoid == null) {
            if (mView != null) mView.afterPublishVideo(false, "发布失败", videoid);
            return;
        }

        IPostFactory postFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (postFactory == null) {
            if (mView != null) mView.afterPublishVideo(false, "发布失败", videoid);
            return;
        }
        Call<ResponseBody> call = null;
        // An empty or null classId selects postPublishSchoolTeacherVideo with only the video id
        // and token. Otherwise the class variant is called with classId as well.
        if (TextUtils.isEmpty(classId)) {
            call = postFactory.postPublishSchoolTeacherVideo(videoid, token);
        } else {
            call = postFactory.postPublishClassTeacherVideo(classId, videoid, token);
        }
        if (call == null) {
            if (mView != null) mView.afterPublishVideo(false, "发布失败", videoid);
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String msg = "发布失败";
                String dataInfo = null;
                boolean isFailure = true;
                try {
                    dataInfo = response.body().string();
                    JSONObject object = new JSONObject(dataInfo);
                    int code = object.getInt("code");
                    msg = object.getString("msg");
                    // Reports a fixed success text on code 0, and otherwise reports the server's
                    // msg.
                    if (code == 0) {
                        if (mView != null)
                            mView.afterPublishVideo(true, "发布成功", videoid);
                    } else {
                        if (mView != null)
                            mView.afterPublishVideo(false, msg, videoid);
                    }
                    isFailure = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(dataInfo)) {
                    if (mView != null) mView.afterPublishVideo(false, "发布失败", videoid);
                } else if (isFailure && mView != null) {
                    mView.afterPublishVideo(false, "发布失败", videoid);
                }

                Log.e("requestPublisVideo", "requestPublisVideo:" + dataInfo);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures report a network message with the same video id, so the view
                // always gets its isRequest reset.
                if (mView != null) {
                    mView.afterPublishVideo(false, "网络异常，请检查网络设置", videoid);
                }
            }
        });
    }
}
