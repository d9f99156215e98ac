/*
 * Teacher courseware screen that browses nested folders, filters and searches the file list,
 * creates folders and uploads picked files. Each opened folder is a FragmentBean that holds its
 * own CourseWareListFragment. fragmentStack keeps these beans with the open folder at index 0 and
 * the root (id "0", empty name) at the end. addFragment and removeFragment push or pop an entry,
 * then openPackage shows the top list and showTitle switches the header between the root title and
 * a folder-name bar. Uploads run one file at a time, as two chained POSTs per file, before the
 * next file starts.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CoursewareUploadBean;
import com.evdatec.eduaiclass.bean.FragmentBean;
import com.evdatec.eduaiclass.contract.CourseWareContract;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.CreateDialog;
import com.evdatec.eduaiclass.view.CreateNewFoldDialog;
import com.evdatec.eduaiclass.view.FiltrateDialog;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.base.file.FileChooseActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.NetworkUrl;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastUtil;
import com.evdatec.library_base.util.UploadStatusDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件管理
 */
public class CourseWareFragment extends BaseMvpFragment<CourseWarePresenterImpl> implements CourseWareContract.CourseWareView {
    /**
     * Log tag used for the upload and picker-result messages.
     */
    private static final String TAG = "parent";
    /**
     * Request codes passed to the document picker and the album activity; onActivityResult tells
     * the two results apart by them.
     */
    private static final int WENDANG_REQUESTCODE = 0x100;
    private static final int PICTURE_REQUESTCODE = 0x101;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_folder)
    FrameLayout fl_folder;
    @BindView(R.id.tv_folder_name)
    TextView tv_folder_name;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;

    private CreateNewFoldDialog createNewFoldDialog;
    private CreateDialog createDialog;//创建对话框
    private FiltrateDialog filtrateDialog;//筛选对话框
    private UploadStatusDialog uploadStatusDialog;//进度对话框
    /**
     * Progress of the current file's two requests. The file upload maps to 0–80 and the courseware
     * record to 0–10, and the dialog shows their sum, so one file peaks at 90. Both reset to 0
     * when each file's upload starts.
     */
    private int upload_1_percent;
    private int upload_2_percent;

    /**
     * Open-folder stack with index 0 on screen. initData pushes the root, and removeFragment
     * refuses to pop the last entry, so the stack keeps at least one entry once initData has run.
     */
    private ArrayList<FragmentBean> fragmentStack = new ArrayList<>();

    //当前打开的文件夹
    private FragmentBean curFragmentBean;
    /**
     * Kept equal to the trimmed search text by the TextWatcher, including the setText calls made
     * from showTitle. mType is the filter code sent alongside it; empty means no filter.
     */
    private String coursewareName = "";//课件名称
    private String mType = "";//文件类型

    /**
     * Search text and filter type saved when leaving the root for a subfolder, and put back by
     * showTitle when the root is shown again.
     */
    private String preSearch = "";
    private String preSelectType = "";

    /**
     * Factory that attaches an empty argument Bundle; nothing is read from it in this class.
     */
    public static CourseWareFragment newInstance() {
        Bundle args = new Bundle();
        CourseWareFragment fragment = new CourseWareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public CourseWarePresenterImpl injectPresenter() {
        return new CourseWarePresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_course_ware;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i("lalalala","CourseWareFragment_initData: ");
        // Created once here, so the show, dismiss and progress helpers below do nothing until
        // initData has run.
        uploadStatusDialog = new UploadStatusDialog(mContext);
        /** 搜索 回车建 */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a refresh. Returning false also lets the
                // editor run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    refreshData();
                }
                return false;
            }
        });
        /** 监听文本改变 */
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                coursewareName = s.toString().trim();
            }
        });
        /** 默认全部 */
        addFragment("", "0");
    }

    private void showSearchView() {
        fl_search.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.GONE);
        ((MainActivity) getActivity()).hideBottom(true);
    }

    /**
     * 删除一个文件包，添加文件包
     *
     * @param fragmentBean
     */
    private void openPackage(FragmentBean fragmentBean) {
        // Builds one transaction that removes the popped folder's list when one is given, shows or
        // adds the stack top, and hides every other list, so only one list is visible.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (fragmentBean != null) {
            fragmentTransaction.remove(fragmentBean.getCourseWareListFragment());
        }
        int size = fragmentStack.size();
        for (int i = 0; i < size; i++) {
            FragmentBean bean = fragmentStack.get(i);
            // Index 0 becomes curFragmentBean. A list that was added earlier is only shown again,
            // so returning to a parent keeps its already loaded content.
            if (i == 0) {
                curFragmentBean = bean;
                if (bean.getCourseWareListFragment().isAdded()) {
                    fragmentTransaction.show(curFragmentBean.getCourseWareListFragment());
                } else {
                    fragmentTransaction.add(R.id.fl_fragment_container, curFragmentBean.getCourseWareListFragment());
                }
            } else {
                fragmentTransaction.hide(bean.getCourseWareListFragment());
            }
        }
        // Allows the commit even after the state is saved, at the cost of the change being lost if
        // that saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        /** 设置标题 */
        showTitle(fragmentBean);
    }

    /**
     * 将新的文件夹入栈，打开它
     */

    public void addFragment(String foldName, String foldId) {
        // Each folder gets a fresh list fragment built from its id. It is pushed at index 0, and
        // openPackage is called with null, so nothing is removed: the new list is added and the
        // older ones are hidden.
        FragmentBean fragmentBean = new FragmentBean(foldName, foldId, CourseWareListFragment.newInstance(foldId));
        fragmentStack.add(0, fragmentBean);
        openPackage(null);
    }

    /**
     * 退出当前文件包
     */
    public void removeFragment() {
        int size = fragmentStack.size();
        // A single entry means the root is open, so back does nothing there.
        if (size == 1) {
            return;
        }
        // The popped bean goes to openPackage, which removes its list fragment, and to showTitle,
        // which carries its total over.
        FragmentBean fragmentBean = fragmentStack.remove(0);
        openPackage(fragmentBean);
    }

    /**
     * 设置标题
     */
    private void showTitle(FragmentBean fragmentBean) {
        // The root is recognised by its empty folder name, since it is pushed with "", not by its
        // id.
        if (curFragmentBean != null) {
            CourseWareListFragment courseWareListFragment = curFragmentBean.getCourseWareListFragment();
            String foldName = curFragmentBean.getmFoldName();
            /** 关闭搜索view */
            fl_search.setVisibility(View.GONE);
            if (TextUtils.isEmpty(foldName)) {
                tv_title.setVisibility(View.VISIBLE);
                fl_folder.setVisibility(View.GONE);
                tv_folder_name.setText("");
                // setText fires the TextWatcher, so coursewareName is also restored to the saved
                // search.
                et_search.setText(preSearch);
                // The saved filter is restored only if the dialog exists; otherwise mType keeps
                // its current value.
                if (filtrateDialog != null) {
                    filtrateDialog.setSelectWithType(preSelectType);
                    mType = preSelectType;
                }
                if (TextUtils.isEmpty(mType)) {
                    //未选状态
                    tv_filtrate.setTextColor(Color.parseColor("#666666"));
                    tv_filtrate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_course_ware_filtrate), null, null, null);
                } else {
                    tv_filtrate.setTextColor(Color.parseColor("#0089ff"));
                    tv_filtrate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_blue), null, null, null);
                }
                tv_filtrate.setText(getName(mType));
                ((MainActivity) getActivity()).hideBottom(false);
            } else {
                // Entering a subfolder saves the root's search and filter, then clears both so the
                // folder's list starts unfiltered. setText("") also empties coursewareName through
                // the TextWatcher.
                tv_title.setVisibility(View.GONE);
                fl_folder.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).hideBottom(true);
                tv_folder_name.setText(foldName);
                preSearch = et_search.getText().toString().trim();
                if (filtrateDialog != null) {
                    preSelectType = filtrateDialog.getSelectType();
                }
                mType = "";
                //未选状态
                tv_filtrate.setTextColor(Color.parseColor("#666666"));
                tv_filtrate.setText("筛选");
                tv_filtrate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_course_ware_filtrate), null, null, null);
                et_search.setText("");
            }
            // On a pop, the total held by the removed list is written into the list that is now
            // current.
            if (fragmentBean != null) {
                int total = fragmentBean.getCourseWareListFragment().getTotal();
                courseWareListFragment.setTotal(total);
            }
        }
    }

    /**
     * 刷新数据
     */

    private void refreshData() {
        // Reloads only the visible folder's list, passing the current search text and filter code.
        if (curFragmentBean != null) {
            CourseWareListFragment courseWareListFragment = curFragmentBean.getCourseWareListFragment();
            courseWareListFragment.refreshData(coursewareName, mType);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        IBinder token = et_search.getWindowToken();
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 筛选dialog
     */
    private void showFiltrateDialog() {
        // Built once and reused, so showTitle can later read and set the dialog's selected type.
        if (filtrateDialog == null) {
            filtrateDialog = new FiltrateDialog(mContext, new FiltrateDialog.OnFiltrateDialogCallBack() {
                @Override
                public void onFiltrateItemClick(String type) {
                    // A non-empty type turns the button blue with the selected icon and shows its
                    // label. An empty type returns it to the grey "筛选" state. Either way the list
                    // reloads with the new filter.
                    mType = type;
                    if (TextUtils.isEmpty(mType)) {
                        //未选状态
                        tv_filtrate.setTextColor(Color.parseColor("#666666"));
                        tv_filtrate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_course_ware_filtrate), null, null, null);
                    } else {
                        tv_filtrate.setTextColor(Color.parseColor("#0089ff"));
                        tv_filtrate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_blue), null, null, null);
                    }
                    tv_filtrate.setText(getName(mType));
                    refreshData();
                }
            });
        }
        filtrateDialog.show();
    }

    /**
     * Maps a type code to its label: "1" 图片, "2" 视频, "3" 音频, "4" 文档, "0" 其他. An empty or unknown
     * code falls back to "筛选". A null type throws NullPointerException from the string switch.
     */
    public String getName(String type) {
        String name = "筛选";
        switch (type) {
            case "1":
                name = "图片";
                break;
            case "2":
                name = "视频";
                break;
            case "3":
                name = "音频";
                break;
            case "4":
                name = "文档";
                break;
            case "0":
                name = "其他";
                break;
        }
        return name;
    }

    /**
     * 创建新的文件夹
     */
    private void showCreateNewFoldDialog() {
        if (createNewFoldDialog == null) {
            createNewFoldDialog = new CreateNewFoldDialog(mContext, new CreateNewFoldDialog.OnCreateNewFoldDialogCallBack() {
                @Override
                public void onSureClick(String name) {
                    if (mPresenter != null) {
                        // New folders go under the open folder. "0" is the root's id and is used
                        // when no folder is open.
                        String parentFolderId = "0";
                        if (curFragmentBean != null) {
                            parentFolderId = curFragmentBean.getmFoldId();
                        }
                        mPresenter.createFolder(name, parentFolderId, NewUserInfo.getInstance().getToken());
                    }
                }
            });
        }
        createNewFoldDialog.show();
    }

    /**
     * 创建文件夹或者上传图片
     */
    private void showCreateDialog() {
        if (createDialog == null) {
            // Created once. Its three choices lead to the new-folder dialog, the album picker or
            // the document picker.
            createDialog = new CreateDialog(mContext, new CreateDialog.OnCreateDialogClickCallBack() {
                @Override
                public void onCreateNewFold() {
                    showCreateNewFoldDialog();
                }

                @Override
                public void openAlbum() {
                    toPhotoActivity();
                }

                @Override
                public void openDocuments() {
                    toFileChooseActivity();
                }
            });
        }
        createDialog.show();
    }


    @OnClick({R.id.fl_back, R.id.fl_searchback, R.id.iv_create, R.id.tv_filtrate})
    public void onClickEvent(View view) {
        // Back pops one folder. Search-back closes the search bar and shows the title and the
        // activity's bottom bar again.
        switch (view.getId()) {
            case R.id.fl_back:
                removeFragment();
                break;
            case R.id.fl_searchback:
                fl_search.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).hideBottom(false);
                break;
            case R.id.iv_create:
                showCreateDialog();
                break;
            case R.id.tv_filtrate:
                showFiltrateDialog();
                break;
        }
    }

    @Override
    public void afterCreateFolder(boolean success, String message) {
        // The server message is shown whether or not creation succeeded; only success reloads the
        // open folder.
        ToastUtil.init().showMessage(mContext, message);
        if (success) {
            refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Document results arrive as a serializable list under
        // "data". Album results arrive as path strings and are ignored when empty. Both are turned
        // into upload beans and uploaded starting at index 0.
        if (resultCode == Activity.RESULT_OK && requestCode == WENDANG_REQUESTCODE) {
            ArrayList files = (ArrayList) data.getSerializableExtra("data");
            ArrayList<CoursewareUploadBean> fileUploadList = HelpUtil.getFileUploadList(files);
            uploadFile(0, fileUploadList.size(), fileUploadList);
        } else if (resultCode == Activity.RESULT_OK && requestCode == PICTURE_REQUESTCODE) {
            ArrayList<String> selectionPaths = data.getStringArrayListExtra("extra_result_selection_path");
            if (selectionPaths != null && selectionPaths.size() > 0) {
                Log.i(TAG, "图片和视频选择回调: " + selectionPaths.size());
                ArrayList<CoursewareUploadBean> fileUploadList = HelpUtil.getPictureUploadList(selectionPaths);
                uploadFile(0, fileUploadList.size(), fileUploadList);
            }
        }
    }

    /**
     * 显示上传进度状态
     */
    public void showUploadStatusDialog() {
        // Each dialog helper checks for null, so calling one before initData has no effect.
        if (uploadStatusDialog != null) {
            uploadStatusDialog.show();
        }
    }

    /**
     * 关闭进度条
     */
    public void dissmissUploadStatusDialog() {
        if (uploadStatusDialog != null) {
            uploadStatusDialog.dismiss();
        }
    }

    /**
     * 设置进度显示
     *
     * @param position
     * @param total
     * @param percent
     */
    public void setUploadStatusDialogPercent(int position, int total, int percent) {
        if (uploadStatusDialog != null) {
            uploadStatusDialog.setPercent(position, total, percent);
        }
    }

    /**
     * 通过文件上传
     *
     * @param position
     * @param total
     * @param fileUploadList
     */
    private void uploadFile(int position, int total, ArrayList<CoursewareUploadBean> fileUploadList) {
        // position must index fileUploadList, because get throws otherwise. This is the first of
        // two requests per file; a reply code of 0 chains into addFile with the returned file id
        // and name.
        PostRequest<String> upload1 = OkGo.post(NetworkUrl.platformUrl + "filesystem/api/v1/file/upload");
        CoursewareUploadBean coursewareUploadBean = fileUploadList.get(position);
        upload1.params("file", coursewareUploadBean.getFile());
        upload1.params("filename", coursewareUploadBean.getFilename());
        upload1.params("filesize", coursewareUploadBean.getFilesize());
        upload1.params("token", NewUserInfo.getInstance().getToken());
        // 不记录 token
        MLog.i(TAG, "upload_1_onSuccess: parames filename=" + coursewareUploadBean.getFilename()
                + ", filesize=" + coursewareUploadBean.getFilesize());
        upload1.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Resets both progress parts for this file and shows the dialog. The dialog stays
                // open across files until the last one finishes or any step fails.
                super.onStart(request);
                upload_1_percent = 0;
                upload_2_percent = 0;
                showUploadStatusDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MLog.i(TAG, "upload_1_onSuccess: " + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    // A non-zero code shows the server's msg and closes the dialog, which ends the
                    // chain. A reply that is not the expected JSON ends it the same way, with a
                    // generic message.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String createdAt = data.getString("createdAt");
                        String fileInfoId = data.getString("fileInfoId");
                        String file_FullPath = data.getString("file_FullPath");
                        String file_Group = data.getString("file_Group");
                        String filename = data.getString("filename");
                        String filepath = data.getString("filepath");
                        String filesize = data.getString("filesize");
                        String pathWithDomain = data.getString("pathWithDomain");
                        // addFile only starts the second request, so this refresh runs while that
                        // request is still pending. Another refresh follows the last file.
                        addFile(position, total, fileUploadList, fileInfoId, filename);
                        refreshData();
                    } else {
                        String msg = jsonObject.getString("msg");
                        /** 消失 */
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
            public void uploadProgress(Progress progress1) {
                super.uploadProgress(progress1);
                long totalSize = progress1.totalSize;
                long currentSize = progress1.currentSize;
                // Scales this request to 0–80; for example, 512 of 1024 bytes gives 0.5 × 80 = 40.
                upload_1_percent = (int) (1.0f * currentSize / totalSize * 80);
                MLog.i(TAG, "upload_1_uploadProgress: " + upload_1_percent);
                /** 显示进度 */
                setUploadStatusDialogPercent(position, total, upload_1_percent);
            }
        });
    }

    private void addFile(int position, int total, ArrayList<CoursewareUploadBean> fileUploadList, String fileInfoId, String filename) {
        // The second request registers the uploaded file as courseware in the open folder.
        PostRequest<String> upload2 = OkGo.post(NetworkUrl.platformUrl + "collegesmartclass/api/v1/courseware/add");
        upload2.params("fileId", fileInfoId);
        upload2.params("filename", filename);
        /** 文件夹id */
        String foldId = "";
        if (curFragmentBean != null) {
            foldId = curFragmentBean.getmFoldId();
        }
        // The folder id is sent only when it is non-empty. The root's id is "0", so it is sent at
        // the root too.
        if (!TextUtils.isEmpty(foldId)) {
            upload2.params("parentFolderId", foldId);
        }
        upload2.params("token", NewUserInfo.getInstance().getToken());
        upload2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MLog.i(TAG, "upload_2_onSuccess: " + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Moves to the next file until position + 1 reaches total. With 3 files,
                        // positions 0, 1 and 2 run, and after 2 the dialog closes with a success
                        // message.
                        if (position + 1 < total) {
                            /** 还有文件上传 */
                            uploadFile(position + 1, total, fileUploadList);
                        } else {
                            /** 全部上传完毕 */
                            dissmissUploadStatusDialog();
                            ToastUtil.init().showMessage(mContext, "上传成功");
                            refreshData();
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        /** 消失 */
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
                // A failure here ends the chain at the current file; earlier files are not
                // retried.
                super.onError(response);
                dissmissUploadStatusDialog();
                ToastUtil.init().showMessage(mContext, "上传失败");
            }

            @Override
            public void uploadProgress(Progress progress2) {
                super.uploadProgress(progress2);
                long totalSize = progress2.totalSize;
                long currentSize = progress2.currentSize;
                // Adds 0–10 on top of the last first-part value. With the first part at 80 and
                // half of this request sent, 80 + 5 = 85 is shown.
                upload_2_percent = (int) (1.0f * currentSize / totalSize * 10);
                MLog.i(TAG, "upload_2_uploadProgress: " + upload_2_percent);
                /** 显示进度 */
                setUploadStatusDialogPercent(position, total, upload_1_percent + upload_2_percent);
            }
        });
    }

    private void toFileChooseActivity() {
        // The result returns to onActivityResult under WENDANG_REQUESTCODE.
        FileChooseActivity.call(mContext, this, WENDANG_REQUESTCODE);
    }

    private void toPhotoActivity() {
        // Started for a result under PICTURE_REQUESTCODE; the selected paths come back in
        // "extra_result_selection_path".
        Intent intent = new Intent(mContext, PhotoActivity.class);
        intent.putExtra("selectSize", 5);
        intent.putExtra("capture", true);
        intent.putExtra("mimeType", 2);
        startActivityForResult(intent, PICTURE_REQUESTCODE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stack's references to the folder beans and their list fragments when the
        // fragment is destroyed.
        fragmentStack.clear();
    }

    /**
     * Number of open folders, root included; 1 means the root is on screen.
     */
    public int getFragmentStackSize() {
        return fragmentStack.size();
    }
}
