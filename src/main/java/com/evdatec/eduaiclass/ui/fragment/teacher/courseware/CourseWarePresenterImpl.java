/*
 * Creates a courseware folder under a parent folder through one asynchronous Retrofit call and
 * reports the result to the attached view through afterCreateFolder. Only the integer code of the
 * JSON response matters: 0 reports success. Any other code, an empty body, an unreadable body,
 * malformed JSON or a transport failure all report the same failure text, and the server msg is
 * never shown.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.courseware;

import android.util.Log;

import com.evdatec.eduaiclass.contract.CourseWareContract;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseWarePresenterImpl extends BasePresenterImp<CourseWareFragment> implements CourseWareContract.CourseWarePresenter<CourseWareFragment> {
    private static final String TAG = "CWPI";

    /**
     * parentFolderId decides where the new folder goes, and folderName, parentFolderId and token
     * are forwarded to the service unchecked.
     */
    @Override
    public void createFolder(String folderName, String parentFolderId, String token) {
        Log.i(TAG,"createFolder: folderName="+folderName+"  url=collegesmartclass/api/v1/courseware/create-folder");
        // No request is made when no view is attached.
        if(mView==null)return;
        RetrofitManager.getRetrofit(IPostFactory.class).createCoursewareFolder(folderName,parentFolderId,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // An empty body, as with an HTTP error status, is reported to the view as a failure.
                    if(body==null){if(mView!=null)mView.afterCreateFolder(false,"文件夹新建失败");return;}
                    String result = body.string();
                    Log.i(TAG,"onResponse: "+result);
                    JSONObject jsonObject = new JSONObject(result);
                    // 响应码
                    int code = jsonObject.getInt("code");
                    // Unlike the list presenter, this code never reads msg, so a response without
                    // it still counts as success when code is 0.
                    switch (code)
                    {
                        case 0:
                            if(mView!=null)mView.afterCreateFolder(true,"文件夹新建成功");
                            break;
                        default:
                            if(mView!=null)mView.afterCreateFolder(false,"文件夹新建失败");
                            break;
                        }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterCreateFolder(false,"文件夹新建失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(mView!=null)mView.afterCreateFolder(false,"文件夹新建失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures share the creation-failed text, so the view cannot tell them
                // apart from server rejections.
                if(mView!=null)mView.afterCreateFolder(false,"文件夹新建失败");
            }
        });
    }
}
