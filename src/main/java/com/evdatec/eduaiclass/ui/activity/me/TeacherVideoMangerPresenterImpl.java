/*
 * Fetches a teacher's video list and deletes a teacher's video. Each method checks its input, gets
 * the POST service interface from RetrofitManager, builds a call and enqueues it, then reports the
 * outcome through one after-callback on the view. Replies arrive asynchronously as a JSON envelope
 * with an integer code: 0 means success, and any other code sends the server's msg to the view.
 * Each failure path, from a null argument to a network error, also ends in a failure callback when
 * mView is set. That callback carries the requested page or video id.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.TeacherVideoBean;
import com.evdatec.eduaiclass.bean.TeacherVideoFilterBean;
import com.evdatec.eduaiclass.contract.TVideoMangerContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherVideoMangerPresenterImpl extends BasePresenterImp<TVideoMangerContract.TVideoMangerView> implements TVideoMangerContract.TVideoMangerPresenter<TVideoMangerContract.TVideoMangerView>{

    @Override
    public void requestTeacherVideos(TeacherVideoFilterBean filterBean, String token, final String activity) {
        if(filterBean==null){
            if(mView!=null){
                // With no filter there is no page number to pass back, so page 1 is reported.
                mView.afterGetTVideos(false,"视频列表获取失败",null,1);
            }
            return;
        }
        IPostFactory retrofitInstance = RetrofitManager.getRetrofit(IPostFactory.class);
        if(retrofitInstance==null){
            if(mView!=null){
                mView.afterGetTVideos(false,"视频列表获取失败",null,filterBean.getPage());
            }
            return;
        }
        // A JSONException here is only logged, so the request is still sent with whatever keys
        // were put before the exception was thrown.
        JSONObject bodyObject = new JSONObject();
        try{
            JSONObject object = new JSONObject();
            // Android's org.json removes a key when put is given a null value, so a null keyword
            // leaves keyword out of the body entirely.
            bodyObject.put("keyword",filterBean.getKeyword());
            bodyObject.put("orderFlag","1");
            bodyObject.put("page",filterBean.getPage());
            bodyObject.put("pageline",filterBean.getPageLine());
            bodyObject.put("publish",filterBean.getPublish());
            // type is optional: a null or empty type sends no type key at all, rather than an
            // empty string.
            if(!TextUtils.isEmpty(filterBean.getType())) {
                bodyObject.put("type", filterBean.getType());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        String jsonString = bodyObject.toString();
        RequestBody requestBody = RequestBody.create(jsonString,MediaType.parse("application/json; charset=utf-8"));
        Call<ResponseBody> call = retrofitInstance.postRequestTeacherVideoList(requestBody,token);
        if(call==null){
            if(mView!=null){
                mView.afterGetTVideos(false,"视频列表获取失败",null,filterBean.getPage());
            }
            return;
        }
        Log.e("requestTeacherVideos","requestTeacherVideos:"+jsonString);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isError starts true and is cleared only after the whole envelope was parsed and
                // the view was told the outcome. Any exception on the way leaves it true.
                boolean isError = true;
                String result = null;
                try{
                    // For an unsuccessful HTTP status Retrofit returns a null body, so this line
                    // throws. The exception is caught below with result still null, and the
                    // generic failure is reported.
                    result = response.body().string();
                    JSONObject resultObject = new JSONObject(result);
                    int code = resultObject.getInt("code");
                    String msg = resultObject.getString("msg");
                    if(code==0){
                        JSONObject dataObject = resultObject.getJSONObject("data");
                        // getJSONArray throws when data or items is missing, which also ends in
                        // the generic failure below.
                        JSONArray itemsArray = dataObject.getJSONArray("items");
                        ArrayList<TeacherVideoBean> teacherVideoList = new ArrayList<>();
                        if(itemsArray!=null){
                            for(int i=0; i<itemsArray.length();i++){
                                // Each item is turned back into text and mapped onto
                                // TeacherVideoBean by fastjson. An empty items array yields an
                                // empty list and still produces a success callback.
                                TeacherVideoBean teacherVideoBean = JSON.parseObject(itemsArray.get(i).toString(),TeacherVideoBean.class);
                                teacherVideoList.add(teacherVideoBean);
                            }
                        }
                        if(mView!=null){
                            mView.afterGetTVideos(true,"视频列表获取成功",teacherVideoList,filterBean.getPage());
                        }
                    }else{
                        if(mView!=null){
                            // A non-zero code means the server refused the request, and the
                            // server's msg goes to the view unchanged.
                            mView.afterGetTVideos(false,msg,null,filterBean.getPage());
                        }
                    }
                    isError = false;
                }catch (IOException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Two cases reach a failure here. A null result means the body was never read. A
                // non-null result with isError still true means the body was read but could not be
                // parsed, for example a reply whose code is not a number.
                if(result==null){
                    if(mView!=null){
                        mView.afterGetTVideos(false,"视频列表获取失败",null,filterBean.getPage());
                    }
                }else{
                    if(isError){
                        if(mView!=null){
                            mView.afterGetTVideos(false,"视频列表获取失败",null,filterBean.getPage());
                        }
                    }
                }
                Log.e("requestTeacherVideos","requestTeacherVideos:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null){
                    // Transport failures such as no connection or a timeout get a network message,
                    // which differs from the parse-failure text.
                    mView.afterGetTVideos(false,"网络异常，请检查网络设置",null,filterBean.getPage());
                }
            }
        });
    }

    @Override
    public void requestDeleteVideo(final  String videoid, String token, final String activity) {
        // Only null is rejected here; an empty id is still sent to the server.
        if(videoid==null){
            if(mView!=null){
                mView.afterDeleteVideo(false,"删除失败",videoid);
            }
            return;
        }
        IPostFactory retrofitInstance = RetrofitManager.getRetrofit(IPostFactory.class);
        if(retrofitInstance==null){
            if(mView!=null){
                mView.afterDeleteVideo(false,"删除失败",videoid);
            }
            return;
        }
        Call<ResponseBody> call = retrofitInstance.postDeleteTeacherVideo(videoid,token);
        if(call==null){
            if(mView!=null){
                mView.afterDeleteVideo(false,"删除失败",videoid);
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
                    // Success depends only on code being 0; no data field of the reply is read.
                    if(code==0){
                        if(mView!=null){
                            mView.afterDeleteVideo(true,"删除成功",videoid);
                        }
                    }else{
                        if(mView!=null){
                            mView.afterDeleteVideo(false,msg,videoid);
                        }
                    }
                    isError = false;
                }catch (IOException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Same read-failure and parse-failure handling as in requestTeacherVideos, using
                // the delete message.
                if(result==null){
                    if(mView!=null){
                        mView.afterDeleteVideo(false,"删除失败",videoid);
                    }
                }else{
                    if(isError){
                        if(mView!=null){
                            mView.afterDeleteVideo(false,"删除失败",videoid);
                        }
                    }
                }
                Log.e("requestDeleteVideo","requestDeleteVideo:"+result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null){
                    mView.afterDeleteVideo(false,"网络异常，请检查网络设置",videoid);
                }
            }
        });

    }

}
