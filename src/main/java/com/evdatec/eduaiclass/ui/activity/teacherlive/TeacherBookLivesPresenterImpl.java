/*
 * Fetches the teacher's booked live sessions for a user and reports the outcome to the attached
 * view through afterGetBookList. The request goes out asynchronously through a Retrofit GET
 * service. Its callback parses the raw body with org.json to read code and msg, then converts each
 * element of data into a BookLiveBean with fastjson. Apart from the early return when no view is
 * attached, each outcome, including setup failures, is reported through afterGetBookList. Every
 * callback re-checks mView because the view may be gone by the time the response arrives.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.BookLiveBean;
import com.evdatec.eduaiclass.contract.TeacherBookLiveContract;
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

public class TeacherBookLivesPresenterImpl extends BasePresenterImp<TeacherBookLiveContract.TeacherBookLiveView>
    implements TeacherBookLiveContract.TeacherBookLivePresenter<TeacherBookLiveContract.TeacherBookLiveView> {


  @Override
  public void requestGetBookList(String userId,String token) {
    // With no attached view there is nobody to report to, so no request is made at all.
    if (mView == null) {
      return;
    }
    IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
    // A null service or a null call is reported as a failure at once, so the view never waits on a
    // request that was never sent.
    if (iGetFactory == null) {
      mView.afterGetBookList(false, "获取预约列表失败，请检查配置地址信息", null);
      return;
    }
    Call<ResponseBody> responseBodyCall = iGetFactory.getTeacherBookLives(userId);
    if (responseBodyCall == null) {
      mView.afterGetBookList(false, "获取预约列表失败，请检查地址和账号信息", null);
      return;
    }

    responseBodyCall.enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call,
          Response<ResponseBody> response) {
        // isError stays true unless parsing and the view callback finish without throwing, so any
        // exception below falls through to the fixed failure report after the try.
        boolean isError = true;
        String bodyContent = null;
        try {
          // Retrofit gives a null body for a non-success HTTP status; that throws here and leaves
          // bodyContent null.
          bodyContent = response.body().string();
          Log.d("requestGetBookList", "onResponse() returned: " + bodyContent);
          JSONObject result = new JSONObject(bodyContent);

          // Both code and msg are required, and a missing key throws JSONException into the
          // failure path. Only code 0 counts as success.
          int code = result.getInt("code");
          String message = result.getString("msg");

          ArrayList<BookLiveBean> bookLiveBeans = new ArrayList<>();

          if (code == 0) {
            // A missing or JSON-null data field still counts as success, and the view receives an
            // empty list rather than null.
            if (result.has("data") && !result.isNull("data")) {
              JSONArray data = result.getJSONArray("data");
              if (data != null && data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                  // The returned object is discarded, but the call throws if the element is not a
                  // JSON object, which sends the whole response to the failure path.
                  data.getJSONObject(i);
                  BookLiveBean bookLiveBean = JSON.parseObject(data.get(i).toString(), BookLiveBean.class);
                  bookLiveBeans.add(bookLiveBean);
                }
              }
            }
            if (mView != null) {
              mView.afterGetBookList(true, message, bookLiveBeans);
            }
          } else {
            if (mView != null) {
              mView.afterGetBookList(false, message, null);
            }
          }

          isError = false;
        } catch (IOException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }

        Log.d("requestGetBookList", "onResponse() returned: " + isError);
        // Both branches send the same fixed failure message: one when no body could be read, the
        // other when reading worked but parsing or the callback threw.
        if(bodyContent == null)
        {
          if (mView != null) {
            mView.afterGetBookList(false, "获取预约列表失败", null);
          }
        }else{
          if (isError) {
            if (mView != null) {
              mView.afterGetBookList(false, "获取预约列表失败", null);
            }

          }
        }


      }

      // A transport-level failure, such as no connection or a timeout, gets its own network error
      // message.
      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("requestGetBookList", "onFailure() returned: " + t.getMessage());
        if (mView != null) {
          mView.afterGetBookList(false, "网络异常，请检查网络连接或配置信息", null);
        }
      }
    });

  }


}
