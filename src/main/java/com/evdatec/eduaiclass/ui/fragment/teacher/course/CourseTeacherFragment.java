/*
 * Shows the teacher's own courses in a pull-to-refresh list. It loads them through the presenter
 * and shows either the list or a clickable empty-state prompt. The three-point button, a class
 * row, the plus button and the empty prompt each open another screen for a result.
 * onActivityResult then updates the held list in place by position instead of reloading it. The
 * scan button opens the scanner, and a returned code with a uuid query goes to the scan-login
 * screen.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CourseTeacherAdapter;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.eduaiclass.contract.CourseTeacherContract;
import com.evdatec.eduaiclass.ui.activity.login.ScanLoginActivity;
import com.evdatec.eduaiclass.ui.activity.scan.ScanActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.CourseManagerActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.CourseTeacherDetailActivity;
import com.evdatec.eduaiclass.ui.activity.teachercourse.TeacherCreateCourseActivity;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class CourseTeacherFragment extends BaseMvpFragment<CourseTeacherPresenterImpl> implements CourseTeacherContract.CourseTeacherView{

    /**
     * Request codes tell the launched screens apart in onActivityResult, so they must differ from
     * each other and from CAPTURE_REQUEST_CODE.
     */
    private static final int COURSE_MANAGER_REQUEST_CODE = 257;
    private static final int COURSE_DETAIL_REQUEST_CODE = 258;

    private static final int CREATE_COURSE_REQUEST_CODE = 256;
    /**
     * 没有课程时的提示语
     */
    private static final String NO_DATA_STR = "还没有课程，点此创建~";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Same list instance the adapter was last given. Result handling changes it by index and
     * passes it back, and it is null until the first successful load.
     */
    private ArrayList<TeacherCourseBean> mList;
    private CourseTeacherAdapter courseTeacherAdapter;

    //点击了哪个三个点 和哪个班级 方便刷新一条
    private int selectCoursePosition;
    private int selectClassPosition;

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static CourseTeacherFragment newInstance() {
        Bundle bundle = new Bundle();
        CourseTeacherFragment fragment = new CourseTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_course_teacher;
    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh reloads through the same path as the first load, and
        // afterGetTeacherListMyCourse stops the spinner.
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData());
    }

    @Override
    public CourseTeacherPresenterImpl injectPresenter() {
        return new CourseTeacherPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置列表显示内容
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        courseTeacherAdapter = new CourseTeacherAdapter(new CourseTeacherAdapter.OnCourseTeacherAdapterItemClickListener() {
            // The course position goes to the manager screen, and onActivityResult later reads the
            // row index from the coursePosition extra.
            @Override
            public void onThreePointClick(int position, TeacherCourseBean teacherCourseBean) {
                //跳转管理页面
                CourseManagerActivity.call(mContext, CourseTeacherFragment.this, position, teacherCourseBean, COURSE_MANAGER_REQUEST_CODE);
            }

            @Override
            public void onClassDetailClick(int coursePosition, TeacherCourseBean teacherCourseBean, int classPosition, VirtualClassVOSBean virtualClassVOSBean) {
                // These are set only by class-row taps and read when the detail screen returns, so
                // they index into mList as it was at the tap.
                selectCoursePosition = coursePosition;
                selectClassPosition = classPosition;
                //跳转详情页面
                CourseTeacherDetailActivity.call(mContext, CourseTeacherFragment.this, virtualClassVOSBean.getStudentNum(),teacherCourseBean.getCourseName(),teacherCourseBean.getCourseId(),virtualClassVOSBean.getClassName(),virtualClassVOSBean.getClassId(),COURSE_DETAIL_REQUEST_CODE);
            }
        });
        recyclerview.setAdapter(courseTeacherAdapter);
        // The first load starts only after the adapter is attached, so the result callback always
        // has an adapter to fill.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Does nothing before a presenter is injected. Otherwise it scrolls to the top and requests
     * the whole list with an empty course-name filter and the stored user token.
     */
    private void refreshData(){
        if(mPresenter == null)
            return;
        //跳转到顶部
        if(recyclerview != null)
            recyclerview.scrollToPosition(0);
        mPresenter.getTeacherListMyCourse("", NewUserInfo.getInstance().getToken());
    }

    @OnClick({R.id.iv_scan,R.id.iv_jiahao})
    public void onClickEvent(View view){
        // Both buttons reach this one handler through the view binding class, and the view id
        // picks the action.
        switch (view.getId()){
            case R.id.iv_scan:
                //扫一扫
                startActivityForResult(ScanActivity.getStartIntent(getContext()), CAPTURE_REQUEST_CODE);
                break;

            case R.id.iv_jiahao:
                //加号
                addCourse();
                break;
        }
    }

    private void addCourse(){
        //跳转创建课程页面
        TeacherCreateCourseActivity.call(mContext,this, CREATE_COURSE_REQUEST_CODE);
    }

    /**
     * Rebuilds the prompt each time it is shown. Characters 6 through 9 of NO_DATA_STR become an
     * underlined, blue, clickable link that opens course creation, because the end index 10 is
     * exclusive.
     */
    private void showNoData(){
        SpannableStringBuilder sp1 = new SpannableStringBuilder(NO_DATA_STR);
        sp1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //显示下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                //跳转创建课程页面
                addCourse();
            }
        }, 6, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#0068FF")), 6, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the fully transparent
        // highlight color hides the pressed background.
        tv_no_data.setMovementMethod(LinkMovementMethod.getInstance());
        tv_no_data.setHighlightColor(Color.parseColor("#00000000"));
        tv_no_data.setText(sp1);
    }

    @Override
    public void afterGetTeacherListMyCourse(boolean success, String error, ArrayList<TeacherCourseBean> list) {
        // The spinner stops on every outcome, including failure, so a pull never stays stuck.
        refresh_layout.finishRefresh(true);
        if(success){
            mList = list;
            // A null or empty list shows the empty prompt. On failure the earlier list and
            // visibility stay as they were, and only the error is shown.
            if(mList != null && mList.size() != 0){
                recyclerview.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                courseTeacherAdapter.refreshData(mList);
            }else{
                recyclerview.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                showNoData();
            }
        }else{
            ToastUtil.init().showMessage(mContext, error);
        }
    }

    /**
     * 扫码登录
     */
    public static int CAPTURE_REQUEST_CODE = 113;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Creating a course reloads the whole list, because the new course's position is not known
        // here.
        if(requestCode == CREATE_COURSE_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            refreshData();
        }else if(requestCode == COURSE_MANAGER_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            boolean isCourseDelete = data.getBooleanExtra("isCourseDelete", false);
            int coursePosition = data.getIntExtra("coursePosition", 0);
            TeacherCourseBean courseBean = (TeacherCourseBean) data.getSerializableExtra("courseBean");
            // A delete removes the row from mList before telling the adapter which index went
            // away. An edit copies class count, name and classes onto the existing bean, so its
            // other fields are kept.
            if(isCourseDelete){
                mList.remove(coursePosition);
                courseTeacherAdapter.refreshOneDataRemove(mList, coursePosition);
            }else{
                TeacherCourseBean editedTeacherCourseBean_old = mList.get(coursePosition);
                editedTeacherCourseBean_old.setClassNum(courseBean.getClassNum());
                editedTeacherCourseBean_old.setCourseName(courseBean.getCourseName());
                editedTeacherCourseBean_old.setVirtualClassVOS(courseBean.getVirtualClassVOS());
                courseTeacherAdapter.refreshOneDataChange(mList, coursePosition);
            }
        }else if(requestCode == COURSE_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            String className = data.getStringExtra("className");
            int studentNum = data.getIntExtra("studentNum", 0);
            //刷新这条课程
            VirtualClassVOSBean virtualClassVOSBean = mList.get(selectCoursePosition).getVirtualClassVOS().get(selectClassPosition);
            virtualClassVOSBean.setClassName(className);
            virtualClassVOSBean.setStudentNum(studentNum);
            courseTeacherAdapter.refreshOneDataChange(mList, selectCoursePosition);
        }else if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data!=null) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(result)){
                ToastManager.showShort("无法识别二维码");
                return;
            }
            //http://www.baidu.com?uuid=fsafsafaf
            int index = result.lastIndexOf("?uuid=");
            // For example, with abc?uuid=xyz the marker starts at 3, and 3 + 6 = 9 is below the
            // length 12, so the uuid is xyz. With abc?uuid= and nothing after it, 9 <= 9 and the
            // code is rejected.
            if (index < 0 || result.length() <= index + "?uuid=".length() ){
                ToastManager.showShort("无法识别二维码");
                return;
            }else {
                String uuid = result.substring(index + "?uuid=".length());
                ScanLoginActivity.call(getContext(), uuid);
            }
        }
    }

}
