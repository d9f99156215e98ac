/*
 * Shows the list of guided-preview items for one course and class, reloaded by pull-down and on
 * every resume. The fragment reads courseid and classid from its arguments. It asks
 * StuDxPresenterImpl for the list using the current user's token and its TAG. The presenter
 * answers through afterGetCourseWareList, which switches between an empty-state panel and the
 * list. Tapping an item opens StudentGuidanceDetailActivity with that item and the class id.
 */
package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.StuDxAdapter;
import com.evdatec.eduaiclass.bean.StuDxBean;
import com.evdatec.eduaiclass.contract.StuDxContract;
import com.evdatec.eduaiclass.ui.activity.courseware.StudentGuidanceDetailActivity;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class StuDXFragment extends BaseMvpFragment<StuDxPresenterImpl> implements StuDxContract.StuDxView {
    /**
     * Passed to the presenter as its activity argument.
     */
    final String TAG = "StuDxFragment";
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private StuDxAdapter courseWareListAdapter;

    private boolean isRefresh = true;
    private int selectPosition = 0;
    private int total = 0;
    ArrayList<StuDxBean> dxBeans;
    String classid ="";
    String courseid = "";

    /**
     * The fragment must be created through this factory. initData reads both keys from
     * getArguments, which would be null for a fragment created without a bundle.
     */
    public static StuDXFragment newInstance(String courseid,String classid) {
        Bundle bundle = new Bundle();
        bundle.putString("courseid" ,courseid);
        bundle.putString("classid",classid);
        StuDXFragment fragment = new StuDXFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            onRefresh();
        });
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list instead of
        // paging.
        refresh_layout.setEnableLoadMore(false);
    }

    @Override
    public StuDxPresenterImpl injectPresenter() {
        return new StuDxPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_stu_dx;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These values replace the empty-string defaults. A missing key gives null, which the
        // presenter's isEmpty check turns into a failure callback.
        classid = getArguments().getString("classid");
        courseid = getArguments().getString("courseid");
        initRecyclerView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is therefore fetched on first display and again whenever the fragment resumes,
        // for example after returning from the detail activity.
        onRefresh();
    }
    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        courseWareListAdapter = new StuDxAdapter(new StuDxAdapter.OnCourseWareListAdapterItemClickListener() {
            @Override
            public void onAdapterPreviewClick(StuDxBean bean, int whichInlist) {
                StudentGuidanceDetailActivity.call(mContext, StuDXFragment.this,bean,classid);
            }
        });
        recyclerview.setAdapter(courseWareListAdapter);
    }

    private void onRefresh() {
        isRefresh = true;
        if (mPresenter != null) {
            mPresenter.getCourseWareList(courseid,classid, NewUserInfo.getInstance().getToken(), TAG);
        }
    }

    @Override
    public void afterGetCourseWareList(boolean state, String msg, ArrayList<StuDxBean> list) {
        isRefresh = false;
        if (state) {
            refresh_layout.finishRefresh(true);
            total = total;
            dxBeans = list;
            // For an empty list the no-data panel replaces the list, and the adapter is not
            // refreshed. Any earlier items stay in the adapter while it is hidden.
            if(dxBeans.size() == 0){
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                courseWareListAdapter.refreshData(dxBeans);
            }
        } else {
            // On failure the refresh is ended and a toast is shown. Visibility and the data already
            // displayed stay as they were.
            refresh_layout.finishRefresh(false);
            ToastUtil.init().showMessage(mContext, msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dxBeans is null if no load has succeeded yet.
        if (dxBeans != null){
            dxBeans.clear();
        }
    }
}
