/*
 * Shows a paged, searchable list of on-demand videos. It builds a request bean, asks the presenter
 * for one page at a time, and appends each returned page to a list that it hands to the adapter.
 * Pull-to-refresh and search restart at page 1, and load-more advances the page. An in-flight flag
 * and a pending-reload flag keep requests from overlapping, and a request made while one is
 * running is sent again when that one returns.
 */
package com.evdatec.eduaiclass.ui.fragment.student.ordervideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.OrderVideoAdapter;
import com.evdatec.eduaiclass.bean.OrderVideoBean;
import com.evdatec.eduaiclass.bean.OrderVideoPostBean;
import com.evdatec.eduaiclass.contract.OrderVideoContract;
import com.evdatec.eduaiclass.ui.activity.ordervideo.OrderVideoDetailsActivity;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class OrderVideoFragment extends BaseMvpFragment<OrderVideoPresenterImpl>
        implements OrderVideoContract.OrderVideoView {

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;
    OrderVideoAdapter videoAdapter;
    ArrayList<OrderVideoBean> videoBeans;
    /**
     * Query state for the next request: the presenter reads its page, keyword and other fields
     * when sending, and afterGerVideoList rolls the page back when a later page comes back empty
     * or fails.
     */
    OrderVideoPostBean postBean = new OrderVideoPostBean();
    /**
     * Set when a request is sent and cleared in afterGerVideoList; while it is set,
     * requestOrderVideos only marks pendingReload.
     */
    boolean isRequesting = false;
    boolean pendingReload = false; //请求中又重置了参数，返回后重新请求
    final String TAG = "OrderVideoFragment";
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static OrderVideoFragment newInstance() {

        OrderVideoFragment fragment = new OrderVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Wires the list, its adapter and the refresh, load-more and search listeners; the first
        // request is made later, in initData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        SpaceItemDecoration decoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(getContext(),10f));
        rvVideo.addItemDecoration(decoration);
        rvVideo.setLayoutManager(layoutManager);
        videoBeans = new ArrayList<>();
        // The adapter gets the same list object the fragment appends to; once refresh or search
        // replaces the field, setVideoBeans hands the new list over.
        videoAdapter = new OrderVideoAdapter(getContext(), videoBeans, new OrderVideoAdapter.OnclickInf() {
            @Override
            public void onItemViewClick(OrderVideoBean videoBean) {
                if(videoBean==null){
                    return;
                }
                // Tapping a row opens the detail screen for that video's id; null items are
                // ignored and long presses do nothing.
                OrderVideoDetailsActivity.call(getActivity(),videoBean.getVideoId());
            }

            @Override
            public void onItemViewLongClick(OrderVideoBean videoBean) {

            }
        });
        rvVideo.setAdapter(videoAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Starting from an empty list keeps the refreshed page from being appended after
                // the old rows; the adapter keeps the old list until a non-empty page arrives.
                videoBeans = new ArrayList<>();
                // Refresh rebuilds the whole bean, so a keyword typed into search is dropped here.
                resetPostBean();
                requestOrderVideos();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced only when no request is in flight, so a load-more during a
                // refresh cannot skip a page.
                if(isRequesting){
                    refreshLayout.finishLoadMore();
                    return;
                }
                int page = postBean.getPage();
                // Example: with page 2 shown, page becomes 3 and page 3 is requested; the response
                // handler sets it back to 2 if page 3 is empty or fails.
                postBean.setPage(page+1);
                requestOrderVideos();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Unlike refresh, search keeps the current order flag, page size and role
                    // type, and resets only the page and keyword.
                    if(postBean==null){
                        resetPostBean();
                    }

                    postBean.setPage(1);
                    videoBeans = new ArrayList<>();
                    String keyword = edtSearch.getText().toString().trim();
                    postBean.setKeyword(keyword);
                    requestOrderVideos();
                    HelpUtil.hideKeyboard(getContext(),edtSearch);
                }
                // Returns false for every action, including search, so the key event is never
                // consumed here.
                return false;
            }
        });
    }

    /**
     * Default query: empty keyword, page 1, ten rows per page, order flag "1"; role type is 2 for
     * users of type 2 and 1 for any other type.
     */
    private void  resetPostBean(){
        postBean = new OrderVideoPostBean();
        postBean.setKeyword("");
        postBean.setPage(1);
        postBean.setPageLine(10);
        postBean.setOrderFlag("1");
        if (NewUserInfo.getInstance().getType()==2) {
            postBean.setRoletype(2);
        }else {
            postBean.setRoletype(1);
        }
    }




    @Override
    public void afterGerVideoList(boolean isSuccess, String msg, ArrayList<OrderVideoBean> videoBeans, int page) {
        // Runs once per request; when a reload is pending, the current bean is sent again and the
        // spinner and the refresh and load-more indicators stay on until that request returns.
        isRequesting = false;
        if(pendingReload){
            pendingReload = false;
            requestOrderVideos();
            return;
        }
        stopLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        llNocontent.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if(isSuccess){
            // Rows are appended, so a page-1 request needs the list cleared beforehand, which
            // refresh and search do.
            if(videoBeans!=null&&videoBeans.size()>0){
                for (int i = 0; i < videoBeans.size(); i++) {
                    this.videoBeans.add(videoBeans.get(i));
                }
                videoAdapter.setVideoBeans(this.videoBeans);
            }else {
                // An empty later page means the end was reached, so the page is rolled back and
                // the next load-more asks for the same page again; an empty first page shows the
                // no-content view instead.
                if(page>1){
                    postBean.setPage(postBean.getPage()-1);
                    ToastManager.showShort("没有更多数据");
                }else {
                    refreshLayout.setVisibility(View.GONE);
                    llNocontent.setVisibility(View.VISIBLE);
                }

            }

        }else {
            // A failed later page is rolled back the same way so it can be retried; a failed first
            // page hides the list behind the no-content view.
            if(page>1){
                postBean.setPage(postBean.getPage()-1);
            }else {
                refreshLayout.setVisibility(View.GONE);
                llNocontent.setVisibility(View.VISIBLE);
            }
            // Shows the server's message when there is one, otherwise a generic failure text.
            ToastManager.showShort(!TextUtils.isEmpty(msg)?msg:"获取点播数据失败");
        }


    }

    @Override
    public OrderVideoPresenterImpl injectPresenter() {
        return new OrderVideoPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getArguments();
        gifCircle.setViewColor(getContext().getResources().getColor(R.color.color_0089FF));
        // The first request goes out here with the default query.
        resetPostBean();
        requestOrderVideos();

    }

    /**
     * Does nothing until a presenter exists; otherwise sends the fragment's current bean with the
     * user token, and isRequesting stays set until afterGerVideoList runs.
     */
    private void requestOrderVideos(){
        if(mPresenter==null)return;
        if(isRequesting){
            pendingReload = true;
            return;
        }
        isRequesting = true;
        startLoading();
        mPresenter.getVideoList(postBean,NewUserInfo.getInstance().getToken(),"OrderVideoFragment");
    }

    private void startLoading(){
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void stopLoading(){
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }



    @Override
    public int initLayoutId() {
        return R.layout.fragment_order_video;
    }
}
