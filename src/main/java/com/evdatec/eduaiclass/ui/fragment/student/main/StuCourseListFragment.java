/*
 * Shows a student's course list: a swipeable pager of online courses with dot indicators, above a
 * vertical list of regular courses, plus a dialog for joining by code. initData and
 * pull-to-refresh both call the presenter's getStuCourseList, and afterGetCourseList fills both
 * lists and toggles the empty view. naviWithCode sends codes that are all digits to
 * requestJoinCourse and any other code to requestJoinClass; tapping an online course sends
 * requestJoinLesson. Each presenter reply arrives in an after* callback. On success it closes the
 * dialog; on failure it shows the error inside the dialog, or as a toast when the dialog is not
 * open.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.StuCourseAdapter;
import com.evdatec.eduaiclass.adapter.StuCoursePageAdapter;
import com.evdatec.eduaiclass.bean.StuAllCourseBean;
import com.evdatec.eduaiclass.bean.StuCourseBean;
import com.evdatec.eduaiclass.contract.StuCourseListContract;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.CourseRecordActivity;
import com.evdatec.eduaiclass.utils.CardTransformer;
import com.evdatec.eduaiclass.view.EnterCodeDialog;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class StuCourseListFragment extends BaseMvpFragment<StuCourseLsPresenterImpl> implements StuCourseListContract.StuCourseLsView {

    @BindView(R.id.ll_living)
    LinearLayout llLiving;
    @BindView(R.id.vp_living)
    ViewPager vpLiving;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_diandian)
    LinearLayout llDiandian;
    @BindView(R.id.tv_join_course)
    TextView tvJoinCourse;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    //无内容显示视图
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;

    //加载动画
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;

    /**
     * Holds the last successful response; resetCourseView reads it to decide whether to show the
     * empty view.
     */
    StuAllCourseBean allCourseBean;
    //在线课程
    ArrayList<StuCourseBean> onLineCourses;
    StuCoursePageAdapter pageAdapter;
    /**
     * Holds the inflated indicator views, one per online course, in page order. setSelectPageView
     * treats a size that differs from the course count as stale and clears them.
     */
    ArrayList<View> diandianViews = new ArrayList<>();
    //普通课程
    ArrayList<StuCourseBean> normalCourses;
    StuCourseAdapter courseAdapter;

    @OnClick({R.id.tv_join_course})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join_course:
                //进入口令输入界面
                showEnterCodeView();
                break;
        }
    }

    EnterCodeDialog enterCodeDialog;

    /**
     * Reuses an existing dialog instance, and only cancel discards it; after that, the next tap
     * builds a new one. Confirm does not close the dialog: the after* callbacks dismiss it on
     * success or write the error into it.
     */
    private void showEnterCodeView() {
        if (enterCodeDialog == null) {
            enterCodeDialog = new EnterCodeDialog(getContext());
            enterCodeDialog.setClickListener(new EnterCodeDialog.ClickListener() {
                @Override
                public void confirmListener(String code) {
                    //进入课程，从后台拿数据
                    naviWithCode(code);
                }

                @Override
                public void cancelListener() {
                    enterCodeDialog.dismiss();
                    enterCodeDialog = null;
                }
            });
        }
        enterCodeDialog.show();
    }

    /**
     * Accepts either a bare code or text ending in '=' plus a code. Anything after the last '=' is
     * kept and trimmed, so 'x=y=4711' becomes '4711'. When '=' is the last character or absent,
     * the input is used as is. An empty code sends nothing.
     */
    private void naviWithCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            if (code.contains("=") && code.lastIndexOf("=") < (code.length() - 1)) {
                //里面含有=
                code = code.substring(code.lastIndexOf("=") + 1, code.length()).trim();
            }

            //判断码
            if (code.matches("[0-9]+")) {
                //全是数字，进行判断课程
                if (mPresenter != null) {
                    // String.matches needs the whole string to be digits, so '4711' goes to
                    // requestJoinCourse while 'A4711' goes to requestJoinClass below. Input
                    // without '=' is not trimmed, so ' 4711' also fails this test and is sent as a
                    // class code.
                    mPresenter.requestJoinCourse(code, NewUserInfo.getInstance().getToken(), "TAG");
                }
            } else {
                //进行判断班级
                if (mPresenter != null) {
                    mPresenter.requestJoinClass(code, NewUserInfo.getInstance().getToken(), "TAG");
                }
            }
        }
    }

    public StuCourseListFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle; the fragment reads no values from it.
     */
    public static StuCourseListFragment newInstance() {
        StuCourseListFragment fragment = new StuCourseListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_stu_course_list;
    }

    @Override
    protected void initView(View view) {
        // Regular courses scroll vertically, with a SpaceItemDecoration given 10dp converted to
        // pixels through dip2px.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        SpaceItemDecoration decoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(getContext(), 10f));
        rvCourse.addItemDecoration(decoration);
        rvCourse.setLayoutManager(manager);

        // The online pager stays hidden until initOnlineCourseView finds at least one online
        // course.
        llLiving.setVisibility(View.GONE);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh repeats loadData's request. The spinner it shows is stopped, and the
        // refresh finished, in afterGetCourseList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    startLoading();
                    mPresenter.getStuCourseList(NewUserInfo.getInstance().getToken(), "StuCourseList");
                }
            }
        });

        vpLiving.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame with the index of the leftmost visible page, so the
                // matching dot is shown while dragging.
                setSelectPageView(onLineCourses.size(), position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpLiving.setPageTransformer(false, new CardTransformer());
    }

    @Override
    public StuCourseLsPresenterImpl injectPresenter() {
        return new StuCourseLsPresenterImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the regular-course adapter over an empty list, then starts the first load.
     * afterGetCourseList later hands the server's list to the adapter through setStuCourseBeans.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getArguments();
        diandianViews = new ArrayList<>();
        gifCircle.setViewColor(getContext().getResources().getColor(R.color.color_0089FF));
        onLineCourses = new ArrayList<>();
        normalCourses = new ArrayList<>();
        courseAdapter = new StuCourseAdapter(normalCourses, getContext(), new StuCourseAdapter.CourseClickInf() {
            @Override
            public void onCourseClick(StuCourseBean bean) {
                // Tapping a regular course opens CourseRecordActivity with the bean under the
                // 'course' extra; a null bean is ignored.
                if (bean == null) {
                    return;
                }
                //这里进入到CourseRecordActivity
                Intent intent = new Intent(getActivity(), CourseRecordActivity.class);
                //传递课程
                intent.putExtra("course", bean);
                startActivity(intent);
            }
        });
        rvCourse.setAdapter(courseAdapter);

        loadData();
    }

    /**
     * Shared reload path, used by initData, after joining a class and after lesson checks. It does
     * nothing while no presenter is attached, so no spinner is started without a request.
     */
    public void loadData() {
        if (mPresenter != null) {
            startLoading();
            mPresenter.getStuCourseList(NewUserInfo.getInstance().getToken(), "StuCourseList");
        }
    }

    /**
     * Shows the overlay and starts the ring animation with 2000 as its argument; stopLoading
     * reverses both steps.
     */
    private void startLoading() {
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }

    final int pageLine = 10;

    //设置当前的点点，选中的点点
    private void setDiandianSelect(int pos) {
        // Highlights by background drawable rather than by visibility. pos must be below the
        // number of indicators; otherwise nothing changes.
        if (diandianViews != null && diandianViews.size() > pos) {
            for (int i = 0; i < diandianViews.size(); i++) {
                View view = diandianViews.get(i).findViewById(R.id.v_diandian);
                if (i == pos) {
                    view.setBackgroundResource(R.drawable.shape_diandian_select);
                } else {
                    view.setBackgroundResource(R.drawable.shape_diandian_unselect);
                }
            }
        }
    }

    /**
     * Updates existing dots only. With count 0 or less, the row is hidden. When count differs from
     * the number of built dots, the row is emptied and the call ends: for example, one course
     * against zero dots, since none are built for a single course. Otherwise dot pos shows its
     * selected view and every other dot shows its unselected view.
     */
    private void setSelectPageView(int count, int pos) {
        if (count <= 0) {
            llDiandian.setVisibility(View.GONE);
            return;
        }

        if (count != diandianViews.size()) {
            diandianViews = new ArrayList<>();
            if (llDiandian != null) {
                llDiandian.removeAllViews();
            }
            return;
        }

        llDiandian.setVisibility(View.VISIBLE);

        for (int i = 0; i < count; i++) {
            View pageView = diandianViews.get(i);
            View diandian = pageView.findViewById(R.id.v_diandian);
            View diandianunselect = pageView.findViewById(R.id.v_diandianunselect);
            if (pos == i) {
                diandian.setVisibility(View.VISIBLE);
                diandianunselect.setVisibility(View.GONE);
            } else {
                diandianunselect.setVisibility(View.VISIBLE);
                diandian.setVisibility(View.GONE);
            }
        }
    }

    //添加pageview
    private void addDiandianView(int count, int pos) {
        // Rebuilds the row from scratch: the old list and child views are dropped, then count
        // indicators are inflated with index pos shown as selected. For example, count 3 and pos 0
        // gives one selected dot and two unselected dots.
        if (count <= 0) {
            llDiandian.setVisibility(View.GONE);
            return;
        }
        llDiandian.setVisibility(View.VISIBLE);

        diandianViews = new ArrayList<>();
        if (llDiandian != null) {
            llDiandian.removeAllViews();
        }

        for (int i = 0; i < count; i++) {
            View pageView = View.inflate(getContext(), R.layout.layout_diandian, null);
            View diandian = pageView.findViewById(R.id.v_diandian);
            View diandianunselect = pageView.findViewById(R.id.v_diandianunselect);
            if (pos == i) {
                diandian.setVisibility(View.VISIBLE);
                diandianunselect.setVisibility(View.GONE);
            } else {
                diandianunselect.setVisibility(View.VISIBLE);
                diandian.setVisibility(View.GONE);
            }
            diandianViews.add(pageView);
            llDiandian.addView(pageView);
        }
    }

    //初始化在线课程控件
    private void initOnlineCourseView() {
        // Called after each successful load with the new online list; a fresh page adapter
        // replaces the old one every time.
        if (onLineCourses != null && onLineCourses.size() > 0) {
            llLiving.setVisibility(View.VISIBLE);
            //底部小圆点显示
            pageAdapter = new StuCoursePageAdapter(onLineCourses, getContext(), new StuCoursePageAdapter.ClickInf() {
                @Override
                public void onPageClick(StuCourseBean bean) {
                    if (bean == null)
                        return;

                    // isRequest blocks further lesson requests until afterJudgeLesson clears it,
                    // so repeated taps on pages send only one request at a time.
                    if (mPresenter != null && !isRequest) {
                        //去判断课程状态
                        mPresenter.requestJoinLesson(bean.getLessonId(), NewUserInfo.getInstance().getToken(), "StuCourseList");
                        isRequest = true;
                    }
                }
            });
            // Dots appear only for two or more online courses. With a single course,
            // setSelectPageView later finds no dots and clears the row.
            if (onLineCourses.size() > 1) {
                addDiandianView(onLineCourses.size(), 0);
            }
            vpLiving.setAdapter(pageAdapter);
        } else {
            llLiving.setVisibility(View.GONE);
        }
    }

    boolean isRequest = false;

    //整个课程列表界面是否有内容
    private void resetCourseView() {
        // The empty view shows when no response has arrived yet, or when both the regular and the
        // online lists are null or empty. One non-empty list is enough to hide it.
        if (allCourseBean == null) {
            llNocontent.setVisibility(View.VISIBLE);
            return;
        }
        //显示控制
        llNocontent.setVisibility(View.GONE);
        if ((allCourseBean.getCourseList() == null || allCourseBean.getCourseList().size() <= 0)
                && (allCourseBean.getCourseOnCourseList() == null || allCourseBean.getCourseOnCourseList().size() <= 0)) {
            llNocontent.setVisibility(View.VISIBLE);
        } else {
            llNocontent.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterGetCourseList(boolean isSuccess, String msg, StuAllCourseBean data) {
        // The spinner and the refresh indicator are stopped on success and failure alike, so
        // neither stays running after a failed request.
        stopLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isSuccess) {
            //成功
            if (data != null) {
                // A successful reply with null data leaves the previous lists and views unchanged.
                allCourseBean = data;
                //初始化列表
                normalCourses = allCourseBean.getCourseList();
                // normalCourses and the adapter are both given the list returned by getCourseList,
                // so the field refers to what is displayed.
                courseAdapter.setStuCourseBeans(normalCourses);

                //初始化在线课程
                onLineCourses = allCourseBean.getCourseOnCourseList();
                initOnlineCourseView();

                //初始整体界面
                resetCourseView();
            }
        } else {
            //失败
            if (TextUtils.isEmpty(msg)) {
                msg = "获取课程列表信息失败，请重新尝试";
            }

            // A failure whose message exactly equals the no-permission text stays silent. Every
            // other failure is toasted, including an empty message replaced by the default above.
            if (!"没有操作权限".equals(msg)) {
                ToastManager.showShort(msg);
            }
        }
    }

    @Override
    public void afterJudgeCode(boolean isSuccess, String msg, String data) {
        // Handles the result of an all-digit code. On success, data goes to StudentCourseActivity
        // as the 'coursecode' extra. On failure, the message goes into the dialog while it is
        // open, otherwise to a toast, with a default text when msg is empty.
        if (isSuccess) {
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.dismiss();
                enterCodeDialog = null;
            }
            Intent intent = new Intent(getActivity(), StudentCourseActivity.class);
            intent.putExtra("coursecode", data);
            startActivity(intent);
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = "加入课程失败";
            }
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.setTvWarning(msg);
            } else {
                ToastManager.showShort(msg);
            }
        }
    }

    @Override
    public void afterJudgeLesson(boolean isSuccess, String msg, String data) {
        // Cleared before anything else, so page taps work again after any reply, whether it
        // succeeded or failed.
        isRequest = false;
        if (isSuccess) {
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.dismiss();
                enterCodeDialog = null;
            }
            // Opens the online course whose lesson id equals data; when none matches, nothing
            // opens and no reload happens. An empty data value, or a null online list, triggers a
            // reload instead.
            if (!TextUtils.isEmpty(data) && onLineCourses != null) {
                for (int i = 0; i < onLineCourses.size(); i++) {
                    StuCourseBean bean = onLineCourses.get(i);
                    if (data.equals(bean.getLessonId())) {
                        Intent intent = new Intent(getActivity(), StudentCourseActivity.class);
                        intent.putExtra("course", bean);
                        startActivity(intent);
                        break;
                    }
                }
            } else {
                //刷新数据
                loadData();
            }
        } else {
            // On failure, the course lists are fetched again before the message is shown.
            loadData();
            if (TextUtils.isEmpty(msg)) {
                msg = "加入课程失败";
            }
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.setTvWarning(msg);
            } else {
                ToastManager.showShort(msg);
            }
        }
    }

    @Override
    public void afterJoinClass(boolean isSuccess, String msg, String data) {
        // A class joined with a code that is not all digits triggers a full reload on success, so
        // the list is fetched again after joining. Failure handling matches afterJudgeCode, with
        // its own default text.
        if (isSuccess) {
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.dismiss();
                enterCodeDialog = null;
            }
            ToastManager.showShort("加入班级成功");
            loadData();
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = "加入班级失败";
            }
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.setTvWarning(msg);
            } else {
                ToastManager.showShort(msg);
            }
        }
    }
}
