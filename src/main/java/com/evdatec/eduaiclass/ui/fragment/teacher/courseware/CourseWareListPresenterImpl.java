/*
 * Fetches and edits a teacher's courseware through four asynchronous calls on the shared Retrofit
 * service: a paged courseware list, delete, rename, and the teacher's own course list. Each method
 * returns at once when no view is attached. Otherwise it enqueues one request and reports the
 * outcome through a single after-callback on the view held in mView. Every response is read as
 * JSON whose integer code picks the branch: 0 is success, and any other value is a failure
 * carrying the server msg or a fallback text. An empty body, an unreadable body, malformed JSON
 * and a transport failure each map to a fixed failure message.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.evdatec.eduaiclass.bean.CourseWareBean;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.contract.CourseWareListContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseWareListPresenterImpl extends BasePresenterImp<CourseWareListFragment> implements CourseWareListContract.CourseWareListPresenter<CourseWareListFragment> {
    private static final String TAG = "CWLPI";



    /**
     * Requests one page of courseware inside a folder. page and pageline are sent as given with no
     * range check, and the token comes from the NewUserInfo singleton rather than from a
     * parameter.
     */
    @Override
    public void getCourseWareList(String coursewareName, int page, int pageline, String type, String parentFolderId) {
        Log.i(TAG,"获取课件列表: coursewareName="+coursewareName+"  page="+page+"  pageline="+pageline+"   type="+type+"  url=collegesmartclass/api/v1/courseware/list");
        // With no attached view there is nobody to report to, so no request is sent.
        if(mView==null)return;
        Map<String,Object> map = new HashMap<>();
        // The name and type filters are left out of the body when null or empty, so the server
        // applies no filter for them, while parentFolderId, page and pageline are always put.
        if(!TextUtils.isEmpty(coursewareName)) {
            map.put("coursewareName", coursewareName);
        }
        if(!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        map.put("parentFolderId", parentFolderId);
        map.put("page", page);
        map.put("pageline", pageline);

        // For example, name "unit", page 1, pageline 20, an empty type and folder "f1" give a JSON
        // object with the keys coursewareName, parentFolderId, page and pageline, in no fixed
        // order because the map is a HashMap.
        String strJson = new JSONObject(map).toString();

        RequestBody body = RequestBody.create(strJson,MediaType.parse("application/json; charset=utf-8"));
        // enqueue runs the call asynchronously, so this method returns before either callback
        // runs.
        RetrofitManager.getRetrofit(IPostFactory.class).courseWareList(body,NewUserInfo.getInstance().getToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // An empty body is reported to the view as bad data.
                    if(body==null){if(mView!=null)mView.afterGetCourseWareList(false,"请求失败，返回数据有误",null,0);return;}
                    // string() reads the whole body and closes it, so result is the only copy of
                    // the payload.
                    String result = body.string();
                    Log.i(TAG,"获取课件列表: "+result);
                    JSONObject jsonObject = new JSONObject(result);
                    // 响应码
                    int code = jsonObject.getInt("code");
                    // getString throws when msg is absent, and that case ends in the JSONException
                    // branch even when code is 0.
                    String msg = jsonObject.getString("msg");
                    switch (code)
                    {
                        case 0:
                            // 返回的数据
                            JSONObject data = jsonObject.getJSONObject("data");
                            // A success payload has the shape
                            // {"code":0,"msg":"","data":{"items":[...],"page":{"total":25}}}.
                            // items is kept as raw JSON text for Gson, and total is read as text
                            // and then parsed, so the view gets the list and 25.
                            String itemsData = data.getString("items");
                            JSONObject pageInfo = data.getJSONObject("page");
                            String total = pageInfo.getString("total");
                            Gson gson = new Gson();
                            ArrayList<CourseWareBean> courseWareList=gson.fromJson(itemsData,new TypeToken<ArrayList<CourseWareBean>>() {}.getType());
                            // mView is checked again because the view may have been detached while
                            // the request was in flight.
                            if(mView!=null)mView.afterGetCourseWareList(true,"",courseWareList,Integer.parseInt(total));
                            break;

                        default:
                            // 接口没有直接返回明确的错误信息
                            if (TextUtils.isEmpty(msg)) {
                                msg = "请求失败，请检查账号信息";
                            }
                            // On failure the view receives a null list rather than an empty one,
                            // together with a total of 0.
                            if(mView!=null)mView.afterGetCourseWareList(false,msg,null,0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterGetCourseWareList(false,"请求失败，返回数据有误",null,0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterGetCourseWareList(false,"请求失败，返回数据有误",null,0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived at all, such as after a timeout or a lost
                // connection, so the view gets the network-error text.
                if(mView!=null)mView.afterGetCourseWareList(false,"网络异常，请检查网络设置",null,0);
            }
        });
    }

    /**
     * Deletes one courseware by id using the token supplied by the caller. On code 0 a fixed
     * success text is shown, and the response data is not read.
     */
    @Override
    public void deleteCourseWare(String coursewareId, String token) {
        Log.i(TAG,"deleteCourseWare: coursewareId="+coursewareId+"   url=collegesmartclass/api/v1/courseware/del");
        if(mView==null)return;
        RetrofitManager.getRetrofit(IPostFactory.class).deleteCourseware(coursewareId,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if(body==null){if(mView!=null)mView.afterDeleteCourseWare(false,"请求失败，返回数据有误");return;}
                    String result = body.string();
                    Log.i(TAG,"deleteCourseWare_onResponse: "+result);
                    JSONObject jsonObject = new JSONObject(result);
                    // 响应码
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    switch (code)
                    {
                        case 0:

                            if(mView!=null)mView.afterDeleteCourseWare(true,"删除成功");
                            break;

                        default:
                            // 接口没有直接返回明确的错误信息
                            if (TextUtils.isEmpty(msg)) {
                                msg = "请求失败，请检查账号信息";
                            }
                            if(mView!=null)mView.afterDeleteCourseWare(false,msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterDeleteCourseWare(false,"请求失败，返回数据有误");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterDeleteCourseWare(false,"请求失败，返回数据有误");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null)mView.afterDeleteCourseWare(false,"网络异常，请检查网络设置");
            }
        });
    }

    /**
     * Renames one courseware by id. The new name is passed to the service unchecked, so an empty
     * name is still sent.
     */
    @Override
    public void renameCourseWare(String coursewareId, String coursewareName, String token) {
        Log.i(TAG,"renameCourseWare: coursewareId="+coursewareId+"   coursewareName="+coursewareName+"   url=collegesmartclass/api/v1/courseware/rename");
        if(mView==null)return;
        RetrofitManager.getRetrofit(IPostFactory.class).renameCourseware(coursewareId,coursewareName,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if(body==null){if(mView!=null)mView.afterRenameCourseWare(false,"请求失败，返回数据有误");return;}
                    String result = body.string();
                    Log.i(TAG,"renameCourseWare_onResponse: "+result);
                    JSONObject jsonObject = new JSONObject(result);
                    // 响应码
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    switch (code)
                    {
                        case 0:

                            if(mView!=null)mView.afterRenameCourseWare(true,"重命名成功");
                            break;

                        default:
                            // 接口没有直接返回明确的错误信息
                            if (TextUtils.isEmpty(msg)) {
                                msg = "请求失败，请检查账号信息";
                            }
                            if(mView!=null)mView.afterRenameCourseWare(false,msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterRenameCourseWare(false,"请求失败，返回数据有误");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterRenameCourseWare(false,"请求失败，返回数据有误");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null)mView.afterRenameCourseWare(false,"网络异常，请检查网络设置");
            }
        });
    }

    /**
     * Lists the teacher's own courses filtered by courseName. Unlike the courseware list filters,
     * courseName is put into the body even when empty or null.
     */
    @Override
    public void getTeacherListMyCourse(String courseName, String token) {
        Log.i(TAG,"教师下的课程列表: courseName="+courseName+"   url=collegesmartclass/api/v1/course/teacherListMyCourse");
        if(mView==null)return;
        Map<String,Object> map = new HashMap<>();
        map.put("courseName", courseName);
        String strJson = new JSONObject(map).toString();

        RequestBody body = RequestBody.create(strJson,MediaType.parse("application/json; charset=utf-8"));
        RetrofitManager.getRetrofit(IPostFactory.class).teacherListMyCourse(body,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // Every failure path here passes a fresh empty list instead of null, so the
                    // view can iterate the result without a null check.
                    if(body==null){if(mView!=null)mView.afterGetTeacherListMyCourse(false,"请求失败，返回数据有误",new ArrayList<TeacherCourseBean>());return;}
                    String result = body.string();
                    Log.i(TAG,"教师下的课程列表_onResponse: "+result);
                    JSONObject jsonObject = new JSONObject(result);
                    // 响应码
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    switch (code)
                    {
                        case 0:
                            // data is read as text holding a JSON array, which Gson turns into
                            // TeacherCourseBean objects.
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            ArrayList<TeacherCourseBean> teacherCourseList=gson.fromJson(data,new TypeToken<ArrayList<TeacherCourseBean>>() {}.getType());
                            if(mView!=null)mView.afterGetTeacherListMyCourse(true,"",teacherCourseList);
                            break;

                        default:
                            // 接口没有直接返回明确的错误信息
                            if (TextUtils.isEmpty(msg)) {
                                msg = "请求失败，请检查账号信息";
                            }
                            if(mView!=null)mView.afterGetTeacherListMyCourse(false,msg,new ArrayList<TeacherCourseBean>());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterGetTeacherListMyCourse(false,"请求失败，返回数据有误",new ArrayList<TeacherCourseBean>());
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterGetTeacherListMyCourse(false,"请求失败，返回数据有误",new ArrayList<TeacherCourseBean>());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(mView!=null)mView.afterGetTeacherListMyCourse(false,"网络异常，请检查网络设置",new ArrayList<TeacherCourseBean>());
            }
        });
    }
}
