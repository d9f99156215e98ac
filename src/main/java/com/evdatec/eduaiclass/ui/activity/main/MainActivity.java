/*
 * Hosts the signed-in home screen. initData reads the user type and shows either the student tab
 * bar or the teacher tab bar. Every tab tap goes through setTagView, which selects one
 * BottomTabView and swaps the matching fragment into fl_main_fragment. setTagView also records
 * currentTab, which onBackPressed uses to pop the courseware fragment's inner stack before
 * leaving. The presenter from injectPresenter starts the MQTT connection at the end of initData,
 * and onActivityResult forwards screen-capture results to the casting SDK.
 */
package com.evdatec.eduaiclass.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnenex.api.BelneNexAPI;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.contract.MainContract;
import com.evdatec.eduaiclass.ui.fragment.student.main.StuMainFragment;
import com.evdatec.eduaiclass.ui.fragment.student.me.MeFragment;
import com.evdatec.eduaiclass.ui.fragment.teacher.course.CourseTeacherFragment;
import com.evdatec.eduaiclass.ui.fragment.teacher.courseware.CourseWareFragment;
import com.evdatec.eduaiclass.ui.fragment.teacher.platform.TPlatformFragment;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.view.BottomTabView;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.PermissionUtil;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 主项目
 * 入口--项目入口，主页面
 */
public class MainActivity extends BaseMvpActivity<MainPresenterImpl> implements MainContract.MainView {
    @BindView(R.id.ll_teacher_tab)
    LinearLayout llTeacherTab;
    @BindView(R.id.ll_student_tab)
    LinearLayout llStudentTab;

    @BindView(R.id.tab_teacher_course)
    BottomTabView tabTCourse;
    @BindView(R.id.tab_teacher_courseware)
    BottomTabView tabTCourseWare;
    @BindView(R.id.tab_teacher_platform)
    BottomTabView tabTPlatform;
    @BindView(R.id.tab_teacher_me)
    BottomTabView tabTMe;

    @BindView(R.id.tab_student_course)
    BottomTabView tabSCourse;
    @BindView(R.id.tab_student_me)
    BottomTabView tabSMe;

    @BindView(R.id.fl_main_fragment)
    FrameLayout flMainFragment;

    /**
     * The fragment tags below are the keys findFragmentByTag uses to find existing fragments; the
     * student and teacher Me tabs share ME_FRAGMENT.
     */
    final String TAG = "MainActivity";
    final String STU_MAIN_FRAGMENT = "stumainfragment";
    final String ME_FRAGMENT = "mefragment";

    final String TEACHER_COURSE_WARE_FRAGMENT = "coursewarefragment";
    final String TEACHER_COURSE_FRAGMENT = "courseteacherfragment";
    final String TEACHER_PLATFORM_FrAGMENT = "teacherplatformfragment";

    /**
     * Tab ids passed to setTagView and held in currentTab: teacher tabs are 0 to 3 and student
     * tabs are 4 and 5, and each value has its own switch case.
     */
    private static final int TAB_T_COURSE_WARE = 0;
    private static final int TAB_T_COURSE = 1;
    private static final int TAB_T_platform = 2;
    private static final int TAB_T_ME = 3;


    private static final int TAB_S_COURSE = 4;
    private static final int TAB_S_ME = 5;

    CourseWareFragment courseWareFragment;
    CourseTeacherFragment courseTeacherFragment;
    MeFragment meFragment;
    TPlatformFragment platformFragment;
    StuMainFragment stuMainFragment;
    /**
     * Starts at the courseware tab; the first setTagView call from initData overwrites it, for
     * example with 4 for a student.
     */
    private int currentTab = TAB_T_COURSE_WARE;

    private void showStuFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Reuses a fragment already registered under this tag instead of creating a duplicate. Every
        // show uses replace, which removes other fragments in the container.
        stuMainFragment = (StuMainFragment) getSupportFragmentManager().findFragmentByTag(STU_MAIN_FRAGMENT);
        if (stuMainFragment == null) {
            stuMainFragment = StuMainFragment.newInstance();
            fragmentTransaction.replace(R.id.fl_main_fragment, stuMainFragment, STU_MAIN_FRAGMENT);
        } else {
            fragmentTransaction.replace(R.id.fl_main_fragment, stuMainFragment, STU_MAIN_FRAGMENT);
        }
        // commitAllowingStateLoss lets a tab switch commit even after the activity state has been
        // saved, at the cost of that transaction not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showMeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Unlike the other show methods, this one removes an existing Me fragment and replaces it
        // with a new instance, so the Me tab is rebuilt on every selection from either tab bar.
        meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(ME_FRAGMENT);
        if (meFragment == null) {
            meFragment = MeFragment.newInstance();
            fragmentTransaction.replace(R.id.fl_main_fragment, meFragment, ME_FRAGMENT);
        } else {
            fragmentTransaction.remove(meFragment);
            meFragment = MeFragment.newInstance();
            fragmentTransaction.replace(R.id.fl_main_fragment, meFragment, ME_FRAGMENT);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showPlatformFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        platformFragment = (TPlatformFragment) getSupportFragmentManager().findFragmentByTag(TEACHER_PLATFORM_FrAGMENT);
        if (platformFragment == null) {
            platformFragment = TPlatformFragment.newInstance();
            fragmentTransaction.replace(R.id.fl_main_fragment, platformFragment, TEACHER_PLATFORM_FrAGMENT);
        } else {
            fragmentTransaction.replace(R.id.fl_main_fragment, platformFragment, TEACHER_PLATFORM_FrAGMENT);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void requestExternelStoreToFile() {
        // Requests external storage access with RxPermissions bound to this activity; errors go to
        // an RxErrorHandler whose listener is ResponseErrorListener.EMPTY.
        PermissionUtil.externalBeike(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this),
                RxErrorHandler.builder().with(getApplication()).responseErrorListener(ResponseErrorListener.EMPTY).build());
    }

    @Override
    protected void initView() {
        //申请存储文件权限
        requestExternelStoreToFile();
        //播放器内核，替换播放器内核时通过设置这项来处理
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenterImpl injectPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //添加主页fragment
        int type = NewUserInfo.getInstance().getType();
        // Copies the token into the shared Constant.TOKEN before the first tab fragment is shown
        // below.
        Constant.TOKEN = NewUserInfo.getInstance().getToken();
        // Type 1 maps to Teacher and type 2 to Student; any other value, including 0, falls
        // through to Admin, which uses the teacher layout.
        switch (type) {
            case 1:
                setTabView(Constant.RoleType.Teacher);
                //老师类角色
                break;
            case 2:
                //学生类角色
                setTabView(Constant.RoleType.Student);
                break;
            default:
                setTabView(Constant.RoleType.Admin);
                //管理类角色
                break;
        }
        // Runs after the tabs are set up; the presenter connects to MQTT only once its config
        // request succeeds.
        mPresenter.getMqttConnectInfoAndConnect(this);
    }


    @OnClick({R.id.tab_student_course, R.id.tab_student_me, R.id.tab_teacher_course, R.id.tab_teacher_me, R.id.tab_teacher_courseware, R.id.tab_teacher_platform})
    public void onViewClick(View view) {
        // Each tab id maps to exactly one TAB_ constant; unknown ids do nothing.
        switch (view.getId()) {
            //老师端====================================================
            case R.id.tab_teacher_courseware: //课件界面
                setTagView(TAB_T_COURSE_WARE);
                break;
            case R.id.tab_teacher_course: //课程界面
                setTagView(TAB_T_COURSE);
                break;
            case R.id.tab_teacher_platform: //资源平台界面
                setTagView(TAB_T_platform);
                break;
            case R.id.tab_teacher_me: //我的界面
                setTagView(TAB_T_ME);
                break;
            //学生端=====================================================
            case R.id.tab_student_course://课程界面
                setTagView(TAB_S_COURSE);
                break;
            case R.id.tab_student_me://我的界面
                setTagView(TAB_S_ME);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setTabView(Constant.RoleType roleType) {
        switch (roleType) {
            case Admin:
                //管理类角色
                setAdminView();
                break;
            case Teacher:
                //老师类角色
                setTeacherView();
                break;
            case Student:
                //学生类角色
                setStudentView();
                break;
        }
    }

    /**
     * 绑定 底部item按钮点击事件
     */
    private void setTagView(int tag) {
        // Recorded here so onBackPressed knows which tab is showing.
        currentTab = tag;
        // All six tabs are cleared, including those in the hidden bar, so at most one is selected
        // after the switch; for example, tag 3 leaves only tabTMe selected.
        tabSCourse.setSelected(false);
        tabSMe.setSelected(false);
        tabTCourse.setSelected(false);
        tabTMe.setSelected(false);
        tabTPlatform.setSelected(false);
        tabTCourseWare.setSelected(false);

        switch (tag) {
            case TAB_T_COURSE_WARE:
                showCourseWareFragment();
                tabTCourseWare.setSelected(true);
                break;
            case TAB_T_COURSE:
                showCourseTeacherFragment();
                tabTCourse.setSelected(true);
                break;
            // TAB_T_ME and TAB_S_ME both call showMeFragment but highlight different
            // BottomTabViews.
            case TAB_T_ME:
                showMeFragment();
                tabTMe.setSelected(true);
                break;
            case TAB_T_platform:
                showPlatformFragment();
                tabTPlatform.setSelected(true);
                break;
            case TAB_S_COURSE:
                showStuFragment();
                tabSCourse.setSelected(true);
                break;
            case TAB_S_ME:
                showMeFragment();
                tabSMe.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the student bar and opens its course tab, which sets currentTab to 4.
     */
    public void setStudentView() {
        llStudentTab.setVisibility(View.VISIBLE);
        llTeacherTab.setVisibility(View.GONE);
        setTagView(TAB_S_COURSE);
    }

    public void setTeacherView() {
        llStudentTab.setVisibility(View.GONE);
        llTeacherTab.setVisibility(View.VISIBLE);
        setTagView(TAB_T_COURSE_WARE);
    }

    /**
     * Admin users get the same layout and first tab as teachers.
     */
    private void setAdminView() {
        llStudentTab.setVisibility(View.GONE);
        llTeacherTab.setVisibility(View.VISIBLE);
        setTagView(TAB_T_COURSE_WARE);
    }

    private void showCourseWareFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        courseWareFragment = (CourseWareFragment) getSupportFragmentManager().findFragmentByTag(TEACHER_COURSE_WARE_FRAGMENT);
        if (courseWareFragment == null) {
            courseWareFragment = CourseWareFragment.newInstance();
            fragmentTransaction.replace(R.id.fl_main_fragment, courseWareFragment, TEACHER_COURSE_WARE_FRAGMENT);
        } else {
            fragmentTransaction.replace(R.id.fl_main_fragment, courseWareFragment, TEACHER_COURSE_WARE_FRAGMENT);
        }
        // Stores the courseware fragment in the static Constant.coursewareParent, whether it was
        // found or newly created.
        Constant.coursewareParent = courseWareFragment;
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showCourseTeacherFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        courseTeacherFragment = (CourseTeacherFragment) getSupportFragmentManager().findFragmentByTag(TEACHER_COURSE_FRAGMENT);
        if (courseTeacherFragment == null) {
            courseTeacherFragment = CourseTeacherFragment.newInstance();
            fragmentTransaction.replace(R.id.fl_main_fragment, courseTeacherFragment, TEACHER_COURSE_FRAGMENT);
        } else {
            fragmentTransaction.replace(R.id.fl_main_fragment, courseTeacherFragment, TEACHER_COURSE_FRAGMENT);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void hideBottom(boolean isGone) {
        // Uses the same type test as initData: type 2 toggles the student bar and any other type
        // toggles the teacher bar, which is the bar visible for that user.
        int type = NewUserInfo.getInstance().getType();
        if (type == 2) {
            llStudentTab.setVisibility(isGone ? View.GONE : View.VISIBLE);
        } else {
            llTeacherTab.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The platform tab's 投屏 asks for screen-capture consent through this activity; the casting
     * SDK takes the answer, as ChatActivity hands it on, and ignores other request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return Intent uses CLEAR_TOP and SINGLE_TOP, which bring the existing instance of
        // this activity to the front instead of starting another.
        BelneNexAPI.init(this).screen().setScreenMirrorData(this, requestCode, resultCode, data,
                new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void onBackPressed() {
        // Only the courseware tab keeps an inner fragment stack. With 3 entries, a press calls
        // removeFragment and stays on the screen; with 1 or 0 entries it falls through to normal
        // back handling.
        if (currentTab == TAB_T_COURSE_WARE) {
            int size = courseWareFragment.getFragmentStackSize();
            if (size <= 1) {
                super.onBackPressed();
            } else {
                courseWareFragment.removeFragment();
            }
        } else {
            super.onBackPressed();
        }
    }
}
