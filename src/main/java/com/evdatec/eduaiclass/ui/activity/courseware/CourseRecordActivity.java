/*
 * Shows one course with two tabs: mode 0 holds the feedback fragment and mode 1 holds a list of
 * class records fetched through CourseRecordPresenterImpl. The course comes from the launching
 * intent's "course" extra. setListViewByType restyles the tab headers and calls showContentByType,
 * which acts only when the chosen mode differs from the current one in type. Entering the record
 * tab shows the loading ring and requests the list. afterGetRecord stops the ring and fills the
 * list, or shows the empty state or a toast. Tapping a record opens
 * StudentCourseRecordDetailActivity for that record's lesson id.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.CourseRecordAdapter;
import com.evdatec.eduaiclass.bean.CourseRecordBean;
import com.evdatec.eduaiclass.bean.StuCourseBean;
import com.evdatec.eduaiclass.contract.CourseRecordContract;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseRecordDetailActivity;
import com.evdatec.eduaiclass.ui.fragment.student.courseware.StuDXFragment;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;

public class CourseRecordActivity extends BaseMvpActivity<CourseRecordPresenterImpl> implements CourseRecordContract.CourseRecordView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_classname)
    TextView tvClassName;
    @BindView(R.id.tv_dxyx)
    TextView tvDxyx;
    @BindView(R.id.v_dxyx)
    View vDxyx;
    @BindView(R.id.tv_kyjl)
    TextView tvKyjl;
    @BindView(R.id.v_kyjl)
    View vKyjl;
    @BindView(R.id.rv_ktjl)
    RecyclerView rvKtjl;
    /**
     * Null if the intent carried no "course" extra; initCourseInfo, requestRecordList and
     * naviToStu skip their work in that case.
     */
    StuCourseBean courseBean;
    /**
     * Replaced by the list from the latest successful response.
     */
    ArrayList<CourseRecordBean> recordBeans;
    CourseRecordAdapter recordAdapter;
    @BindView(R.id.fl_dxyx)
    FrameLayout flDxyx;
    @BindView(R.id.tv_nocontent)
    TextView tvNocontent;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;
    StuDXFragment stuDXFragment;
    //当前显示的模块，-1表示尚未选择
    int type = -1;
    /**
     * Fragment tag used to find the feedback fragment already in the container.
     */
    final String TAG_DXYX = "studxfragment";

    /**
     * One handler serves the student-list row, the back button and the two tab headers.
     */
    @OnClick({R.id.ll_stus,R.id.ll_back,R.id.ll_dxyx,R.id.ll_ktjl})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_stus:
                //查看名单
                naviToStu();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_dxyx:
                //堂息反馈
                setListViewByType(0);

                break;
            case R.id.ll_ktjl:
                //课堂记录
                setListViewByType(1);

                break;
        }
    }

    private void naviToStu() {
        if(courseBean!=null){
            // While a record request is in flight, opening the student list is blocked.
            if(isRequest){
                return;
            }
            StudentListActivity.call(activity,courseBean.getCourseName(),
                    courseBean.getCourseId(),
                    courseBean.getClassName(),
                    courseBean.getVirtualClassId());
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 10dp is converted to pixels for the spacing between record items.
        int space = AppUtil.getInstance().dip2px(this,10);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(space);
        rvKtjl.addItemDecoration(itemDecoration);
        rvKtjl.setLayoutManager(manager);
        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
    }

    @Override
    public CourseRecordPresenterImpl injectPresenter() {
        return new CourseRecordPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent!=null){
            courseBean = (StuCourseBean) intent.getSerializableExtra("course");
        }
        recordBeans = new ArrayList<>();
        // The adapter starts on an empty list, which afterGetRecord fills later.
        recordAdapter = new CourseRecordAdapter(this, recordBeans, new CourseRecordAdapter.CourseRecordClickInf() {
            @Override
            public void onRecordClick(CourseRecordBean recordBean) {
                if(recordBean==null){
                    return;
                }
                // The student's own record of the finished lesson: pages, tests and questions.
                StudentCourseRecordDetailActivity.call(CourseRecordActivity.this,recordBean.getLessonId());
            }
        });
        rvKtjl.setAdapter(recordAdapter);
        // type starts at -1, so setListViewByType(0) passes the guard in showContentByType. The
        // feedback fragment is loaded, and then type becomes 0.
        initCourseInfo();
        setListViewByType(0);

    }
    /**
     * Set true when a record request starts and false when afterGetRecord runs.
     */
    boolean isRequest =false;
    private void requestRecordList() {
        // Without a presenter or a course, no request is made, the loading ring stays hidden and
        // isRequest stays false.
        if(mPresenter!=null&&courseBean!=null){
            isRequest = true;
            startLoading();
            mPresenter.getRecordList(courseBean.getCourseId(),courseBean.getVirtualClassId(),NewUserInfo.getInstance().getToken(),TAG);
        }
    }
    final String TAG = "CourseRecordActivity";
    private void initCourseInfo(){
        if(courseBean==null) return;
        tvTitle.setText(courseBean.getCourseName());
        tvClassName.setText(courseBean.getClassName());
    }
    /**
     * 切换显示
     *
     * @param mode 0显示堂息反馈，1显示课堂记录
     */
    private void setListViewByType(int mode) {
        // Both underlines and text colours are reset before the chosen tab is highlighted. A mode
        // other than 0 or 1 leaves both tabs unselected but is still stored in type.
        vDxyx.setVisibility(View.INVISIBLE);
        vKyjl.setVisibility(View.INVISIBLE);
        tvDxyx.setTextColor(Color.parseColor("#333333"));
        tvKyjl.setTextColor(Color.parseColor("#333333"));
        switch (mode) {
            case 0:
                showContentByType(mode);
                vDxyx.setVisibility(View.VISIBLE);
                //设置字体加粗
               tvDxyx.setTypeface(null, Typeface.BOLD);
               tvKyjl.setTypeface(null, Typeface.NORMAL);
                break;
            case 1:
                showContentByType(mode);
                vKyjl.setVisibility(View.VISIBLE);
                tvKyjl.setTypeface(null, Typeface.BOLD);
               tvDxyx.setTypeface(null, Typeface.NORMAL);
                break;
        }
        // type is updated only after showContentByType, so its guard compares against the previous
        // tab. For example, with type 1, tapping the record tab again gives mode 1 == type 1: no
        // new request is made, and only the styles are applied again.
        type = mode;
    }
    private void startLoading() {
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }
    private void stopLoading() {
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }
    private void showContentByType(int mode) {
        //模块变化才能切换，防止用户重复点击重复加载
        if(mode==type){
            return;
        }
        // The empty state is hidden on every tab change; the record tab's response decides whether
        // it shows again.
        llNocontent.setVisibility(View.GONE);
        switch (mode) {
            case 0:
                showDXYXFragment();
                flDxyx.setVisibility(View.VISIBLE);
                rvKtjl.setVisibility(View.GONE);
                break;
            case 1:
                // The record list is fetched again each time the tab is entered from the other
                // tab.
                requestRecordList();
                flDxyx.setVisibility(View.GONE);
                rvKtjl.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showDXYXFragment() {
        //每次都移除旧的fragment并重新创建一个
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both branches end with a new fragment, so the feedback content is rebuilt every time its
        // tab is entered. courseBean must be non-null here, because it is read without a check.
        stuDXFragment = (StuDXFragment) getSupportFragmentManager().findFragmentByTag(TAG_DXYX);
        if (stuDXFragment == null) {
            stuDXFragment = StuDXFragment.newInstance(courseBean.getCourseId(),courseBean.getVirtualClassId());
            transaction.replace(R.id.fl_dxyx, stuDXFragment, TAG_DXYX);
        } else {
            transaction.remove(stuDXFragment);
            stuDXFragment = StuDXFragment.newInstance(courseBean.getCourseId(),courseBean.getVirtualClassId());
            transaction.replace(R.id.fl_dxyx, stuDXFragment, TAG_DXYX);
        }
        // commitAllowingStateLoss lets the commit run even after the activity's state has been
        // saved, at the cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_course_record;
    }

    @Override
    public void afterGetRecord(boolean success,String message, ArrayList<CourseRecordBean> recordBeans) {
        // The flag and the loading ring are cleared before the tab check, so a response that is
        // ignored still unblocks the student-list button.
        isRequest =false;
        stopLoading();
        // A response that arrives after the user has left the record tab is ignored.
        if(type!=1){
            return;
        }
        // The fragment container is hidden on every response handled on the record tab, whether it succeeded or failed.
        flDxyx.setVisibility(View.GONE);
        if(success){
            // A successful response with a null list leaves the adapter's old data in place. The
            // size check below then fails, so the empty state is shown anyway.
            if(recordBeans!=null){
                this.recordBeans = recordBeans;
                recordAdapter.setRecordBeans(recordBeans);
            }
            if(recordBeans!=null&&recordBeans.size()>0){
                llNocontent.setVisibility(View.GONE);
                rvKtjl.setVisibility(View.VISIBLE);
            }else {
                llNocontent.setVisibility(View.VISIBLE);
                rvKtjl.setVisibility(View.GONE);
                tvNocontent.setText("暂无课堂记录");
            }
        }else {
            // On failure, the list and empty-state views are left as they were. The toast shows
            // the server message, or a fixed message if that one is empty.
            ToastManager.showShort(TextUtils.isEmpty(message)?"获取课程记录失败，请重试":message);
        }
    }
}
