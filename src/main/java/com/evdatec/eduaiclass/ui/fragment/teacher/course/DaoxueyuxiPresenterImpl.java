/*
 * Loads the guidance list and deletes single guidance entries through the POST service interface,
 * reporting each result back to the attached fragment. Both methods return early when no view is
 * attached, enqueue the call, and in onResponse read the body as text and parse a JSON envelope
 * with "code" and "msg", where code 0 means success. The callbacks run after the request
 * completes, so mView is checked again before every view call. The delete call carries the
 * caller's list position through to every result, so the view can match the outcome to the row.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.DaoxueyuxiBean;
import com.evdatec.eduaiclass.contract.DaoxueyuxiContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the guidance list: no request is sent without a view, and every outcome ends in
 * one afterGetGuidanceList or afterGuidanceDelete call.
 */
public class DaoxueyuxiPresenterImpl extends BasePresenterImp<DaoxueyuxiFragment> implements DaoxueyuxiContract.DaoxueyuxiPresenter<DaoxueyuxiFragment> {

    /**
     * Log tag for the request and response lines below.
     */
    private static final String TAG = "DPI";

    /**获取导学列表*/
    @Override
    public void getGuidanceList(RequestBody requestBody, String token) {
        // Logged before the view check, so a request skipped for lack of a view still shows in the
        // log.
        Log.i(TAG, "导学列表: "
                + " requestBody=" + requestBody
                + "  url=collegesmartclass/api/v1/guidance/list");
        // With no view there is nobody to report to, so the request is not sent at all.
        if (null ==mView) return;
        // enqueue returns at once; the result arrives later in one of the two callbacks, by which
        // time the view may have been detached.
        RetrofitManager.getRetrofit(IPostFactory.class)
                .guidanceList(requestBody,  token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            // A null body is reported to the view as a failure for this request.
                            if (body == null) {
                                if (null !=mView) mView.afterGetGuidanceList(false,  "请求失败，返回数据有误", new ArrayList<DaoxueyuxiBean>());
                                return;
                            }
                            // string() reads the whole body in one go and can be called only once;
                            // a read failure throws IOException, handled by the first catch.
                            String string = body.string();
                            Log.i(TAG, "导学列表_onResponse: " + string);
                            // Text that is not a JSON object, a missing "code" or "msg" key, or a
                            // non-integer code throws JSONException, handled by the second catch.
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");


                            // Any non-zero code is a server-side refusal and is reported with the
                            // server's own message.
                            if (code == 0) {
                                // getString throws JSONException when "data" is absent; unlike the
                                // lesson-record presenter, there is no separate branch for a JSON
                                // null data field.
                                String dataStr = jsonObject.getString("data");

                                // The TypeToken subclass keeps the generic element type, so Gson
                                // builds DaoxueyuxiBean elements rather than generic maps.
                                ArrayList<DaoxueyuxiBean> daoxueyuxiBeans = new Gson().fromJson(dataStr,  new TypeToken<ArrayList<DaoxueyuxiBean>>() {}.getType());
                                if (null !=mView) mView.afterGetGuidanceList(true,  "", daoxueyuxiBeans);
                            } else {
                                // msg comes from getString and is never null here; an empty one is
                                // replaced so the view always gets readable text on this path.
                                if (TextUtils.isEmpty(msg)) msg = "请求失败，请检查账号信息";

                                if (null !=mView) mView.afterGetGuidanceList(false, msg, new ArrayList<DaoxueyuxiBean>());
                            }


                        } catch (IOException e) {
                            // Read and parse failures share one data-error message and an empty
                            // list.
                            e.printStackTrace();
                            if (null !=mView) mView.afterGetGuidanceList(false,  "请求失败，返回数据有误", new ArrayList<DaoxueyuxiBean>());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (null !=mView) mView.afterGetGuidanceList(false,  "请求失败，返回数据有误", new ArrayList<DaoxueyuxiBean>());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only transport failures such as no connection or a timeout land here;
                        // HTTP error statuses reach onResponse with a null body.
                        if (null !=mView) mView.afterGetGuidanceList(false,  "网络异常，请检查网络设置", new ArrayList<DaoxueyuxiBean>());
                    }
                });
    }


    /**删除导学*/
    @Override
    public void guidanceDelete(String guidanceId, String token, int position) {
        // Logged before the view check, like the list request.
        Log.i(TAG, "删除导学: "
                + " guidanceId=" + guidanceId
                + "  position=" + position
                + "  url=collegesmartclass/api/v1/guidance/del");
        // Same guard as getGuidanceList: no view, no request.
        if (null ==mView) return;
        // Id and token go straight into the call, unlike the list request, which takes a body the
        // caller has built.
        RetrofitManager.getRetrofit(IPostFactory.class)
                .guidanceDelete(guidanceId,   token)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseBody body = response.body();
                            // An error status gives a null body and is reported with the generic
                            // delete-failure text.
                            if (body == null) {
                                if (null !=mView) mView.afterGuidanceDelete(false,
                                        "删除失败",position);
                                return;
                            }
                            String string = body.string();
                            Log.i(TAG, "删除导学_onResponse: " + string);
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");


                            // Success carries the confirmation text and the same position the
                            // caller passed in.
                            if (code == 0) {
                                if (null !=mView) mView.afterGuidanceDelete(true, "已删除",position);
                            } else {
                                // Same fallback as the list request when the server sends an empty
                                // message.
                                if (TextUtils.isEmpty(msg)) msg = "请求失败，请检查账号信息";

                                if (null !=mView) mView.afterGuidanceDelete(false, msg,position);
                            }


                        } catch (IOException e) {
                            // Every failure on this path, read, parse or network, uses the same
                            // delete-failure text, so the view cannot tell them apart.
                            e.printStackTrace();
                            if (null !=mView) mView.afterGuidanceDelete(false,
                                    "删除失败",position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (null !=mView) mView.afterGuidanceDelete(false,
                                    "删除失败",position);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Unlike the list request, a network failure here gets no separate
                        // network-error message.
                        if (null !=mView) mView.afterGuidanceDelete(false,
                                "删除失败", position);
                    }
                });
    }
}
