/*
 * Books a live session by packing the schedule into a JSON body and posting it with the user's
 * token through a Retrofit POST service. The outcome reaches the view through afterPublishLive. On
 * success its third argument is the subscribeLiveId read from the response's data object, and
 * every failure passes an empty string there. Each view call is guarded by a null check on mView
 * because the response arrives asynchronously and the view may have been detached by then.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.util.Log;

import com.evdatec.eduaiclass.contract.TeacherBookContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherBookPresenterImpl extends BasePresenterImp<TeacherBookContract.TeacherBookView>
    implements TeacherBookContract.TeacherBookPresenter<TeacherBookContract.TeacherBookView> {

  @Override
  public void requestPublisLive(String beginTime, int duration, String name,
      String host, String hostName,String token) {
    IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
    if (iPostFactory == null) {
      if(mView!=null)
        mView.afterPublishLive(false, "预约直播失败", "");
      return;
    }
    // The server field names differ from the parameters: host goes under rid, hostName under rname
    // and name under topic. A JSONException is only printed, so the request is still sent with
    // whatever keys were added.
    JSONObject params = new JSONObject();
    try {
      params.put("beginTime", beginTime);
      params.put("duration", duration);
      params.put("rid",host);
      params.put("rname", hostName);
      params.put("topic", name);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    String content = params.toString();
    // The body is sent as UTF-8 JSON, and the token is passed as a separate argument of the
    // service method.
    Call<ResponseBody> responseBodyCall = iPostFactory.postPublishLive(
        RequestBody.create(content, MediaType.parse("application/json; charset=utf-8")),token);
    if (responseBodyCall == null) {
      if(mView!=null)
        mView.afterPublishLive(false, "预约直播失败", "");
      return;
    }

    Log.e("requestPublisLive","requestPublisLive:"+content);
    responseBodyCall.enqueue(new Callback<ResponseBody>() {



      @Override
      public void onResponse(Call<ResponseBody> call,
          Response<ResponseBody> response) {
        String bodyContent = null;
        // isRespError is cleared only after the success or error branch completes. A missing data
        // object or subscribeLiveId key throws and so ends in the fixed failure message below.
        boolean isRespError = true;
        try {
          bodyContent = response.body().string();
          JSONObject result = new JSONObject(bodyContent);
          int code = result.getInt("code");
          String message = result.getString("msg");
          // On success the view gets a fixed success text rather than the server's msg. On a
          // nonzero code it gets the server's msg.
          if (code == 0) {
            String subscribeLiveId = "";
            JSONObject data = result.getJSONObject("data");
            subscribeLiveId = data.getString("subscribeLiveId");
            if(mView!=null)
              mView.afterPublishLive(true, "预约直播成功", subscribeLiveId);
          } else {
            if(mView!=null)
              mView.afterPublishLive(false, message, "");
          }
          isRespError=false;
        } catch (IOException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }

        if(bodyContent==null)
        {
          if(mView!=null)
            mView.afterPublishLive(false, "预约直播失败", "");
        }else{
          if(isRespError) {
            if(mView!=null)
              mView.afterPublishLive(false, "预约直播失败", "");

          }
        }

        Log.e("requestPublisLive","requestPublisLive:"+bodyContent);
      }

      // A transport-level failure is reported with a network-specific message instead of the
      // generic booking failure.
      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
        if(mView!=null)
          mView.afterPublishLive(false, "网络异常，请检查网络设置", "");
      }
    });
  }
}
