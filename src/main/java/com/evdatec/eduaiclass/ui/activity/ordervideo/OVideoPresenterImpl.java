/*
 * Drives the order-video detail screen. It fetches one video's details through the GET service,
 * and posts like, unlike and unpublish actions through the POST service. Each outcome goes to the
 * view through a matching after-callback. All four methods follow one shape: validate the id, get
 * the service from RetrofitManager, build and enqueue a call, then parse a JSON envelope whose
 * integer code 0 means success. Only the detail call is registered with RetrofitManager under the
 * activity key. The three action methods return without any callback when the id or the service is
 * null, but do report a failure when the call itself is null.
 */
package com.evdatec.eduaiclass.ui.activity.ordervideo;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.OrderVideoDetailBean;
import com.evdatec.eduaiclass.contract.OVideoDetailContract;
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

public class OVideoPresenterImpl extends BasePresenterImp<OVideoDetailContract.VideoDetailView> implements OVideoDetailContract.VideoDetailPresenter<OVideoDetailContract.VideoDetailView>{

    @Override
    public void getDetails(String videoId, String token, final String activity) {
        if(mView==null){
            return;
        }
        // Empty ids are rejected here as well as null ones, while the action methods below reject
        // only null.
        if(TextUtils.isEmpty(videoId)){
            mView.afterGetDetail(false,"获取视频详情失败",null);
            return;
        }
        IGetFactory retrofitInstance = RetrofitManager.getRetrofit(IGetFactory.class);
        if(retrofitInstance==null){
            // The three early failures use different texts, so the message shows whether the id,
            // the service or the call was missing.
            mView.afterGetDetail(false,"获取视频详情失败，请检查配置地址信息",null);
            return;
        }
        Call<ResponseBody> requestCall = retrofitInstance.requestOrderVideoDetails(videoId,token);
        if(requestCall==null){
            mView.afterGetDetail(false,"获取视频详情失败，请检查地址和账号信息",null);
            return;
        }
        //将call按activity登记到RetrofitManager
        RetrofitManager.appendCall(activity,requestCall);
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean isError = true;
                String result = null;
                try{
                    // An unsuccessful HTTP status gives a null body, so this line throws. result
                    // stays null, and the generic failure below is sent.
                    result = response.body().string();
                    JSONObject resultObject = new JSONObject(result);
                    int code = resultObject.getInt("code");
                    String msg = resultObject.getString("msg");
                    if(code==0){
                        // getJSONObject throws on a missing data field, which then ends as a parse
                        // failure below. Otherwise data is turned back into text and mapped onto
                        // OrderVideoDetailBean by fastjson.
                        JSONObject dataObject = resultObject.getJSONObject("data");
                        OrderVideoDetailBean detailBean = null;
                        if(dataObject!=null){
                            detailBean = JSON.parseObject(dataObject.toString(),OrderVideoDetailBean.class);
                        }
                        if(mView!=null){
                            // On success the server's own msg is passed on together with the
                            // parsed bean, instead of a fixed text as in the other methods.
                            mView.afterGetDetail(true,msg,detailBean);
                        }
                    }else{
                        if(mView!=null){
                            mView.afterGetDetail(false,msg,null);
                        }
                    }
                    isError = false;
                }catch (IOException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A null result means the body could not be read. A non-null result with isError
                // still true means an exception came after reading, such as invalid JSON or a
                // missing code or msg field.
                if(result==null){
                    if(mView!=null){
                        mView.afterGetDetail(false,"获取视频详情失败",null);
                    }
                }else{
                    if(isError){
                        if(mView!=null){
                            mView.afterGetDetail(false,"获取视频详情失败",null);
                        }
                    }
                }
                // The caller's activity string serves as the log tag, so these lines can be
                // filtered per screen.
                Log.e(activity,"getDetails:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null){
                    // Transport failures such as no connection or a timeout get this text, which
                    // also points the user to the configured address.
                    mView.afterGetDetail(false,"网络异常，请检查网络连接或配置信息",null);
                }
                Log.e(activity,"getDetails:error");
            }
        });
    }

    @Override
    public void postFavorite(final String videoid, String token, final String activity) {
        if(videoid==null){
            return;
        }
        IPostFactory retrofitInstance = RetrofitManager.getRetrofit(IPostFactory.class);
        if(retrofitInstance==null){
            return;
        }
        Call<ResponseBody> call = retrofitInstance.postVideoFavorite(videoid,token);
        // From this check on, every outcome reaches afterPostFavorite with the same videoid, as
        // long as a view is attached.
        if(call==null){
            if(mView!=null){
                mView.afterPostFavorite(false,"点赞失败",videoid);
            }
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean isError = true;
                String result = null;
                try{
                    result = response.body().string();
                    JSONObject resultObject = new JSONObject(result);
                    int code = resultObject.getInt("code");
                    String msg = resultObject.getString("msg");
                    // Only code 0 counts as liked, and no data field of the reply is read. Any
                    // other code passes the server's msg to the view.
                    if(code==0){
                        if(mView!=null){
                            mView.afterPostFavorite(true,"点赞成功",videoid);
                        }
                    }else{
                        if(mView!=null){
                            mView.afterPostFavorite(false,msg,videoid);
                        }
                    }
                    isError = false;
                }catch (IOException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A null result means the body was never read, for example because an HTTP error
                // gave a null body. isError with a non-null result means the text could not be
                // parsed. Both send the fixed like-failure text.
                if(result==null){
                    if(mView!=null){
                        mView.afterPostFavorite(false,"点赞失败",videoid);
                    }
                }else{
                    if(isError){
                        if(mView!=null){
                            mView.afterPostFavorite(false,"点赞失败",videoid);
                        }
                    }
                }
                Log.e("postFavorite","postFavorite:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null){
                    // Transport failures get the network text instead of the like-failure text.
                    mView.afterPostFavorite(false,"网络异常，请检查网络设置",videoid);
                }
            }
        });
    }

    @Override
    public void postUnFavorite(final String videoid, String token, final String activity) {
        if(videoid==null){
            return;
        }
        IPostFactory retrofitInstance = RetrofitManager.getRetrofit(IPostFactory.class);
        if(retrofitInstance==null){
            return;
        }
        Call<ResponseBody> call = retrofitInstance.postVideoUnFavorite(videoid,token);
        if(call==null){
            if(mView!=null){
                mView.afterPostUnFavorite(false,"取消点赞失败",videoid);
            }
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean isError = true;
                String result = null;
                try{
                    result = response.body().string();
                    JSONObject resultObject = new JSONObject(result);
                    int code = resultObject.getInt("code");
                    String msg = resultObject.getString("msg");
                    // Only code 0 counts as unliked; any other code passes the server's msg to the
                    // view.
                    if(code==0){
                        if(mView!=null){
                            mView.afterPostUnFavorite(true,"取消点赞成功",videoid);
                        }
                    }else{
                        if(mView!=null){
                            mView.afterPostUnFavorite(false,msg,videoid);
                        }
                    }
                    isError = false;
                }catch (IOException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Same read-failure and parse-failure handling as in postFavorite, using the
                // unlike-failure text.
                if(result==null){
                    if(mView!=null){
                        mView.afterPostUnFavorite(false,"取消点赞失败",videoid);
                    }
                }else{
                    if(isError){
                        if(mView!=null){
                            mView.afterPostUnFavorite(false,"取消点赞失败",videoid);
                        }
                    }
                }
                Log.e("postUnFavorite","postUnFavorite:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null){
                    mView.afterPostUnFavorite(false,"网络异常，请检查网络设置",videoid);
                }
            }
        });
    }

    @Override
    public void postUnpublish(final String videoid, String token, final String activity) {
        if(videoid==null){
            return;
        }
        IPostFactory retrofitInstance = RetrofitManager.getRetrofit(IPostFactory.class);
        if(retrofitInstance==null){
            return;
        }
        Call<ResponseBody> call = retrofitInstance.postVideoUnPublish(videoid,token);
        if(call==null){
            if(mView!=null){
                mView.afterUnpublish(false,"取消发布失败",videoid);
            }
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean isError = true;
                String result = null;
                try{
                    result = response.body().string();
                    JSONObject resultObject = new JSONObject(result);
                    int code = resultObject.getInt("code");
                    String msg = resultObject.getString("msg");
                    // Code 0 means the unpublish was accepted; any other code passes the server's
                    // msg on unchanged.
                    if(code==0){
                        if(mView!=null){
                            mView.afterUnpublish(true,"取消发布成功",videoid);
                        }
                    }else{
                        if(mView!=null){
                            mView.afterUnpublish(false,msg,videoid);
                        }
                    }
                    isError = false;
                }catch (IOException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Same read-failure and parse-failure handling as in getDetails, with the
                // unpublish-failure text.
                if(result==null){
                    if(mView!=null){
                        mView.afterUnpublish(false,"取消发布失败",videoid);
                    }
                }else{
                    if(isError){
                        if(mView!=null){
                            mView.afterUnpublish(false,"取消发布失败",videoid);
                        }
                    }
                }
                Log.e("postUnpublish","postUnpublish:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout get the network text.
                if(mView!=null){
                    mView.afterUnpublish(false,"网络异常，请检查网络设置",videoid);
                }
            }
        });
    }
}
