/*
 * Shows one folder level of a teacher's courseware as a paged list with pull-to-refresh and
 * load-more, and lets the teacher open folders, preview items, rename, delete and publish them to
 * a course and class. Listing, deleting, renaming and fetching the teacher's courses go through
 * the presenter, which answers through the after... callbacks; publishing is posted directly with
 * OkGo. Each item action first stores the row's adapter position in selectPosition, and the later
 * callbacks and the publish request read dataList at that index, so it must be set before each
 * request. The from argument records which factory built the fragment; it is passed to the adapter
 * and decides whether a successful publish leaves the screen.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.courseware;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.CourseWareListAdapter;
import com.evdatec.eduaiclass.bean.CourseWareBean;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.contract.CourseWareListContract;
import com.evdatec.eduaiclass.ui.activity.courewaredetail.CourseWareDetailActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.MyCoursewareActivity;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.view.DeleteDialog;
import com.evdatec.eduaiclass.view.MoreDialog;
import com.evdatec.eduaiclass.view.PublishDialog;
import com.evdatec.eduaiclass.view.PublishProgressDialog;
import com.evdatec.eduaiclass.view.RenameDialog;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.NetworkUrl;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MVP view: user actions call the presenter, and the presenter reports each result
 * back through one of the four after... methods.
 */
public class CourseWareListFragment extends BaseMvpFragment<CourseWareListPresenterImpl> implements CourseWareListContract.CourseWareListView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private CourseWareListAdapter courseWareListAdapter;

    /**
     * One-based page number: reset to 1 on refresh, raised by load-more, and lowered again when a
     * load-more request fails.
     */
    private int page = 1;
    private int pageline = 10;
    /**
     * Search keyword and type filter sent with every list request; both start empty and are
     * changed only through refreshData.
     */
    private String coursewareName = "";
    private String type = "";
    /**
     * Default folder id, replaced in initData by the value passed to newInstance.
     */
    private String mFoldId = "0";
    private String courseId = "";//课程编号
    private String classId = "";//班级编号

    /**
     * Decides whether a list result replaces dataList and ends the refresh, or is appended and
     * ends the load-more.
     */
    private boolean isRefresh = true;
    /**
     * Name typed in the rename dialog, without extension, kept so afterRenameCourseWare can
     * rebuild the shown name once the server accepts it.
     */
    private String fileNewName = "";

    /**
     * Rows in adapter order, so an adapter position such as selectPosition indexes straight into
     * this list.
     */
    private ArrayList<CourseWareBean> dataList = new ArrayList<>();
    private ArrayList<TeacherCourseBean> courseList = new ArrayList<>();

    /**
     * Adapter position of the row last acted on; the delete, rename, publish and folder-flag
     * handlers all read dataList at this index.
     */
    private int selectPosition = 0;

    private MoreDialog moreDialog;
    private DeleteDialog deleteDialog;
    private RenameDialog renameDialog;

    private PublishDialog publishDialog;//发布
    private Gson gson = new Gson();

    /**
     * Item count reported by the server on the last successful list load, lowered by one locally
     * after each successful delete.
     */
    private int total = 0;

    private int from;//from==0 由 newInstance(String foldId) 创建，from==1 由 newInstance(String foldId, String courseId, String classId) 创建

    /**
     * Builds the fragment with only a folder id, so courseId and classId are not put in the
     * arguments and getString returns null for them in initData.
     */
    public static CourseWareListFragment newInstance(String foldId) {
        Bundle bundle = new Bundle();
        bundle.putString("foldId", foldId);
        bundle.putInt("from", 0);
        CourseWareListFragment fragment = new CourseWareListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment with a course and class, which onPublishToGuidance then publishes to
     * without showing the course picker.
     */
    public static CourseWareListFragment newInstance(String foldId, String courseId, String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("foldId", foldId);
        bundle.putString("courseId", courseId);
        bundle.putString("classId", classId);
        bundle.putInt("from", 1);
        CourseWareListFragment mFragment = new CourseWareListFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void initView(View view) {
        refresh_layout.setOnRefreshListener(refreshLayout -> onRefresh());
        refresh_layout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
    }

    @Override
    public CourseWareListPresenterImpl injectPresenter() {
        return new CourseWareListPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_course_ware_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments set by one of the newInstance factories.
        from = getArguments().getInt("from", 0);
        mFoldId = getArguments().getString("foldId");
        courseId = getArguments().getString("courseId");
        classId = getArguments().getString("classId");
        //publish
        publishProgressDialog = new PublishProgressDialog(mContext);

        initRecyclerView();
        // First load of page 1 runs as soon as the list is set up.
        onRefresh();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        courseWareListAdapter = new CourseWareListAdapter(from, new CourseWareListAdapter.OnCourseWareListAdapterItemClickListener() {
            @Override
            public void onAdapterOpenFolder(CourseWareBean courseWareBean, int position) {
                selectPosition = position;
                // Folder navigation goes through the static Constant.coursewareParent; the
                // folder's name and id are handed to addFragment only when that holder is a
                // CourseWareFragment or a MyCoursewareActivity, and otherwise the tap does
                // nothing.
                if (null != Constant.coursewareParent) {
                    if (Constant.coursewareParent instanceof CourseWareFragment) {
                        ((CourseWareFragment) Constant.coursewareParent).addFragment(courseWareBean.getCoursewareName(), courseWareBean.getCoursewareId());
                    } else if (Constant.coursewareParent instanceof MyCoursewareActivity) {
                        ((MyCoursewareActivity) Constant.coursewareParent).addFragment(courseWareBean.getCoursewareName(), courseWareBean.getCoursewareId());
                    }
                }

            }

            @Override
            public void onAdapterPreviewClick(CourseWareBean courseWareBean, int position) {
                selectPosition = position;
                CourseWareDetailActivity.call(mContext, courseWareBean.getCoursewareId(), courseWareBean.getCoursewareName());
            }

            @Override
            public void onAdapterMoreClick(CourseWareBean courseWareBean, int position) {
                selectPosition = position;
                showMoreDialog(courseWareBean);
            }

            @Override
            public void onPublishToGuidance(CourseWareBean courseWareBean, int mSelectPositon) {
                // Publishes straight to the course and class given at creation, with no course
                // dialog.
                selectPosition = mSelectPositon;
                publishCourseWare(courseId, classId);
            }
        });
        recyclerview.setAdapter(courseWareListAdapter);
    }


    //发布到课程对话框==========
    private PublishProgressDialog publishProgressDialog;
    private int upload_percent;

    private void showPublishProgressDialog() {
        if (publishProgressDialog != null) {
            publishProgressDialog.show();
        }
    }

    private void dismissPublishProgressDialog() {
        if (publishProgressDialog != null) {
            publishProgressDialog.dismiss();
        }
    }

    private void setPublishProgressDialogProgress(int percent) {
        if (publishProgressDialog != null) {
            publishProgressDialog.setProgress(percent);
        }
    }

    public void showMoreDialog(CourseWareBean courseWareBean) {
        // The dialog is built once and reused; its callbacks get the bean that setCourseWareBean
        // stored on it, which is replaced each time the dialog is shown.
        if (moreDialog == null) {
            moreDialog = new MoreDialog(mContext, new MoreDialog.OnMoreDialogCallBack() {
                @Override
                public void onPublishClick(CourseWareBean courseWareBean) {
                    if (mPresenter != null) {
                        // Publishing starts by loading the teacher's courses; the answer arrives
                        // in afterGetTeacherListMyCourse, which then opens the publish dialog.
                        mPresenter.getTeacherListMyCourse("", NewUserInfo.getInstance().getToken());
                    }
                }

                @Override
                public void onRenameClick(CourseWareBean courseWareBean) {
                    showRenameDialog(courseWareBean);
                }

                @Override
                public void onDeleteClick(CourseWareBean courseWareBean) {
                    //文件夹内有文件，不能删除
                    if (courseWareBean.getFileFlag() == 2 && courseWareBean.isFolderHasFile()) {
                        ToastUtil.init().showMessage(mContext, "文件夹内有资源，不能删除");
                    } else {
                        showDeleteDialog(courseWareBean);
                    }
                }
            });
        }
        moreDialog.show();
        moreDialog.setCourseWareBean(courseWareBean);
    }

    private void showDeleteDialog(CourseWareBean courseWareBean) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteDialog(mContext, new DeleteDialog.OnDeleteDialogCallBack() {
                @Override
                public void onDeleteClick(CourseWareBean courseWareBean) {
                    if (mPresenter != null) {
                        mPresenter.deleteCourseWare(courseWareBean.getCoursewareId(), NewUserInfo.getInstance().getToken());
                    }
                }
            });
        }
        deleteDialog.show();
        deleteDialog.setCourseWareBean(courseWareBean);
    }

    private void showRenameDialog(CourseWareBean courseWareBean) {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(mContext, new RenameDialog.OnRenameDialogCallBack() {
                @Override
                public void onSureClick(String newName, CourseWareBean courseWareBean) {
                    fileNewName = newName;
                    if (mPresenter != null) {
                        // The extension is put back before sending: "notes" with extension "pdf"
                        // is sent as "notes.pdf".
                        mPresenter.renameCourseWare(courseWareBean.getCoursewareId(), newName + "." + courseWareBean.getExtension(), NewUserInfo.getInstance().getToken());
                    }
                }
            });
        }
        renameDialog.show();
        if (courseWareBean != null) {
            String name = courseWareBean.getCoursewareName();
            // Strips the extension for editing: "notes.pdf" with extension "pdf" shows "notes";
            // replace removes every ".pdf" in the name, not only the last one.
            name = name.replace("." + courseWareBean.getExtension(), "");
            renameDialog.setContent(name);
        }
        renameDialog.setCourseWareBean(courseWareBean);
    }

    private void showPublishDialog(ArrayList<TeacherCourseBean> courseList) {
        if (publishDialog == null) {
            publishDialog = new PublishDialog(mContext, new PublishDialog.OnPublishDialogSureClickCallBack() {
                @Override
                public void onPublishDialogSureClick(String courseId, String classId) {
                    // Uses the course and class picked in the dialog; the item published is still
                    // dataList at selectPosition.
                    publishCourseWare(courseId, classId);
                }
            });
        }
        publishDialog.show();
        publishDialog.setCourseData(courseList);
    }

    /**
     * Sets the has-files flag of the row at selectPosition, true for any nonzero count; with an
     * empty list nothing changes.
     */
    public void setTotal(int foldHasFile) {
        if (dataList.size() > 0) {
            dataList.get(selectPosition).setFolderHasFile(foldHasFile != 0);
        }
    }

    /**
     * Stores the new filters and reloads from page 1.
     */
    public void refreshData(String keyword, String coursewareType) {
        coursewareName = keyword;
        type = coursewareType;
        onRefresh();
    }

    public int getTotal() {
        return total;
    }

    private void onRefresh() {
        isRefresh = true;
        if (refresh_layout != null) {
            // Turns load-more back on, since a previous load may have switched it off after all
            // rows were shown.
            refresh_layout.setNoMoreData(false);
        }
        // The request is sent only when a presenter exists; page and isRefresh are reset either
        // way.
        page = 1;
        if (mPresenter != null) {
            if (recyclerview != null) {
                // Jumps to the top so the replaced list is shown from its first row.
                recyclerview.scrollToPosition(0);
            }
            mPresenter.getCourseWareList(coursewareName, page, pageline, type, mFoldId);
        }
    }

    private void onLoadMore() {
        isRefresh = false;
        // The page is raised before the request; afterGetCourseWareList lowers it again if the
        // request fails.
        page++;
        if (mPresenter != null) {
            mPresenter.getCourseWareList(coursewareName, page, pageline, type, mFoldId);
        }
    }

    @Override
    public void afterGetCourseWareList(boolean success, String msg, ArrayList<CourseWareBean> mDataList, int totalFromNet) {
        if (success) {
            if (isRefresh) {
                // The old rows are cleared only after a successful refresh, so a failed refresh
                // leaves the current list on screen.
                dataList.clear();
                refresh_layout.finishRefresh(true);
            } else {
                refresh_layout.finishLoadMore(true);
            }
            total = totalFromNet;
            dataList.addAll(mDataList);
            if (dataList.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);

                // Example: with a total of 23 and 10 rows per page, the list reaches 23 rows after
                // page 3 and load-more is switched off.
                if (dataList.size() == totalFromNet) {
                    refresh_layout.setNoMoreData(true);
                }
                // The adapter is refreshed only when rows exist; for an empty result only the
                // empty view is shown.
                courseWareListAdapter.refreshData(dataList);
            }
        } else {
            if (isRefresh) {
                refresh_layout.finishRefresh(false);
            } else {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again.
                page--;
                refresh_layout.finishLoadMore(false);
            }
            ToastUtil.init().showMessage(mContext, msg);
        }
    }

    @Override
    public void afterDeleteCourseWare(boolean success, String msg) {
        ToastUtil.init().showMessage(mContext, msg);
        if (success) {
            //移除
            dataList.remove(selectPosition);
            total--;
            courseWareListAdapter.refreshOneDataRemove(dataList, selectPosition);
            // A total of zero shows the empty view; if items remain on the server but every loaded
            // row was deleted, the list reloads from page 1 to fetch them.
            if (total == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else if (dataList.size() == 0) {
                onRefresh();
            }
        }
    }

    @Override
    public void afterRenameCourseWare(boolean success, String msg) {
        ToastUtil.init().showMessage(mContext, msg);
        if (success) {
            // The row is updated in place with the saved name plus its extension instead of
            // reloading the list.
            CourseWareBean courseWareBean = dataList.get(selectPosition);
            courseWareBean.setCoursewareName(fileNewName + "." + courseWareBean.getExtension());
            courseWareListAdapter.refreshOneDataChange(dataList, selectPosition);
        }
    }

    @Override
    public void afterGetTeacherListMyCourse(boolean success, String msg, ArrayList<TeacherCourseBean> mDataList) {
        if (success) {
            // The course list is replaced on each fetch, so the dialog never shows stale or
            // doubled courses.
            courseList.clear();
            courseList.addAll(mDataList);
            showPublishDialog(courseList);
        } else {
            ToastUtil.init().showMessage(mContext, msg);
        }
    }


    private void publishCourseWare(String courseId, String classId) {
        // Sends the course ids, class ids and the selected row's courseware id; the token is added
        // afterwards.
        PostRequest<String> request = OkGo.<String>post(NetworkUrl.platformUrl + "collegesmartclass/api/v1/courseware/publish")
                .params("courseIds", courseId)
                .params("virtualClassIds", classId)
                .params("coursewareId", dataList.get(selectPosition).getCoursewareId());
        Log.i("publish", "publishCourseWare: params=" + gson.toJson(request.getParams()));
        // token 不写入日志
        request.params("token", NewUserInfo.getInstance().getToken());
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showPublishProgressDialog();
                // Progress starts from zero for each publish request.
                upload_percent = 0;
            }

            @Override

            public void onSuccess(Response<String> stringResponse) {
                MLog.i("publish", "upload_onSuccess: " + stringResponse.body());
                try {
                    JSONObject jsonObject = new JSONObject(stringResponse.body());
                    // Code 0 means success; any other code, or a body that is not JSON with an
                    // integer code, takes the failure path.
                    int code = jsonObject.getInt("code");
                    switch (code) {
                        case 0:
                            dismissPublishProgressDialog();
                            ToastUtil.init().showMessage(mContext, "发布成功");
                            // A fragment built with a course and class closes its screen through a
                            // back press after a successful publish.
                            if (from == 1) {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                            break;
                        default: {
                            publishError();
                        }
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    publishError();
                }
            }

            @Override
            public void onError(Response<String> stringResponse) {
                super.onError(stringResponse);
                publishError();
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                long totalSize = progress.totalSize;
                long currentSize = progress.currentSize;
                float percent = 1.0f * currentSize / totalSize;
                upload_percent = (int) (80 * percent);
                MLog.i("publish", "upload_1_uploadProgress: " + upload_percent);
                setPublishProgressDialogProgress(upload_percent);
            }
        });
    }

    /**
     * Shared failure path for error codes, bad responses and network errors: close the progress
     * dialog and show a failure message.
     */
    private void publishError() {
        dismissPublishProgressDialog();
        ToastUtil.init().showMessage(mContext, "发布失败");
    }

    @Override
    public void onDestroy() {
        // Both lists are emptied when the fragment is destroyed.
        super.onDestroy();
        if (dataList != null) {
            dataList.clear();
        }
        if (courseList != null) {
            courseList.clear();
        }
    }
}
