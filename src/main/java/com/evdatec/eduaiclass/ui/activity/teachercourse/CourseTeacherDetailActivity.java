/*
 * Shows one course and class for a teacher, with two tabs that swap DaoxueyuxiFragment and
 * KetangjiluFragment in a single container. Callers start it through one of the static call
 * methods, which put the extras that initData reads back. The student-manager screen can return a
 * new class name and student count. Both are shown, kept in the fields and handed back to the
 * caller as this activity's result when the user goes back.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.courseware.StudentListActivity;
import com.evdatec.eduaiclass.ui.fragment.teacher.course.DaoxueyuxiFragment;
import com.evdatec.eduaiclass.ui.fragment.teacher.course.KetangjiluFragment;
import com.evdatec.library_base.base.BaseActivity;

/**
 * 教师课程详情
 */

public class CourseTeacherDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//课程名称
    @BindView(R.id.ll_daoxueyuxi)
    LinearLayout ll_daoxueyuxi;
    @BindView(R.id.tv_daoxueyuxi)
    TextView tv_daoxueyuxi;
    @BindView(R.id.v_dxyx)
    View vDxyx;
    @BindView(R.id.ll_ketangjilu)
    LinearLayout ll_ketangjilu;
    @BindView(R.id.tv_ketangjilu)
    TextView tv_ketangjilu;
    @BindView(R.id.v_ktjl)
    View vKtjl;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;

    /**
     * Fragment tags used to look up an existing tab fragment in the FragmentManager before a new
     * one is built.
     */
    private static final String KETANGJILU = "KETANGJILU";
    private static final String DAOXUEYUXI = "DAOXUEYUXI";
    private static final int MANAGE_STUDENT_REQUEST_CODE = 0x100;//管理学生的requestCode

    private KetangjiluFragment ketangjiluFragment;
    private DaoxueyuxiFragment daoxueyuxiFragment;

    /**
     * Comes from the launch intent, may be replaced by the student-manager result, and is returned
     * to the caller on back.
     */
    private int studentNum;//课程下学生数量

    private String courseName = "";//课程名称
    private String courseId = "";//课程id
    private String className = "";//班级名称
    private String classId = "";//班级id


    /**
     * The Fragment overload starts for result through the fragment, so the result reaches that
     * fragment's onActivityResult. The extra keys must match those read in initData.
     */
    public static void call(Context context, Fragment fragment, int studentNum, String courseName, String courseId,
                            String className, String classId, int requestCode) {
        Intent intent = new Intent(context, CourseTeacherDetailActivity.class);
        intent.putExtra("studentNum", studentNum);
        intent.putExtra("courseName", courseName);
        intent.putExtra("courseId", courseId);
        intent.putExtra("className", className);
        intent.putExtra("classId", classId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void call(Activity activity, int studentNum, String courseName, String courseId, String className, String classId, int requestCode) {
        Intent intent = new Intent(activity, CourseTeacherDetailActivity.class);
        intent.putExtra("studentNum", studentNum);
        intent.putExtra("courseName", courseName);
        intent.putExtra("courseId", courseId);
        intent.putExtra("className", className);
        intent.putExtra("classId", classId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_course_teacher_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing int extra gives 0. A missing string extra gives null, which overwrites the ""
        // defaults above.
        studentNum = getIntent().getIntExtra("studentNum", 0);
        courseName = getIntent().getStringExtra("courseName");
        courseId = getIntent().getStringExtra("courseId");
        className = getIntent().getStringExtra("className");
        classId = getIntent().getStringExtra("classId");

        tv_title.setText(courseName);
        tv_class_name.setText(className);

        // The Daoxueyuxi tab is the one shown first.
        setDaoxueyuxiSelect();
    }

    private void showDaoxueyuxiFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // If the tag lookup finds an instance, it is put back into the container. Otherwise a new
        // one is built from courseId and classId, so initData must have run first.
        daoxueyuxiFragment = (DaoxueyuxiFragment) fragmentManager.findFragmentByTag(DAOXUEYUXI);
        if (daoxueyuxiFragment == null) {
            daoxueyuxiFragment = DaoxueyuxiFragment.newInstance(courseId, classId);
            tx.replace(R.id.fl_fragment_container, daoxueyuxiFragment, DAOXUEYUXI);
        } else {
            tx.replace(R.id.fl_fragment_container, daoxueyuxiFragment, DAOXUEYUXI);
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, but this
        // transaction may then be lost on restore.
        tx.commitAllowingStateLoss();
    }

    private void showKetangjiluFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        ketangjiluFragment = (KetangjiluFragment) fragmentManager.findFragmentByTag(KETANGJILU);
        if (ketangjiluFragment == null) {
            ketangjiluFragment = KetangjiluFragment.newInstance(courseId, classId);
            tx.replace(R.id.fl_fragment_container, ketangjiluFragment, KETANGJILU);
        } else {
            tx.replace(R.id.fl_fragment_container, ketangjiluFragment, KETANGJILU);
        }
        tx.commitAllowingStateLoss();
    }

    /**
     * Marks this tab selected and bold and shows its indicator. INVISIBLE rather than GONE keeps
     * the other indicator's space, so the tab row does not shift.
     */
    private void setDaoxueyuxiSelect() {
        ll_daoxueyuxi.setSelected(true);
        ll_ketangjilu.setSelected(false);
        tv_daoxueyuxi.getPaint().setFakeBoldText(true);
        tv_ketangjilu.getPaint().setFakeBoldText(false);
        vDxyx.setVisibility(View.VISIBLE);
        vKtjl.setVisibility(View.INVISIBLE);
        showDaoxueyuxiFragment();
    }

    private void setKetangjiluSelect() {
        ll_daoxueyuxi.setSelected(false);
        ll_ketangjilu.setSelected(true);
        vKtjl.setVisibility(View.VISIBLE);
        vDxyx.setVisibility(View.INVISIBLE);
        tv_daoxueyuxi.getPaint().setFakeBoldText(false);
        tv_ketangjilu.getPaint().setFakeBoldText(true);
        showKetangjiluFragment();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        Intent intent = new Intent();
        intent.putExtra("className", className);
        intent.putExtra("studentNum", studentNum);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick({R.id.fl_back,
            R.id.iv_student_manager,
            R.id.ll_daoxueyuxi,
            R.id.ll_ketangjilu})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                // Routing the back icon through onBackPressed sets the same result as the system
                // back key.
                onBackPressed();
                break;
            case R.id.iv_student_manager:
                // Opens the student list for result; its reply is handled in onActivityResult
                // under this request code.
                StudentListActivity.call(activity, courseName, courseId, className, classId, MANAGE_STUDENT_REQUEST_CODE);
                break;
            case R.id.ll_daoxueyuxi:
                setDaoxueyuxiSelect();
                break;
            case R.id.ll_ketangjilu:
                setKetangjiluSelect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the student manager is used. It assumes data is non-null; a
        // missing className extra becomes null and a missing studentNum becomes 0.
        if (requestCode == MANAGE_STUDENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                className = data.getStringExtra("className");
                studentNum = data.getIntExtra("studentNum", 0);
                tv_class_name.setText(className);
            }
        }
    }
}
