/*
 * Shows the list of booked live lessons, reloaded from the presenter each time the screen resumes
 * and on pull-to-refresh. requestList resets bookLiveBeans, shows a loading overlay and sets
 * isRequest. afterGetBookList clears the flag, hides the overlay, ends the refresh animation, and
 * fills the list or shows the empty view. Tapping an item opens its detail screen.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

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
import com.evdatec.eduaiclass.adapter.BookLiveAdapter;
import com.evdatec.eduaiclass.bean.BookLiveBean;
import com.evdatec.eduaiclass.contract.TeacherBookLiveContract;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class TeacherBookLivesActivity extends BaseMvpActivity<TeacherBookLivesPresenterImpl> implements TeacherBookLiveContract.TeacherBookLiveView {

    /**
     * Passed to the presenter along with the token on every list request.
     */
    final String TAG = "TeacherBookLivesActivity";

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BookLiveAdapter adapter;

    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;

    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Holds the rows from the latest response; it is emptied before each request, so results do
     * not pile up across reloads.
     */
    ArrayList<BookLiveBean> bookLiveBeans;

    /**
     * True while a list request is pending; further calls to requestList return without doing
     * anything.
     */
    boolean isRequest = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_book_lives;
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void startLoading() {
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(this, 12.0F));
        rvVideo.addItemDecoration(spaceItemDecoration);
        rvVideo.setLayoutManager(layoutManager);

        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so the whole list comes back in one call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If a request is already pending, requestList returns at once; the pending
                // response then fills this new list and ends the refresh animation in
                // afterGetBookList.
                bookLiveBeans = new ArrayList<>();
                requestList();
            }
        });

        adapter = new BookLiveAdapter(new BookLiveAdapter.ItemClickLisenter() {
            @Override
            public void onItemClick(BookLiveBean bookLiveBean) {
                // Null items are ignored; otherwise the detail screen opens with the booking's
                // subscribe id and the "查看预约" label.
                if (bookLiveBean == null)
                    return;
                TeacherLiveBookDetailActivity.call(TeacherBookLivesActivity.this, bookLiveBean.getSubscribeLiveId(), "查看预约");
            }
        });
        bookLiveBeans = new ArrayList<>();
        rvVideo.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void requestList() {
        // Nothing happens when a request is pending or when there is no presenter; in both cases
        // the loading overlay is not shown.
        if (isRequest)
            return;
        if (mPresenter != null) {
            isRequest = true;
            bookLiveBeans = new ArrayList<>();
            startLoading();
            mPresenter.requestGetBookList(NewUserInfo.getInstance().getToken(), TAG);
        }
    }

    @Override
    public TeacherBookLivesPresenterImpl injectPresenter() {
        return new TeacherBookLivesPresenterImpl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on every return from another screen, such as the detail
        // screen.
        requestList();
    }

    @Override
    public void afterGetBookList(boolean isSuccess, String msg, ArrayList<BookLiveBean> bookLiveBeanArrayList) {
        // The flag, the overlay and the refresh animation are reset first, on both success and
        // failure.
        isRequest = false;
        stopLoading();
        refreshLayout.finishRefresh();
        if (isSuccess) {
            // A null or empty list hides the refresh layout and shows the empty view; otherwise
            // the rows are appended to the just-reset list and passed to the adapter.
            if (bookLiveBeanArrayList != null && bookLiveBeanArrayList.size() > 0) {
                for (int i = 0; i < bookLiveBeanArrayList.size(); i++) {
                    bookLiveBeans.add(bookLiveBeanArrayList.get(i));
                }
                adapter.refreshData(bookLiveBeans);
                refreshLayout.setVisibility(View.VISIBLE);
                llNocontent.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                llNocontent.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the list and views keep their previous state, and the server message is
            // shown when there is one.
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "获取预约数据失败" : msg);
        }
    }
}
