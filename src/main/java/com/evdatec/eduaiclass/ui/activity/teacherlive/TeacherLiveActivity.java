/*
 * Shows the teacher's live rooms in a paged list with pull-to-refresh, and opens the booking
 * screen and the booked-sessions screen. initView wires the RecyclerView, the adapter and the
 * refresh listeners. initData fires the first request, and requestLiveList passes the current
 * page, a page size of 10 and the stored token to the presenter. Results arrive in
 * afterGetLiveList, which appends them to liveRoomBeans and hands the whole list to the adapter.
 * page and liveRoomBeans are shared between the refresh listeners and that callback.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.TeacherLiveAdapter;
import com.evdatec.eduaiclass.bean.LiveRoomBean;
import com.evdatec.eduaiclass.contract.TeacherLiveContract;
import com.evdatec.eduaiclass.ui.activity.StuLiveRoomActivity;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 老师端直播列表
 */
public class TeacherLiveActivity extends BaseMvpActivity<TeacherLivePresenterImpl>
    implements TeacherLiveContract.TeacherLiveView {

  final String TAG = "TeacherLiveActivity";
  @BindView(R.id.rv_video) RecyclerView rvVideo;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.ll_nocontent) LinearLayout llNocontent;
  @BindView(R.id.rl_loading)
  RelativeLayout rlLoading;
  @BindView(R.id.gif_circle_ring)
  LVCircularRing gifCircle;

  /**
   * Set while a list request is in flight and cleared when its result arrives.
   */
  boolean isRequest = false;

  ArrayList<LiveRoomBean> liveRoomBeans;
  TeacherLiveAdapter adapter;

  /**
   * A 1-based page number sent to the presenter; refresh resets it to 1 and load-more advances it.
   */
  int page = 1;
  final int pageLine = 10;

  @Override protected void initView() {
    gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(this,10));
    rvVideo.addItemDecoration(spaceItemDecoration);
    rvVideo.setLayoutManager(linearLayoutManager);
    liveRoomBeans = new ArrayList<>();
    // Only a room whose liveStatus is 1 opens the live-room screen when tapped, and taps on rooms
    // in any other state are ignored.
    adapter = new TeacherLiveAdapter(new TeacherLiveAdapter.ItemClickLisenter() {
      @Override public void onItemClick(LiveRoomBean liveRoomBean) {
        if(liveRoomBean!=null) {
          if(liveRoomBean.getLiveStatus()==1)
            StuLiveRoomActivity.call(TeacherLiveActivity.this,liveRoomBean.getLessionId());
        }
      }
    });
    rvVideo.setAdapter(adapter);

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // A fresh list is needed before page 1 is fetched again, because afterGetLiveList appends
        // to liveRoomBeans rather than replacing it.
        liveRoomBeans = new ArrayList<>();
        page=1;
        requestLiveList();
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is made; afterGetLiveList steps it back if that
        // page comes back empty.
        page++;
        requestLiveList();
      }
    });
    refreshLayout.setEnableRefresh(true);
    // Load-more is switched off here, so in this state only pull-to-refresh and the initial load
    // request pages, even though the load-more listener is registered.
    refreshLayout.setEnableLoadMore(false);
  }

  /**
   * All three bound click targets are routed to this method and dispatched by view id.
   */
  @OnClick({R.id.ll_back,R.id.ll_book_live,R.id.ll_mybook}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.ll_book_live:
        naviToBook();
      break;
      case R.id.ll_mybook:
        naviToBookLive();
        break;
    }
  }

  private void naviToBook(){
    Intent intent = new Intent(this, TeacherBookActivity.class);
    startActivity(intent);

  }

  private void naviToBookLive(){
    Intent intent = new Intent(this, TeacherBookLivesActivity.class);
    startActivity(intent);
  }

  private void startLoading(){
    gifCircle.startAnim(2000);
    rlLoading.setVisibility(View.VISIBLE);
  }

  private void stopLoading(){
    gifCircle.stopAnim();
    rlLoading.setVisibility(View.GONE);
  }

  @Override public int initLayoutId() {
    return R.layout.activity_teacher_live;
  }

  @Override public TeacherLivePresenterImpl injectPresenter() {
    return new TeacherLivePresenterImpl();
  }

  @Override public void initData(Bundle savedInstanceState) {
    requestLiveList();
  }

  private void requestLiveList() {
    // No request is made when no presenter has been injected, and in that case the spinner is not
    // started either.
    if (mPresenter != null) {
      isRequest = true;
      startLoading();
      String token = NewUserInfo.getInstance().getToken();
      mPresenter.requestLiveList(page, pageLine, token, TAG);
    }
  }

  @Override
  public void afterGetLiveList(boolean isSuc, String message, ArrayList<LiveRoomBean> data) {
    // The spinner and both refresh indicators are finished first on every result, success or
    // failure, so the screen never stays in a loading state.
    stopLoading();
    isRequest = false;
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();

    llNocontent.setVisibility(View.GONE);
    refreshLayout.setVisibility(View.VISIBLE);

    if (isSuc) {

      if (data != null && data.size() > 0) {
        for (int i = 0; i < data.size(); i++) {
          liveRoomBeans.add(data.get(i));
        }
        adapter.refreshData(liveRoomBeans);
      } else {
        // An empty page after the first marks the end of the data. page is stepped back so the
        // next load-more asks for the same page again: if page 3 comes back empty, page drops to 2
        // and the next load-more requests 3 again.
        if (page > 1) {
          //没有更多数据了，页码减一
          page--;
          ToastManager.showShort("没有更多数据");
        } else {
          // An empty first page hides the list and shows the no-content view instead.
          refreshLayout.setVisibility(View.GONE);
          llNocontent.setVisibility(View.VISIBLE);
        }
      }
    } else {
      // An empty server message is replaced with a fixed fallback text, so the toast is never
      // blank.
      if(TextUtils.isEmpty(message)){
          message ="获取数据失败";
      }

      refreshLayout.setVisibility(View.GONE);
      llNocontent.setVisibility(View.VISIBLE);
      ToastManager.showShort(message);
    }
  }

}
