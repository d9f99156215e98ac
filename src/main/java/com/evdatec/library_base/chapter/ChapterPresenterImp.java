/*
 * Fetches the chapter list for a book through the Retrofit service and reports back through the
 * view's resolveChapter. An empty book id or a missing service returns silently, while a null call
 * reports failure at once. Otherwise the call is registered with RetrofitManager under a tag and
 * run asynchronously. Only a JSON reply with code 200 passes its data array, as a string, to the
 * view; every other outcome passes a readable error message. Each report checks mView for null
 * first, so a detached view gets nothing.
 */
package com.evdatec.library_base.chapter;

import android.text.TextUtils;

import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.UserInfo;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChapterPresenterImp extends BasePresenterImp<ChapterContract.ChapterView> implements ChapterContract.ChapterPresenter<ChapterContract.ChapterView> {

    @Override
    public void requestChapters(String bookId) {
        if(TextUtils.isEmpty(bookId)){
            return;
        }
        IGetFactory iGetFactory = RetrofitManager.getRetrofit(IGetFactory.class);
        if(iGetFactory == null){
            return;
        }
        // The user's token, the book id and the fixed "1" are passed straight to the service
        // method.
        Call<ResponseBody> call = iGetFactory.requestChapterData(UserInfo.getInstance().getToken(),bookId,"1");
        if (call == null) {
            if(null != mView){
                mView.resolveChapter(false,"请求失败，请检查参数或稍后重试");
            }
            return;
        }
        // The call is registered under "ChapterTAG" before being enqueued, so the manager can find
        // it while it runs.
        RetrofitManager.appendCall("ChapterTAG",call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A null body is reported the same way as a non-200 code.
                    if(body == null){
                        //非成功响应没有body
                        if(null != mView){
                            mView.resolveChapter(false,"返回数据异常");
                        }
                        return;
                    }
                    // string() reads the whole body, so the body can be read only this once.
                    String result = body.string();
                    JSONObject resultObject = new JSONObject(result);
                    // Only an integer code of exactly 200 counts as success. A missing code, or a
                    // data field that is not an array, throws JSONException and is reported as
                    // failure below.
                    if(resultObject.getInt("code") == 200){
                        //正常返回
                        if(null != mView){
                            mView.resolveChapter(true,resultObject.getJSONArray("data").toString());
                        }
                    }else {
                        if(null != mView){
                            mView.resolveChapter(false,"返回数据异常");
                        }
                    }
                } catch (IOException e) {
                    // Read or parse failures print a stack trace and report a failed result to
                    // the view.
                    e.printStackTrace();
                    if(null != mView){
                        mView.resolveChapter(false,"返回数据异常");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(null != mView){
                        mView.resolveChapter(false,"返回数据异常");
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures get a separate network message, distinct from the bad-data
                // message above.
                if(null != mView){
                    mView.resolveChapter(false,"网络错误，请检查网络");
                }

            }
        });
    }
}
