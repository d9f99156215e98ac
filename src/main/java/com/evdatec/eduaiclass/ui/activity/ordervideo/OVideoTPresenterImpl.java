/*
 * Presenter for the on-demand video list screen: it sends list queries and unpublish requests
 * through the Retrofit IPostFactory service and reports each outcome to the attached view.
 * getVideoList turns an OrderVideoPostBean into a JSON body, while postUnpublish passes a video id
 * straight to the service. Both enqueue the call asynchronously and read the reply's code and msg
 * fields in the callback. A code of 0 is success, and any other code forwards the server's msg.
 * Transport errors, unreadable bodies and parse failures become a failure callback with a fixed
 * message. The request's page number, or the video id, is echoed back so the view can match each
 * result to its request.
 */
package com.evdatec.eduaiclass.ui.activity.ordervideo;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.bean.OrderVideoBean;
import com.evdatec.eduaiclass.bean.OrderVideoPostBean;
import com.evdatec.eduaiclass.contract.OVideoTContract;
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

public class OVideoTPresenterImpl extends BasePresenterImp<OVideoTContract.OVideoTView> implements OVideoTContract.OVideoTPresenter<OVideoTContract.OVideoTView> {
    @Override
    public void getVideoList(final OrderVideoPostBean postBean, String token, String flag) {
        // Returns silently, with no view callback, when postBean is null or the service cannot be
        // created.
        if (postBean == null)
            return;
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null)
            return;
        //构建json
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys use the server's spelling, so page 2 with pageLine 10 becomes
            // {"page":2,"pageline":10,...}, with pageline and roletype all lowercase.
            jsonObject.put("keyword", postBean.getKeyword());
            jsonObject.put("orderFlag", postBean.getOrderFlag());
            jsonObject.put("page", postBean.getPage());
            jsonObject.put("pageline", postBean.getPageLine());
            jsonObject.put("roletype", postBean.getRoletype());
            jsonObject.put("type", postBean.getType());
        } catch (JSONException e) {
            // A failed put is only printed, so the body is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        //构建网络请求入参
        RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        Call<ResponseBody> call = factory.postRequestOrderVideo(requestBody, token);
        // A null Call counts as a request failure and is reported once to the view before
        // returning.
        if (call == null) {
            if (mView != null) {
                mView.afterGerVideoList(false, "点播列表获取失败", null, postBean.getPage());
            }
            return;
        }
        Log.e("getVideoList", "getVideoList:" + json);
        // enqueue runs the request off the calling thread; postBean is final so its page can be
        // read inside the callbacks.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // res starts true and is cleared by any exception; together with result it decides
                // below whether a fallback failure callback is still owed.
                boolean res = true;
                String mes;
                String result = null;

                try {
                    // A null body throws here and leaves result null, which the check after the
                    // try reports as a failure.
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw when code or msg is missing, so such a reply is
                    // treated as a parse failure.
                    int code = jsonObject.getInt("code");
                    mes = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // Example: data {"items":[{...},{...}]} yields a list of two
                        // OrderVideoBean objects, each parsed with fastjson; a missing items key
                        // throws and is handled as a failure.
                        JSONArray jsonArray = dataObj.getJSONArray("items");
                        ArrayList<OrderVideoBean> bookshelfList = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                bookshelfList.add(JSON.parseObject(jsonArray.get(i).toString(), OrderVideoBean.class));
                            }
                        }
                        if (mView != null) {
                            // On success the message sent is fixed; the server's msg is only
                            // passed on for non-zero codes.
                            mView.afterGerVideoList(true, "点播列表获取成功", bookshelfList, postBean.getPage());
                        }
                    } else {
                        if (mView != null) {
                            mView.afterGerVideoList(false, mes, null, postBean.getPage());
                        }
                    }
                } catch (IOException e) {
                    res = false;
                    e.printStackTrace();
                } catch (Exception e) {
                    res = false;
                    e.printStackTrace();
                }
                // Covers the paths where the try sent nothing: no body text (result null) or text
                // that failed to parse (res false); after a clean code check res stays true and
                // nothing more is sent.
                if (result == null) {
                    if (mView != null) {
                        mView.afterGerVideoList(false, "点播列表获取失败", null, postBean.getPage());
                    }
                } else {
                    if (!res) {
                        if (mView != null) {
                            mView.afterGerVideoList(false, "点播列表获取失败", null, postBean.getPage());
                        }
                    }
                }

                Log.e("getVideoList", "getVideoList:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection get a network-error message instead of
                // a server msg.
                if (mView != null) {
                    mView.afterGerVideoList(false, "网络异常，请检查网络设置", null, postBean.getPage());
                }
            }
        });
    }

    /**
     * Same flow as getVideoList, but the id and token go straight to postVideoUnPublish with no
     * JSON body, and a null id returns with no callback.
     */
    @Override
    public void postUnpublish(final String videoid, String token, String flag) {
        if (videoid == null)
            return;
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null)
            return;

        Call<ResponseBody> call = factory.postVideoUnPublish(videoid, token);
        if (call == null) {
            if (mView != null) {
                mView.afterUnpublish(false, "取消发布失败", videoid);
            }
            return;
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean res = true;
                String mes;
                String result = null;
                try {
                    // As in the list call, a null body or malformed JSON leaves the view to the
                    // fallback failure below.
                    result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    mes = jsonObject.getString("msg");
                    if (code == 0) {
                        if (mView != null) {
                            mView.afterUnpublish(true, "取消发布成功", videoid);
                        }
                    } else {
                        if (mView != null) {
                            mView.afterUnpublish(false, mes, videoid);
                        }
                    }
                } catch (IOException e) {
                    res = false;
                    e.printStackTrace();
                } catch (Exception e) {
                    res = false;
                    e.printStackTrace();
                }
                // Fallback failure report, sent only when the try neither read the body nor
                // finished parsing it.
                if (result == null) {
                    if (mView != null) {
                        mView.afterUnpublish(false, "取消发布失败", videoid);
                    }
                } else {
                    if (!res) {
                        if (mView != null) {
                            mView.afterUnpublish(false, "取消发布失败", videoid);
                        }
                    }
                }
                Log.e("postUnpublish", "postUnpublish:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mView != null) {
                    mView.afterUnpublish(false, "网络异常，请检查网络设置", videoid);
                }
            }
        });
    }
}
