/*
 * Lists a course's guidance items for one class, lets the teacher delete them, and publishes new
 * ones by uploading files. initData reads the ids, builds the adapter and calls refreshData, which
 * asks the presenter for the list; the presenter answers through afterGetGuidanceList and
 * afterGuidanceDelete. The create button opens the publish dialog, and picks from the document or
 * album screens come back through onActivityResult, which starts an upload chain at index 0.
 * uploadFile and addGuidance call each other, one file at a time, until the last file is added and
 * the list reloads. mList holds the positions that deletes use, and the two upload percent fields
 * feed one progress dialog.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.DaoxueyuxiAdapter;
import com.evdatec.eduaiclass.bean.CoursewareUploadBean;
import com.evdatec.eduaiclass.bean.DaoxueyuxiBean;
import com.evdatec.eduaiclass.contract.DaoxueyuxiContract;
import com.evdatec.eduaiclass.ui.activity.teachercourse.GuidanceDetailActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.MyCoursewareActivity;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.GuidanceMoreDialog;
import com.evdatec.eduaiclass.view.GuidaneDeleteDialog;
import com.evdatec.eduaiclass.view.PublishGuidanceDialog;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.base.file.FileChooseActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.NetworkUrl;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastUtil;
import com.evdatec.library_base.util.UploadStatusDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DaoxueyuxiFragment extends BaseMvpFragment<DaoxueyuxiPresenterImpl> implements DaoxueyuxiContract.DaoxueyuxiView {

    private static final String TAG = "guidance";
    /**
     * Consecutive request codes (256, 257, 258) tell the three screen results apart in
     * onActivityResult.
     */
    private static final int WENDANG_REQUESTCODE = 256;
    private static final int PICTURE_REQUESTCODE = WENDANG_REQUESTCODE + 1;
    private static final int MY_COURSEWARE = PICTURE_REQUESTCODE + 1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Empty until initData copies the ids from the fragment arguments; refreshData and addGuidance
     * send them to the server.
     */
    private String courseId = "";
    private String classId = "";
    private DaoxueyuxiAdapter daoxueyuxiAdapter;
    /**
     * Last list received from the server; afterGuidanceDelete removes items from it by the
     * position the delete dialogs carry, so its indices must match the rows shown.
     */
    private ArrayList<DaoxueyuxiBean> mList;
    private PublishGuidanceDialog publishGuidanceDialog;
    private GuidanceMoreDialog guidanceMoreDialog;
    private GuidaneDeleteDialog guidaneDeleteDialog;
    /**
     * The argument keys written here are the ones initData reads back, so both places must change
     * together.
     */
    public static DaoxueyuxiFragment newInstance(String courseId, String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("classId", classId);
        DaoxueyuxiFragment instance = new DaoxueyuxiFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_daoxueyuxi;
    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh runs the same request as the first load.
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData());
    }

    @Override
    public DaoxueyuxiPresenterImpl injectPresenter() {
        return new DaoxueyuxiPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the fragment having been created through newInstance, which is what puts these
        // arguments in place.
        courseId = getArguments().getString("courseId");
        classId = getArguments().getString("classId");
        // Created before any upload can start, so the dialog helpers find a dialog to show and
        // update.
        uploadStatusDialog = new UploadStatusDialog(mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
         daoxueyuxiAdapter = new DaoxueyuxiAdapter(new DaoxueyuxiAdapter.OnDaoxueyuxiAdapterItemClickListener() {
             //预览资源文件
            @Override
            public void onAdapterPreviewClick(DaoxueyuxiBean bean, int position) {
                GuidanceDetailActivity.call(mContext, DaoxueyuxiFragment.this, bean);
            }
            //更多操作
            @Override
            public void onAdapterMoreClick(DaoxueyuxiBean bean, int position) {
                showGuidanceMoreDialog(bean.getGuidanceId(), position);
            }
        });
        recyclerview.setAdapter(daoxueyuxiAdapter);
        // First load of the list, once the adapter is attached.
        refreshData();
    }
    /**
     * Built on the first refresh, after initData has set the ids, then reused by every later
     * refresh as a JSON body such as {"courseId":"c1","virtualClassId":"v1"}.
     */
    private RequestBody requestBody;
    private void refreshData() {
        if(requestBody == null){
            HashMap<String, String> map =new HashMap<>();
            map.put("courseId",courseId);
            map.put("virtualClassId",classId);
            Gson gson = new Gson();
            requestBody = RequestBody.create(gson.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        }
        // Without a presenter no request is sent.
        if (mPresenter != null) {
            // Jumps to the top so the reloaded list is seen from its first row.
            recyclerview.scrollToPosition(0);
            mPresenter.getGuidanceList(requestBody, NewUserInfo.getInstance().getToken());
        }
    }

    /**
     * 打开更多
     */
    private void showGuidanceMoreDialog(String guidanceId, int position) {
        // One dialog is created and reused; the item it acts on is handed over on each call
        // through setPosition.
        if (guidanceMoreDialog == null) {
            guidanceMoreDialog = new GuidanceMoreDialog(mContext, new GuidanceMoreDialog.OnGuidanceMoreDialogCallBack() {
                @Override
                public void onDeleteClick(String guidanceId, int position) {
                    showGuidaneDeleteDialog(guidanceId, position);
                }
            });
        }
        guidanceMoreDialog.show();
        // The id and position given here are what the dialog passes back to onDeleteClick, which
        // opens the confirmation dialog.
        guidanceMoreDialog.setPosition(guidanceId, position);
    }

    /**
     * 删除导学预习
     */
    private void showGuidaneDeleteDialog(String guidanceId, int position) {
        if (guidaneDeleteDialog == null) {
            guidaneDeleteDialog = new GuidaneDeleteDialog(mContext, new GuidaneDeleteDialog.OnGuidaneDeleteDialogCallBack() {
                @Override
                public void onDeleteClick(String guidanceId, int position) {
                    if(mPresenter != null){
                        // The same position comes back in afterGuidanceDelete, where it picks the
                        // row to remove.
                        mPresenter.guidanceDelete(guidanceId, NewUserInfo.getInstance().getToken(), position);
                    }
                }
            });
        }
        guidaneDeleteDialog.show();
        guidaneDeleteDialog.setPosition(guidanceId, position);
    }

    /**
     * 发布导学预习
     */
    private void showPublishGuidanceDialog() {
        if (publishGuidanceDialog == null) {
            publishGuidanceDialog = new PublishGuidanceDialog(mContext, new PublishGuidanceDialog.OnPublishGuidanceDialogCallBack() {
                @Override
                public void onMyCourseware() {
                    // A RESULT_OK from this screen comes back as MY_COURSEWARE and only reloads
                    // the list.
                    MyCoursewareActivity.call(mContext, DaoxueyuxiFragment.this, courseId, classId, MY_COURSEWARE);
                }

                @Override
                public void openDocuments() {
                    toFileChooseActivity();
                }

                @Override
                public void openAlbum() {
                    toPhotoActivity();
                }
            });
        }
        publishGuidanceDialog.show();
    }

    /**
     * 选择文件
     */
    private void toFileChooseActivity() {
        FileChooseActivity.call(mContext, this, WENDANG_REQUESTCODE);
    }

    /**
     * 打开相册
     */
    private void toPhotoActivity() {
        Intent intentPhoto = new Intent(mContext, PhotoActivity.class);
        // Allows up to five picks with the camera option on; the mimeType value is passed as it
        // stands.
        intentPhoto.putExtra("selectSize", 5);//选择图片数量
        intentPhoto.putExtra("capture", true);//是否有拍照功能
        intentPhoto.putExtra("mimeType", 2);
        startActivityForResult(intentPhoto, PICTURE_REQUESTCODE);
    }

    /**
     * The click is wired up by the generated binding class.
     */
    @OnClick({R.id.iv_create})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_create:
                showPublishGuidanceDialog();
                break;
        }
    }

    @Override
    public void afterGetGuidanceList(boolean isSuccess, String message, ArrayList<DaoxueyuxiBean> list) {
        // Called first so the refresh spinner stops on failure as well as on success.
        refresh_layout.finishRefresh(true);
        if (isSuccess) {
            mList = list;
            // A null or empty list shows the no-data view and leaves the adapter as it was, hidden
            // behind the gone RecyclerView.
            if (list != null && list.size() != 0) {
                ll_no_data.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                daoxueyuxiAdapter.refreshData(mList);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.init().showMessage(mContext, message);
        }
    }

    @Override
    public void afterGuidanceDelete(boolean isSuccess, String message, int position) {
        // The server message is shown whether or not the delete worked.
        ToastUtil.init().showMessage(mContext, message);
        if (isSuccess) {
            // A position outside the list is ignored; for example, with three items, position 3
            // removes nothing.
            if (mList != null && mList.size() > position) {
                mList.remove(position);
                // When the last item goes, the no-data view replaces the list and no removal
                // animation is needed.
                if (mList.size() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    daoxueyuxiAdapter.notifyItemRemoved(position);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Documents come back as a serializable list under "data", which HelpUtil turns into
        // upload beans before the chain starts at the first file.
        if (resultCode == Activity.RESULT_OK && requestCode == WENDANG_REQUESTCODE) {
            ArrayList lists = (ArrayList) data.getSerializableExtra("data");
            ArrayList<CoursewareUploadBean> list = HelpUtil.getFileUploadList(lists);
            uploadFile(0, list.size(), list);
        } else if (resultCode == Activity.RESULT_OK && requestCode == PICTURE_REQUESTCODE) {
            // 图片和视频选择回调
            ArrayList<String> pathResult = data.getStringArrayListExtra("extra_result_selection_path");
            // An empty or missing selection starts no upload.
            if (pathResult != null && pathResult.size() > 0) {
                Log.i(TAG, "图片和视频选择回调: " + pathResult.size());
                ArrayList<CoursewareUploadBean> list = HelpUtil.getPictureUploadList(pathResult);
                uploadFile(0, list.size(), list);
            }
        } else if (requestCode == MY_COURSEWARE && resultCode == Activity.RESULT_OK) {
            // Items were added on the courseware screen, so only a reload is needed here.
            refreshData();
        }
    }
    private UploadStatusDialog uploadStatusDialog;
    /**
     * Stage one (file upload, 0 to 80) and stage two (add-guidance, 0 to 10) are added together
     * for the dialog, so one file tops out at 90.
     */
    private int upload_1_percent;
    private int upload_2_percent;
    public void showUploadStatusDialog() {
        if (uploadStatusDialog != null) {
            uploadStatusDialog.show();
        }
    }

    public void dissmissUploadStatusDialog() {
        if (uploadStatusDialog != null) {
            uploadStatusDialog.dismiss();
        }
    }

    /**
     * i is the index of the current file, size is the file count, and percent is the progress of
     * the current file.
     */
    public void setUploadStatusDialogPercent(int i, int size, int percent) {
        if (uploadStatusDialog != null) {
            uploadStatusDialog.setPercent(i, size, percent);
        }
    }

    /**
     * Uploads list[i] and, on code 0, passes the returned fileInfoId to addGuidance, which calls
     * back here with i + 1. Files therefore go strictly one after another, and any failure ends
     * the chain with the dialog dismissed, while files added before it stay published.
     */
    private void uploadFile(int i, int size, ArrayList<CoursewareUploadBean> list) {
        PostRequest<String> request = OkGo.post(NetworkUrl.platformUrl + "filesystem/api/v1/file/upload");
        CoursewareUploadBean coursewareUploadBean = list.get(i);
        request.params("file", coursewareUploadBean.getFile());
        request.params("filename", coursewareUploadBean.getFilename());
        request.params("filesize", coursewareUploadBean.getFilesize());

        // logged before the token is added so it does not end up in the log
        MLog.i(TAG, "upload_1_onSuccess: parames " + new Gson().toJson(request.getParams()));

        request.params("token", NewUserInfo.getInstance().getToken());

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Both stages are reset for each file, so the combined percent restarts at 0 for
                // every file in the chain.
                upload_1_percent = 0;
                upload_2_percent = 0;
                showUploadStatusDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                MLog.i(TAG, "upload_1_onSuccess: " + response.body());
                try {
                    JSONObject resultJsonObject = new JSONObject(response.body());
                    int code = resultJsonObject.getInt("code");
                    // Code 0 means success. Each getString throws JSONException when its key is
                    // missing, which sends the whole file to the failure branch, even though only
                    // fileInfoId goes on to addGuidance.
                    if (code == 0) {
                        JSONObject dataJsonObject = resultJsonObject.getJSONObject("data");
                        String createAt = dataJsonObject.getString("createdAt");
                        String fileInfoId = dataJsonObject.getString("fileInfoId");
                        String file_FullPath = dataJsonObject.getString("file_FullPath");
                        String file_Group = dataJsonObject.getString("file_Group");
                        String filename = dataJsonObject.getString("filename");
                        String filepath = dataJsonObject.getString("filepath");
                        String filesize = dataJsonObject.getString("filesize");
                        String pathWithDomain = dataJsonObject.getString("pathWithDomain");
                        addGuidance(i, size, list, fileInfoId);
                    } else {
                        String msg = resultJsonObject.getString("msg");
                        dissmissUploadStatusDialog();
                        ToastUtil.init().showMessage(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dissmissUploadStatusDialog();
                    ToastUtil.init().showMessage(mContext, "文件上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissUploadStatusDialog();
                ToastUtil.init().showMessage(mContext, "文件上传失败");
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                long totalSize = progress.totalSize;
                long currentSize = progress.currentSize;
                // Stage one fills 0 to 80; for example, 512 of 1024 bytes sent gives 0.5 * 80 =
                // 40.
                upload_1_percent = (int) (currentSize * 1.0f / totalSize * 80);
                MLog.i(TAG, "upload_1_uploadProgress: " + upload_1_percent);

                setUploadStatusDialogPercent(i, size, upload_1_percent);
            }
        });
    }

    /**
     * Registers one uploaded file as a guidance item for this course and class, then either moves
     * on to the next file or ends the chain.
     */
    private void addGuidance(int i, int size, ArrayList<CoursewareUploadBean> list, String fileInfoId) {
        PostRequest<String> request = OkGo.post(NetworkUrl.platformUrl + "collegesmartclass/api/v1/guidance/add-guidance");

        request.params("fileIds", fileInfoId);
        request.params("courseId", courseId);
        request.params("virtualClassIds", classId);
        request.params("token", NewUserInfo.getInstance().getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MLog.i(TAG, "upload_2_onSuccess: " + response.body());
                try {
                    JSONObject resultJsonObject = new JSONObject(response.body());
                    int code = resultJsonObject.getInt("code");
                    if (code == 0) {
                        // With size 3, indices 0 and 1 move on to the next upload, and after index
                        // 2 the dialog closes and the list reloads.
                        if (i + 1 < size) {
                            uploadFile(i + 1, size, list);
                        } else {
                            dissmissUploadStatusDialog();
                            ToastUtil.init().showMessage(mContext, "上传成功");
                            refreshData();
                        }
                    } else {
                        String msg = resultJsonObject.getString("msg");
                        dissmissUploadStatusDialog();
                        ToastUtil.init().showMessage(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dissmissUploadStatusDialog();
                    ToastUtil.init().showMessage(mContext, "上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissmissUploadStatusDialog();
                ToastUtil.init().showMessage(mContext, "上传失败");
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                long totalSize = progress.totalSize;
                long currentSize = progress.currentSize;
                // Stage two adds 0 to 10 on top of stage one's value; for example, 80 plus half of
                // this request gives 85.
                upload_2_percent = (int) (currentSize * 1.0f / totalSize * 10);
                MLog.i(TAG, "upload_2_uploadProgress: " + upload_2_percent);
                setUploadStatusDialogPercent(i, size, upload_1_percent + upload_2_percent);
            }
        });
    }
}
