/*
 * Shows the student's live classrooms in a pull-to-refresh list, asking StuLivePresenterImpl for
 * pages and receiving them in afterGetRoomList. The fragment owns the row list and the page
 * counter. Rows from each result are appended and the whole list is handed to the adapter. An
 * empty or failed result either rolls back a page advance or shows the no-content view. Tapping a
 * row opens StuLiveRoomActivity with that row's lesson id.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.LiveRoomAdapter;
import com.evdatec.eduaiclass.bean.LiveRoomBean;
import com.evdatec.eduaiclass.contract.StuLiveListContract;
import com.evdatec.eduaiclass.ui.activity.StuLiveRoomActivity;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生 课堂页
 */
public class StuLiveListFragment extends BaseMvpFragment<StuLivePresenterImpl> implements StuLiveListContract.StuLiveListView {
    /**
     * These view fields are filled by StuLiveListFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;//直播课堂列表布局

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;//暂无课程布局

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;//加载中布局
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;

    /**
     * The adapter is built over this list object, so appending here and then calling
     * setLiveRoomBeans updates what is shown.
     */
    List<LiveRoomBean> liveRoomBeans = new ArrayList<>();//直播课堂列表
    LiveRoomAdapter adapter;//直播课堂适配器
    /**
     * Starts at 0; the initial and refresh requests pass page 1 directly without setting it, so
     * only onLoadMore and afterGetRoomList change it.
     */
    int curPage;//当前直播课堂列表页面


    public static StuLiveListFragment newInstance() {
        StuLiveListFragment fragment = new StuLiveListFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_stu_live_list;
    }


    @Override
    protected void initView(View root) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Rows are spaced by 20dp, converted to pixels for the current screen.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(getContext(), 20));
        rvCourse.addItemDecoration(spaceItemDecoration);
        rvCourse.setLayoutManager(linearLayoutManager);
        adapter = new LiveRoomAdapter(liveRoomBeans, new LiveRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LiveRoomBean bean) {
                // Rows with a null bean are ignored, so no activity is started for them.
                if (bean != null) {
                    StuLiveRoomActivity.call(getContext(), bean.getLessionId());
                }
            }
        });
        rvCourse.setAdapter(adapter);
        // Load more is switched off here and again in initData.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public StuLivePresenterImpl injectPresenter() {
        StuLivePresenterImpl stuLiveListPresenter = new StuLivePresenterImpl();
        return stuLiveListPresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gifCircle.setViewColor(getContext().getResources().getColor(R.color.color_0089FF));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A new list replaces the old one instead of clearing it. The adapter keeps
                // showing its previous list until a successful result passes the new list through
                // setLiveRoomBeans.
                liveRoomBeans = new ArrayList<>();
                mPresenter.getStuLiveRooms(NewUserInfo.getInstance().getToken(), 1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; afterGetRoomList steps it back if that
                // page comes back empty or fails.
                curPage++;
                mPresenter.getStuLiveRooms(NewUserInfo.getInstance().getToken(), curPage);
            }
        });
        // First load asks for page 1 using the token held by the NewUserInfo singleton.
        mPresenter.getStuLiveRooms(NewUserInfo.getInstance().getToken(), 1);
        Log.d("StuLivePresenterImpl", "initData() returned: getStuLiveRooms");
    }

    //开始加载数据
    private void startLoading() {
        // Shows the loading overlay with the ring animating; stopLoading stops the ring and hides
        // the overlay.
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    //结束加载数据
    private void stopLoading() {
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * 请求直播课堂列表的回调
     *
     * @param status 是否请求成功
     * @param msg    提示信息
     * @param data   课堂列表信息
     */
    @Override
    public void afterGetRoomList(boolean status, String msg, List<LiveRoomBean> data) {
        // Example: after a load more, curPage is 2 and an empty page arrives, so curPage returns
        // to 1 and the rows stay. On a first page (curPage 0 or 1) the no-content view is shown,
        // and the list is still passed on, so after a refresh the fresh empty list clears the
        // rows.
        if (status) {
            if (data != null && data.size() > 0) {
                llNocontent.setVisibility(View.GONE);
                // Rows are appended, never replaced, so any reset depends on onRefresh swapping in
                // a new list.
                liveRoomBeans.addAll(data);
                adapter.setLiveRoomBeans(liveRoomBeans);
            } else {
                if (curPage > 1)
                    curPage--;
                else {
                    llNocontent.setVisibility(View.VISIBLE);
                    adapter.setLiveRoomBeans(liveRoomBeans);
                }

            }
        } else {
            // Failures use the same rollback-or-empty-view rule and always show the error toast.
            if (curPage > 1)
                curPage--;
            else llNocontent.setVisibility(View.VISIBLE);

            showErrorToast(true, msg);
        }

        // Both finish calls run on every outcome, so whichever of the refresh or load-more
        // spinners is active stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
