/*
 * Shows the students of one class in a course and, for users whose type is not 2, lets them rename
 * the class, invite students and remove students one at a time or in a batch. `call` passes four
 * extras. `initData` reads them, fills the header, builds the indexed list adapter and asks the
 * presenter for the roster. The presenter answers through `afterGetStuList`,
 * `afterVirtualClassSave` and `quitStudentFromClass`, which redraw the count, the empty state and
 * the list. The dialogs are created on first use and reused, and `selectStudentList` mirrors the
 * adapter's checked rows for the batch remove button. Pressing back returns the current class name
 * and, once a roster has loaded, the student count to the caller.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.StudentAdapter;
import com.evdatec.eduaiclass.bean.ClassInfoBean;
import com.evdatec.eduaiclass.bean.StudentInfoBean;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.eduaiclass.contract.StudentListContract;
import com.evdatec.eduaiclass.ui.activity.teachercourse.InviteStudentActivity;
import com.evdatec.eduaiclass.view.CourseClassRenameDialog;
import com.evdatec.eduaiclass.view.RemoveSingleStudentDialog;
import com.evdatec.eduaiclass.view.RemovebatchStudentDialog;
import com.evdatec.eduaiclass.view.StudentManageDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.ToastUtil;
import com.evdatec.library_base.util.statusBar.StatusBarHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import me.yokeyword.indexablerv.IndexableLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentListActivity extends BaseMvpActivity<StuListPresenterImpl> implements StudentListContract.StuListView {
    final String TAG = "StudentListActivity";
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_select_bottomview)
    RelativeLayout llSelectBView;
    @BindView(R.id.ll_nostu)
    LinearLayout llNostu;
    @BindView(R.id.idx_layout)
    IndexableLayout idxLayout;
    @BindView(R.id.tv_classname)
    TextView tvClassName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_coursename)
    TextView tvCourseName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_selectnum)
    TextView tv_selectnum;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    String courseName;
    String classId;
    String className;
    String courseid;
    /**
     * Starts as an empty list from initIndexLayout and is then replaced by the server's list in
     * setStudentView, so it may become null when the response has no students.
     */
    ArrayList<StudentInfoBean> studentInfoBeans;
    /**
     * Copy of the adapter's checked students, replaced on every check change and cleared when
     * batch mode starts; the remove button refuses to open its dialog while this is empty.
     */
    private ArrayList<StudentInfoBean> selectStudentList = new ArrayList<>();
    StudentAdapter studentAdapter;
    /**
     * Last non-null class response; onBackPressed reads its student count, so the count is only
     * returned after one has arrived.
     */
    ClassInfoBean classInfoBean;

    /**
     * Each dialog is built lazily on first show and then reused, so its callback is created only
     * once per activity.
     */
    private StudentManageDialog studentManageDialog;
    private CourseClassRenameDialog courseClassRenameDialog;
    private RemovebatchStudentDialog removebatchStudentDialog;
    private RemoveSingleStudentDialog removeSingleStudentDialog;

    /**
     * The caller receives the result set in onBackPressed under the keys "className" and
     * "studentNum".
     */
    public static void call(Activity activity, String courseName, String courseId, String className, String classId, int requestCode) {
        Intent intent = new Intent(activity, StudentListActivity.class);
        intent.putExtra("coursename", courseName);
        intent.putExtra("courseid", courseId);
        intent.putExtra("classname", className);
        intent.putExtra("classid", classId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the other overload, but started without a request code, so no result reaches
     * the caller.
     */
    public static void call(Context activity, String courseName, String courseId, String className, String classId) {
        Intent intent = new Intent(activity, StudentListActivity.class);
        intent.putExtra("coursename", courseName);
        intent.putExtra("courseid", courseId);
        intent.putExtra("classname", className);
        intent.putExtra("classid", classId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        StatusBarHelper.init().setStautsBarColor(activity, Color.parseColor("#5A93FF"), 0);
        // The invite entry is hidden for type 2 users and shown for everyone else.
        if (NewUserInfo.getInstance().getType() == 2) {/*学生*/
            tvInvite.setVisibility(View.GONE);
        } else {/*老师*/
            tvInvite.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_student_list;
    }

    @Override
    public StuListPresenterImpl injectPresenter() {
        return new StuListPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the extras must be read before the header is filled and before the
        // request uses classId and courseid, and the adapter must exist before any response
        // reaches setStudentView.
        getIntentData();
        setViewInfo();
        initIndexLayout();
        if (mPresenter != null) mPresenter.getStudentList(classId, courseid, NewUserInfo.getInstance().getToken(), TAG);
    }

    /**
     * 返回事件
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // className may differ from the extra that was passed in, because a successful rename
        // replaces it.
        intent.putExtra("className", className);
        if (classInfoBean != null) {
            intent.putExtra("studentNum", classInfoBean.getVirtualClassStudentCount());
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    @OnClick({
            R.id.ll_back,
            R.id.ll_more,
            R.id.tv_remove,
            R.id.tv_back_bottom,
            R.id.tv_invite

    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回事件
                this.onBackPressed();
                break;
            case R.id.tv_remove: {
                //批量删除
                if (selectStudentList.size() == 0) {
                    ToastUtil.init().showMessage(activity, "请选择要移除的学生");
                } else {
                    showRemovebatchStudentDialog();
                }
                break;
            }
            case R.id.ll_more:
                // Empty id and name mean the menu was opened from the header rather than from a
                // student row.
                showStudentManageDialog("", "");
                break;
            case R.id.tv_back_bottom: {
                // Leaves batch mode with the same adapter flags and hidden selection bar that a
                // successful removal sets.
                studentAdapter.setCheckAndrMoreable(false, true);
                llSelectBView.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_invite: {
                InviteStudentActivity.call(activity, courseName, courseid, className, classId);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends a JSON body built by Gson from three keys, for example
     * {"classId":"c1","className":"New name","courseId":"k9"}; the reply arrives in
     * afterVirtualClassSave.
     */
    private void renameClassName(String newClassName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("className", newClassName);
        map.put("courseId", courseid);
        Log.i(TAG, "修改班级名称: requestBody=" + newClassName + "," + newClassName.length());
        Log.i(TAG, "修改班级名称: requestBody=" + map.toString() + "  url=collegesmartclass/api/v1/virtual-class/save");
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        if (mPresenter != null) mPresenter.virtualClassSave(requestBody, NewUserInfo.getInstance().getToken());
    }

    /**
     * 移除学生
     *
     * @param studentId
     */
    private void removeStudent(String studentId) {
        // Each call removes one student id; the outcome is delivered to quitStudentFromClass.
        if (mPresenter != null) mPresenter.quitStudentFromClass(courseid, studentId, classId, NewUserInfo.getInstance().getToken());
    }

    /*批量移除学生*/
    private void showRemovebatchStudentDialog() {
        if (removebatchStudentDialog == null) {
            removebatchStudentDialog = new RemovebatchStudentDialog(activity, new RemovebatchStudentDialog.OnRemovebatchStudentDialogCallBack() {
                @Override
                public void onRemoveBatchStudent(String studentId) {
                    removeStudent(studentId);
                }
            });
        }
        removebatchStudentDialog.show();
        // The reused dialog gets the current selection every time it is shown, not only when it is
        // first built.
        removebatchStudentDialog.setUserData(selectStudentList);
    }

    /*单个移除学生*/

    private void showRemoveSingleStudentDialog(String userId, String nickName) {
        if (removeSingleStudentDialog == null) {
            removeSingleStudentDialog = new RemoveSingleStudentDialog(activity, new RemoveSingleStudentDialog.OnRemoveSingleStudentDialogCallBack() {
                @Override
                public void onRemoveSingleStudent(String studentId) {
                    removeStudent(studentId);
                }
            });
        }
        removeSingleStudentDialog.show();
        // Because the dialog is reused, the student's id and name are set again on each show.
        removeSingleStudentDialog.setUserData(userId, nickName);
    }

    private void showCourseClassRenameDialog() {
        if (courseClassRenameDialog == null) {
            courseClassRenameDialog = new CourseClassRenameDialog(activity, new CourseClassRenameDialog.OnCourseClassRenameDialogCallBack() {
                @Override
                public void onSureClick(String className, int position, VirtualClassVOSBean vitualClassVOSBean) {
                    renameClassName(className);
                }
            });
        }
        courseClassRenameDialog.show();
        // Position 0 and a null bean are passed because this screen edits only its own class; the
        // callback uses only the entered name.
        courseClassRenameDialog.setData(0, null);
        courseClassRenameDialog.setClassRename(className);
    }

    private void showStudentManageDialog(String userId, String nickName) {
        if (studentManageDialog == null) {
            studentManageDialog = new StudentManageDialog(activity, new StudentManageDialog.OnStudentManageDialogCallBack() {
                @Override
                public void renameClassName() {
                    showCourseClassRenameDialog();
                }

                @Override
                public void inviteStudent() {
                    InviteStudentActivity.call(activity, courseName, courseid, className, classId);
                }

                @Override
                public void removeBatchStudents() {
                    // Entering batch mode clears every loaded student's check flag, the counter
                    // and the selection, so an earlier selection does not carry over.
                    if (studentInfoBeans != null) for (StudentInfoBean studentInfoBean : studentInfoBeans) {
                        studentInfoBean.setCheck(false);
                    }
                    tv_selectnum.setText("0");
                    selectStudentList.clear();
                    studentAdapter.setCheckAndrMoreable(true, false);
                    llSelectBView.setVisibility(View.VISIBLE);
                }

                @Override
                public void removeSingleStudent(String userId, String nickName) {
                    showRemoveSingleStudentDialog(userId, nickName);
                }
            });
        }
        studentManageDialog.show();
        studentManageDialog.setUserData(userId, nickName);
    }



    private void initIndexLayout() {
        studentInfoBeans = new ArrayList<>();
        // Any user type other than 2 gets the management controls on each row.
        boolean canManage = (NewUserInfo.getInstance().getType() != 2 ? true : false);
        studentAdapter = new StudentAdapter(false, canManage, new StudentAdapter.IndexClickInf() {
            @Override
            public void onClickMore(StudentInfoBean student) {
                // Uses the username and falls back to the nickname when the username is null or
                // empty.
                String studentName = TextUtils.isEmpty(student.getUsername()) ? student.getNickname() : student.getUsername();
                showStudentManageDialog(student.getUserId(), studentName);
            }

            @Override
            public void onClickCheck(ArrayList<StudentInfoBean> selectlist) {
                // The list is replaced rather than appended to, so it matches the adapter's
                // selection exactly; three checked rows show "3".
                selectStudentList.clear();
                selectStudentList.addAll(selectlist);
                tv_selectnum.setText("" + selectStudentList.size());
            }
        });
        LinearLayoutManager layoutmanger = new LinearLayoutManager(this);
        idxLayout.setLayoutManager(layoutmanger);
        idxLayout.setAdapter(studentAdapter);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without an intent all four fields stay null, and the roster request is then sent with
        // null ids.
        if (intent == null) return;
        courseName = intent.getStringExtra("coursename");
        classId = intent.getStringExtra("classid");
        className = intent.getStringExtra("classname");
        courseid = intent.getStringExtra("courseid");
    }

    private void setViewInfo() {
        tvClassName.setText(className);
        tvCourseName.setText(courseName);
        // The count stays blank until the roster response arrives.
        tvNum.setText("");
        if (NewUserInfo.getInstance().getType() == 2) {
            llMore.setVisibility(View.GONE);
            tvTitle.setText("学生名单");
        } else {
            llMore.setVisibility(View.VISIBLE);
            tvTitle.setText("学生管理");
        }
    }

    private void setStudentView() {
        // Needs classInfoBean to be non-null; both callers assign a non-null value first. For
        // example, 12 students show "12人" and are handed to the adapter, while a null or empty
        // list shows the empty state.
        studentInfoBeans = classInfoBean.getStudentList();
        if (studentInfoBeans == null || studentInfoBeans.size() <= 0) {
            llNostu.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            tvNum.setText("0人");
        } else {//有学生
            tvNum.setText(studentInfoBeans.size() + "人");
            llNostu.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            studentAdapter.setDatas(studentInfoBeans);
        }
    }

    @Override
    public void afterGetStuList(boolean success, String errorMessage,ClassInfoBean classInfoBean) {
        if (success) {
            // A successful reply with no body is shown as an empty class, and the previous
            // classInfoBean is kept.
            if (classInfoBean == null) {
                tvNum.setText("0人");
                llNostu.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                return;
            }
            this.classInfoBean = classInfoBean;
            setStudentView();
        } else {
            // Shows the server's message when there is one, otherwise a fixed fallback text.
            ToastManager.showShort(TextUtils.isEmpty(errorMessage) ? "获取学生列表信息失败" : errorMessage);
        }
    }

    @Override
    public void afterVirtualClassSave(boolean success, String message, String extra, String content) {
        // The message is shown whether or not the save succeeded.
        ToastUtil.init().showMessage(activity, message);
        if (success) {
            // extra is taken as the saved name and kept, so the back result and the next rename
            // dialog both use it.
            className = extra;
            tvClassName.setText(extra);
        }
    }

    @Override
    public void quitStudentFromClass(boolean success, String message, ClassInfoBean classInfoBean) {
        // The message is shown on failure as well as on success.
        ToastManager.showShort(message);

        if (success) {
            // Any successful removal ends batch mode, whether it came from the single or the batch
            // dialog.
            studentAdapter.setCheckAndrMoreable(false, true);
            llSelectBView.setVisibility(View.GONE);
            if (classInfoBean == null) {
                tvNum.setText("0人");
                llNostu.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                return;
            }
            this.classInfoBean = classInfoBean;
            // Asks for a fresh roster and meanwhile draws the class info returned by the removal;
            // the fetched roster later replaces it through afterGetStuList.
            if (mPresenter != null) mPresenter.getStudentList(classId, courseid, NewUserInfo.getInstance().getToken(), TAG);
            setStudentView();
        }
    }
}
