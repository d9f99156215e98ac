/*
 * Lets a teacher rename or delete a course and add, rename or delete its virtual classes, then
 * returns the result to the fragment that opened it. The course arrives as an extra through
 * call(), and dialogs collect each choice. Each choice becomes a presenter request whose after*
 * callback updates mCourseBean and the list. Adds and renames send the whole course with all its
 * classes through getRequestBody, and on success the course is fetched again and redrawn by
 * setPageData. Leaving through onBackPressed returns RESULT_OK with the current bean, its position
 * and the deletion flag.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.CourseManagerClassAdapter;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.eduaiclass.contract.CourseManagerContract;
import com.evdatec.eduaiclass.view.CourseClassDeleteDialog;
import com.evdatec.eduaiclass.view.CourseClassRenameDialog;
import com.evdatec.eduaiclass.view.CourseManagerAddClassDialog;
import com.evdatec.eduaiclass.view.TeacherEditClassDialog;
import com.evdatec.eduaiclass.view.TeacherEditCourceDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseManagerActivity extends BaseMvpActivity<CourseManagerPresenterImpl> implements CourseManagerContract.CourseManagerView {
    @BindView(R.id.tv_courser_name)
    TextView tv_courser_name;
    @BindView(R.id.rv_class)
    RecyclerView rv_class;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private CourseManagerClassAdapter courseManagerClassAdapter;
    private CourseManagerAddClassDialog courseManagerAddClassDialog;
    private TeacherEditCourceDialog teacherEditCourceDialog;
    private TeacherEditClassDialog teacherEditClassDialog;
    private CourseClassRenameDialog courseClassRenameDialog;
    private CourseClassDeleteDialog courseClassDeleteDialog;
    
    /**
     * Set only after the course deletion succeeds, and returned in onBackPressed's result.
     */
    private boolean isCourseDelete = false;
    /**
     * The course being edited. A successful add or rename replaces it with the fetched copy, and a
     * class deletion edits its class list in place.
     */
    private TeacherCourseBean mCourseBean;
    /**
     * Not used here; it is echoed back unchanged so the caller can find its own entry.
     */
    private int coursePosition;
    
    private Gson gson = new Gson();
    
    /**
     * Started from the fragment, so the result arrives in that fragment's onActivityResult. The
     * bean travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void call(Context context, Fragment fragment, int coursePosition, TeacherCourseBean mCourseBean, int requestCode) {
        Intent intent = new Intent(context, CourseManagerActivity.class);
        intent.putExtra("coursePosition", coursePosition);
        intent.putExtra("courseBean", mCourseBean);
        fragment.startActivityForResult(intent, requestCode);
    }
    
    @Override
    public int initLayoutId() {
        return R.layout.activity_course_manager;
    }

    @Override
    public CourseManagerPresenterImpl injectPresenter() {
        return new CourseManagerPresenterImpl();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent.
        coursePosition = getIntent().getIntExtra("coursePosition", 0);
        // The bean must be present, because setPageData reads its name without a null check.
        mCourseBean = (TeacherCourseBean) getIntent().getSerializableExtra("courseBean");
        rv_class.setLayoutManager(new LinearLayoutManager(activity));
        // The three-dot button on a class row opens the edit-class dialog for that row.
        courseManagerClassAdapter = new CourseManagerClassAdapter(new CourseManagerClassAdapter.OnCourseManagerClassAdapterItemClickListener() {
            @Override
            public void onCourseManagerClassAdapterThreePointClick(int position, VirtualClassVOSBean classVOSBean) {
                showTeacherEditClassDialog(position, classVOSBean);
            }
        });
        rv_class.setAdapter(courseManagerClassAdapter);
        setPageData();
    }
    
    /**
     * Shows the course name, then either the class list or the placeholder. A null or empty list
     * only hides the RecyclerView, so the adapter keeps its old rows.
     */
    private void setPageData() {
        tv_courser_name.setText(mCourseBean.getCourseName());
        List<VirtualClassVOSBean> virtualClassVOSBeanList = mCourseBean.getVirtualClassVOS();
        if (virtualClassVOSBeanList != null && virtualClassVOSBeanList.size() != 0) {
            ll_no_data.setVisibility(View.GONE);
            rv_class.setVisibility(View.VISIBLE);
            courseManagerClassAdapter.refreshData(virtualClassVOSBeanList);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            rv_class.setVisibility(View.GONE);
        }
    }

    /**
     * The type goes to the presenter unchanged: callers use 2 to add a class, 0 to rename the
     * course and 1 to rename a class. Nothing is sent when the presenter or the bean is null.
     */
    private void manageCourse(String classNmae, int type) {
        if (mPresenter != null && mCourseBean != null) {
            mPresenter.courseManager(getRequestBody(classNmae), NewUserInfo.getInstance().getToken(), type);
        }
    }

    private void showCourseManagerAddClassDialog() {
        // Each dialog is built on first use and reused; its callback is fixed at that time.
        if (courseManagerAddClassDialog == null) {
            courseManagerAddClassDialog = new CourseManagerAddClassDialog(activity, new CourseManagerAddClassDialog.OnCourseManagerAddClassDialogCallBack() {
                @Override
                public void onSureClick(String className) {
                    // A non-empty name makes getRequestBody add a new-class entry in front of the
                    // existing ones.
                    manageCourse(className, 2);
                }
            });
        }
        courseManagerAddClassDialog.show();
    }

    private void showTeacherEditCourceDialog() {
        if (teacherEditCourceDialog == null) {
            teacherEditCourceDialog = new TeacherEditCourceDialog(activity, new TeacherEditCourceDialog.OnTeacherEditCourceDialogCallBack() {
                @Override
                public void renameCourse() {
                    // Type 0 with no class bean selects a course rename.
                    showCourseClassRenameDialog(0, null);
                }

                @Override
                public void deleteCourse() {
                    // Type 0 with the course bean selects course deletion; position is unused.
                    showCourseClassDeleteDialog(0, mCourseBean, null, 0);
                }
            });
        }
        teacherEditCourceDialog.show();
    }

    private void showTeacherEditClassDialog(int position, VirtualClassVOSBean classVOSBean) {
        if (teacherEditClassDialog == null) {
            // Built only once, so the callbacks rely on the position and bean the dialog passes
            // in, not on the ones from the first opening.
            teacherEditClassDialog = new TeacherEditClassDialog(activity, new TeacherEditClassDialog.OnTeacherEditClassDialogCallBack() {
                @Override
                public void renameClass(int position, VirtualClassVOSBean classVOSBean) {
                    showCourseClassRenameDialog(1, classVOSBean);
                }

                @Override
                public void deleteClass(int position, VirtualClassVOSBean classVOSBean) {
                    showCourseClassDeleteDialog(1, null, classVOSBean, position);
                }
            });
        }
        teacherEditClassDialog.show();
        // setData follows show, so the dialog holds the row that was tapped this time.
        teacherEditClassDialog.setData(position, classVOSBean);
    }

    private void showCourseClassRenameDialog(int type, VirtualClassVOSBean classVOSBean) {
        if (courseClassRenameDialog == null) {
            courseClassRenameDialog = new CourseClassRenameDialog(activity, new CourseClassRenameDialog.OnCourseClassRenameDialogCallBack() {
                @Override
                public void onSureClick(String name, int renameType, VirtualClassVOSBean classVOSBean1) {
                    // The new name is written into the local bean only while the request body is
                    // built, then the old name is restored; a successful save refetches the course.
                    // The whole course is re-sent with an empty class name, so getRequestBody adds
                    // no new-class entry.
                    if (renameType == 1 && classVOSBean1 != null) {
                        String oldName = classVOSBean1.getClassName();
                        classVOSBean1.setClassName(name);
                        manageCourse("", renameType);
                        classVOSBean1.setClassName(oldName);
                    } else {
                        String oldName = mCourseBean.getCourseName();
                        mCourseBean.setCourseName(name);
                        manageCourse("", renameType);
                        mCourseBean.setCourseName(oldName);
                    }
                }
            });
        }
        courseClassRenameDialog.show();
        // The edit field is filled with the class name for a class rename, and with the course
        // name otherwise.
        if (type == 1 && classVOSBean != null) {
            if (classVOSBean != null) {
                courseClassRenameDialog.setEditContent(classVOSBean.getClassName());
            }
        } else {
            courseClassRenameDialog.setEditContent(mCourseBean.getCourseName());
        }
        courseClassRenameDialog.setData(type, classVOSBean);
    }

    /**
     * Type 1 sets up a class deletion at the given list position; any other type sets up a course
     * deletion.
     */
    private void showCourseClassDeleteDialog(int type, TeacherCourseBean courseBean, VirtualClassVOSBean classVOSBean, int position) {
        if (courseClassDeleteDialog == null) {
            courseClassDeleteDialog = new CourseClassDeleteDialog(activity, new CourseClassDeleteDialog.OnCourseClassDeleteDialogCallBack() {
                @Override
                public void onCourseDelete(TeacherCourseBean courseBean) {
                    if (mPresenter != null) {
                        // A success comes back through afterCourseDelete, which closes the screen.
                        mPresenter.courseDelete(courseBean.getCourseId(), NewUserInfo.getInstance().getToken());
                    }
                }

                @Override
                public void onClassDelete(int position, VirtualClassVOSBean classVOSBean) {
                    if (mPresenter != null) {
                        // The position is passed through so that afterClassDelete removes the same
                        // row.
                        mPresenter.classDelete(classVOSBean.getClassId(), NewUserInfo.getInstance().getToken(), position);
                    }
                }
            });
        }
        courseClassDeleteDialog.show();
        if (type == 1) {
            courseClassDeleteDialog.setClassData(position, classVOSBean);
        } else {
            courseClassDeleteDialog.setCourseData(courseBean);
        }
    }

    /**
     * Builds JSON holding courseId, courseName and virtualClassRequests. The new class comes first
     * with an empty classId, followed by each existing class. For example, adding "B" to course c1
     * that has class A with id a1 gives [{classId:"", className:"B", courseId:c1}, {classId:a1,
     * className:"A", courseId:c1}]. Key order inside each object follows HashMap iteration order
     * and is not fixed.
     */
    private RequestBody getRequestBody(String className) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("courseId", mCourseBean.getCourseId());
        bodyMap.put("courseName", mCourseBean.getCourseName());
        List<Map<String, Object>> virtualClassRequestsList = new ArrayList<>();
        List<VirtualClassVOSBean> classVOSBeanList = mCourseBean.getVirtualClassVOS();
        if (!TextUtils.isEmpty(className)) {
            Map<String, Object> map = new HashMap<>();
            map.put("classId", "");
            map.put("className", className);
            map.put("courseId", mCourseBean.getCourseId());
            virtualClassRequestsList.add(map);
        }
        if (classVOSBeanList != null) {
            for (VirtualClassVOSBean classVOSBean : classVOSBeanList) {
                Map<String, Object> map = new HashMap<>();
                map.put("classId", classVOSBean.getClassId());
                map.put("className", classVOSBean.getClassName());
                map.put("courseId", mCourseBean.getCourseId());
                virtualClassRequestsList.add(map);
            }
        }
        bodyMap.put("virtualClassRequests", virtualClassRequestsList);
        String json = gson.toJson(bodyMap);
        // Sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        return requestBody;
    }

    /**
     * Reached from the back button, the system back key and a successful course deletion, and it
     * sets the result every time.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isCourseDelete", isCourseDelete);
        intent.putExtra("coursePosition", coursePosition);
        intent.putExtra("courseBean", mCourseBean);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick({R.id.fl_back, R.id.iv_edit_course, R.id.ll_add_class})
    public void onClickEvent(View view) {
        // One handler serves all three bound views and dispatches on the id of the tapped view.
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.iv_edit_course:
                showTeacherEditCourceDialog();
                break;
            case R.id.ll_add_class:
                showCourseManagerAddClassDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void afterCourseManager(boolean success, String msg, TeacherCourseBean courseBean) {
        // The server message is shown whether or not the request succeeded.
        ToastUtil.init().showMessage(activity, msg);
        if (success && mPresenter != null) {
            // Only the id of the returned course is used; the page is redrawn from a fresh fetch
            // in afterGetCourseAndVSClass.
            mPresenter.getCourseAndVSClass(courseBean.getCourseId(), NewUserInfo.getInstance().getToken());
        }
    }

    @Override
    public void afterCourseDelete(boolean success, String msg) {
        ToastUtil.init().showMessage(activity, msg);
        if (success) {
            // Set before onBackPressed so that the returned intent carries true.
            isCourseDelete = true;
            onBackPressed();
        }
    }

    @Override
    public void afterClassDelete(boolean success, String msg, int position) {
        ToastUtil.init().showMessage(activity, msg);
        if (success) {
            List<VirtualClassVOSBean> virtualClassVOSBeanList = mCourseBean.getVirtualClassVOS();
            // A position at or beyond the list size is ignored and nothing changes.
            if (virtualClassVOSBeanList != null && virtualClassVOSBeanList.size() > position) {
                virtualClassVOSBeanList.remove(position);
                if (virtualClassVOSBeanList != null && virtualClassVOSBeanList.size() != 0) {
                    ll_no_data.setVisibility(View.GONE);
                    rv_class.setVisibility(View.VISIBLE);
                    // Only the removed row is animated out. When the last class goes, the
                    // placeholder is shown instead and the adapter is not notified.
                    courseManagerClassAdapter.notifyItemRemoved(position);
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                    rv_class.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void afterGetCourseAndVSClass(boolean success, String msg, TeacherCourseBean courseBean) {
        if (success) {
            // A failed fetch keeps the previous bean and only shows the message.
            this.mCourseBean = courseBean;
            setPageData();
        } else {
            ToastUtil.init().showMessage(activity, msg);
        }
    }
}
