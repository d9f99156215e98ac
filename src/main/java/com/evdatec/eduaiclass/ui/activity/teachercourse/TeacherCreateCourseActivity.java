/*
 * Lets a teacher enter a course name and class names, save them through the presenter, and then
 * see the created course with its classes. The screen has two panels: the entry panel stays
 * visible until afterCourseSave reports success, then it is hidden and the success panel lists the
 * returned classes. Tapping a created class opens the class detail screen. When that screen
 * returns a new class name, the stored course data and the one affected row are updated in place.
 * Back navigation, from the system or from either back button, reports RESULT_OK to the caller.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.TeacherCreateClassAdapter;
import com.evdatec.eduaiclass.bean.PublishSuccessClassAdapter;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.bean.TeacherCreateClassBean;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.eduaiclass.contract.TeacherCreateCourseContract;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherCreateCourseActivity extends BaseMvpActivity<TeacherCreateCoursePresenterImpl> implements TeacherCreateCourseContract.TeacherCreateCourseView {

    /**
     * Request code for the class detail screen; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int COURSE_DETAIL_REQUEST_CODE = 0x102;

    @BindView(R.id.cl_publish_view)
    ConstraintLayout cl_publish_view;
    @BindView(R.id.cl_publish_success_view)
    ConstraintLayout cl_publish_success_view;
    //课程名称
    @BindView(R.id.et_course_name)
    EditText et_course_name;
    //需要创建的班级列表
    @BindView(R.id.rv_need_create_class)
    RecyclerView rv_need_create_class;
    //创建成功的课程名称
    @BindView(R.id.tv_have_created_course)
    TextView tv_have_created_course;
    //创建成功的班级列表
    @BindView(R.id.rv_have_created_class)
    RecyclerView rv_have_created_class;



    /**
     * Trimmed course name, kept in step with the text field by the watcher in initView and read by
     * checkPublishCourse and the save call.
     */
    private String           courseName               = "";
    /**
     * Class entries shown by teacherCreateClassAdapter, which is given this same list instance;
     * that instance is also what gets passed to courseSave.
     */
    private ArrayList<TeacherCreateClassBean> classNameList = new ArrayList<>();
    private TeacherCreateClassAdapter teacherCreateClassAdapter;


    /**
     * Course returned by a successful save; null until then, which is why the success-list click
     * handler checks it.
     */
    private TeacherCourseBean courseBean;
    private PublishSuccessClassAdapter publishSuccessClassAdapter;
    //课程完成后选中的班级的位置
    private int selectClassPosition;




    /**
     * Starts this screen from a fragment, so the result goes back to that fragment with the given
     * request code.
     */
    public static void call(Context context,Fragment fragment,int requestCode) {
        fragment.startActivityForResult(new Intent(context, TeacherCreateCourseActivity.class),requestCode);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_create_course;
    }

    @Override
    protected void initView() {
        et_course_name.setHorizontallyScrolling(true);
        AppUtil.setEtFilter(et_course_name, true, 30);
        et_course_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The stored name is trimmed, but the 30-character check uses the untrimmed text,
                // so 31 characters ending in a space still trigger the cut to the first 30.
                courseName = editable.toString().trim();
                if (editable.toString().length() > 30) {
                    courseName = editable.toString().substring(0, 30);
                    // Replacing the text fires afterTextChanged again; the new 30-character text
                    // no longer exceeds the limit, so this branch runs only once per overflow.
                    et_course_name.setText(editable.toString().substring(0, 30));
                    ToastManager.showShort("课程名称不能超过30个字");
                }
            }
        });
    }

    @Override
    public TeacherCreateCoursePresenterImpl injectPresenter() {
        return new TeacherCreateCoursePresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // One blank class entry so the entry list opens with a row to fill in; checkPublishCourse
        // rejects the save while any entry has an empty name.
        classNameList.add(new TeacherCreateClassBean());

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv_need_create_class.setLayoutManager(layoutManager);
        teacherCreateClassAdapter = new TeacherCreateClassAdapter(classNameList, layoutManager);
        rv_need_create_class.setAdapter(teacherCreateClassAdapter);


        //创建成功的班级列表
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        rv_have_created_class.setLayoutManager(layoutManager2);
        publishSuccessClassAdapter = new PublishSuccessClassAdapter(new PublishSuccessClassAdapter.OnPublishSuccessClassAdapterItemClickListener() {
            @Override
            public void onPublishSuccessClassAdapterItemClick(int position, VirtualClassVOSBean bean) {
                //记录当前选择的哪个班级
                selectClassPosition = position;
                // Opens the detail screen only once a save has produced courseBean; the position
                // recorded above tells onActivityResult which class to rename.
                if(courseBean != null){
                    CourseTeacherDetailActivity.call(activity,bean.getStudentNum(),courseBean.getCourseName(),courseBean.getCourseId(),bean.getClassName(),bean.getClassId(),COURSE_DETAIL_REQUEST_CODE);
                }
            }
        });
        rv_have_created_class.setAdapter(publishSuccessClassAdapter);
    }




    /**
     * 隐藏软键盘
     *
     * @param view View
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result is in place when the activity finishes; it is RESULT_OK
        // with an empty intent whether or not a course was saved.
        setResult(RESULT_OK,new Intent());
        super.onBackPressed();
    }

    /**
     * The generated binding routes all three views to this method, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.fl_back,R.id.tv_complete,R.id.tv_back_to_homepage})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_back://返回
                onBackPressed();
                break;
            case R.id.tv_back_to_homepage://返回首页
                onBackPressed();
                break;
            case R.id.tv_complete:
                // Hides the keyboard, validates, then sends the trimmed name, the class list and
                // the current user's token to the presenter; the outcome arrives later in
                // afterCourseSave.
                hideKeyboard(et_course_name);
                if (!checkPublishCourse()) {
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.courseSave(courseName, classNameList, NewUserInfo.getInstance().getToken());
                }
                break;
        }
    }

    /**
     * Shows a message and returns false at the first problem: an empty course name first, then the
     * first class entry with an empty name. An empty class list passes the loop.
     */
    private boolean checkPublishCourse() {
        if (TextUtils.isEmpty(courseName)) {
            ToastUtil.init().showMessage(activity, "请输入课程名称");
            return false;
        }
        for(TeacherCreateClassBean bean:classNameList){
            if (TextUtils.isEmpty(bean.getClassName())) {
                ToastUtil.init().showMessage(activity, "请输入班级名称");
                return false;
            }
        }
        return true;
    }

    /**
     * Called by the presenter with the save outcome. On success it swaps the panels and fills the
     * success list from the course's classes; on failure it shows desc and leaves the entry panel
     * as it is.
     */
    @Override
    public void afterCourseSave(boolean isSuccess, String desc, TeacherCourseBean teacherCourse) {
        if (isSuccess) {
            courseBean = teacherCourse;
            cl_publish_view.setVisibility(View.GONE);
            cl_publish_success_view.setVisibility(View.VISIBLE);
            //显示课程名称
            tv_have_created_course.setText(teacherCourse.getCourseName());
            publishSuccessClassAdapter.refreshData(teacherCourse.getVirtualClassVOS());
        } else {
            ToastUtil.init().showMessage(activity, desc);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only OK results from the detail screen. The returned className replaces the name
        // of the class at selectClassPosition in courseBean, and only that row is refreshed.
        if(requestCode == COURSE_DETAIL_REQUEST_CODE && resultCode == RESULT_OK){
            String name = data.getStringExtra("className");
            //修改已经创建的课程信息中班级的名字
            List<VirtualClassVOSBean> virtualClassVOS = courseBean.getVirtualClassVOS();
            virtualClassVOS.get(selectClassPosition).setClassName(name);
            //通知适配器刷新是某一个班级的数据
            publishSuccessClassAdapter.refreshOneDataChange(virtualClassVOS,selectClassPosition);
        }
    }
}
