/*
 * Lists on-demand videos for a teacher, with paging, keyword search and a switch between all
 * videos and the user's own. Every list load goes through requestOrderVideos, which sends the
 * shared postBean (page, page size, keyword, type, role) to the presenter. afterGerVideoList
 * appends the returned rows to videoBeans and hands that list to the adapter. Refresh, search,
 * type switch and onResume each start a fresh list at page 1, while load-more raises the page.
 * isRequesting and pendingReload keep at most one request in flight and resend once with the
 * newest parameters. A long press deletes an item only in the "我发布的" mode.
 */
package com.evdatec.eduaiclass.ui.activity.ordervideo;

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
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.OrderVideoAdapter;
import com.evdatec.eduaiclass.bean.OrderVideoBean;
import com.evdatec.eduaiclass.bean.OrderVideoPostBean;
import com.evdatec.eduaiclass.contract.OVideoTContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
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

/*
 * 老师端
 * */
public class OrderVideoTeacherActivity extends BaseMvpActivity<OVideoTPresenterImpl> implements OVideoTContract.OVideoTView {


    @BindView(R.id.tv_videotype)
    TextView tvType;    //视频排序类型
    @BindView(R.id.edt_search)
    EditText edtSearch; //视频搜索框
    @BindView(R.id.rv_video)
    RecyclerView rvVideo; //视频列表
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; //下拉刷新、上拉加载
    OrderVideoAdapter videoAdapter;      //点播视频适配器
    /**
     * Rows are appended to this list across pages. Resets replace it, and the adapter receives the
     * new list at the next successful non-empty reply.
     */
    ArrayList<OrderVideoBean> videoBeans;   //点播视频 列表数据
    OrderVideoPostBean postBean = new OrderVideoPostBean(); //请求参数集合
    SimpleNotifyDialog dialog;
    /**
     * Set in requestOrderVideos and cleared at the start of afterGerVideoList.
     */
    boolean isRequesting = false; //防止短时间重复多次发送数据
    /**
     * Set when a request is asked for while another is still running. afterGerVideoList then drops
     * that reply and sends again.
     */
    boolean pendingReload = false; //请求中又重置了参数，返回后重新请求
    final String TAG = "OrderVideoFragment";


    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        SpaceItemDecoration decoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(this, 10));
        rvVideo.addItemDecoration(decoration);
        rvVideo.setLayoutManager(manager);
        videoBeans = new ArrayList<>();
        // A tap opens OrderVideoDetailsActivity for the item's id. A long press offers deletion
        // only when the list shows the user's own videos.
        videoAdapter = new OrderVideoAdapter(this, videoBeans, new OrderVideoAdapter.OnclickInf() {
            @Override
            public void onItemViewClick(OrderVideoBean bean) {
                if (bean == null) {
                    return;
                }
                OrderVideoDetailsActivity.call(OrderVideoTeacherActivity.this, bean.getVideoId());
            }

            @Override
            public void onItemViewLongClick(OrderVideoBean bean) {
                if (postBean == null) {
                    return;
                }
                // Type "2" is the mode changeType sets together with the label "我发布的".
                if ("2".equals(postBean.getType())) { //当前数据自己发的，可取消发布
                    showUnpublish(bean);
                }
            }
        });
        rvVideo.setAdapter(videoAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A fresh list and default parameters, with page 1, an empty keyword and all
                // videos (the label back to 全部). The adapter keeps showing the old list until
                // afterGerVideoList hands it this one.
                videoBeans = new ArrayList<>();     //初始化列表数据
                edtSearch.setText("");      //清空搜索框
                resetPostBean();
                tvType.setText("全部");
                requestOrderVideos();       //请求数据
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more during a running request just closes the footer and leaves the page
                // unchanged, so no page is skipped.
                if (isRequesting) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // For example, page 2 becomes 3 before the request. afterGerVideoList steps it
                // back to 2 if page 3 comes back empty or fails.
                int page = postBean.getPage();
                page++;
                postBean.setPage(page);
                requestOrderVideos();       //请求数据
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Page 1, a fresh list and the trimmed keyword, with the type and role left as
                    // they are.
                    if (postBean == null) {
                        resetPostBean();
                    }
                    postBean.setPage(1);        //清空页数
                    videoBeans = new ArrayList<>();     //初始化列表数据
                    String keyword = edtSearch.getText().toString().trim();
                    postBean.setKeyword(keyword);
                    requestOrderVideos();       //请求数据
                    HelpUtil.hideKeyboard(OrderVideoTeacherActivity.this, edtSearch);
                }
                // Returning false lets the editor's default action handling continue after the
                // search.
                return false;
            }
        });
    }


    //显示删除视频弹窗
    private void showUnpublish(OrderVideoBean bean) {
        if (bean == null) {
            return;
        }
        dialog = new SimpleNotifyDialog(this, "确定要删除此视频吗？");
        dialog.setDelete(true);
        dialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
            @Override
            public void confirmListener() {
                if (mPresenter != null) {
                    // On success afterUnpublish removes the row with this id from the list.
                    mPresenter.postUnpublish(bean.getVideoId(), NewUserInfo.getInstance().getToken(), TAG);
                }
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void cancelListener() {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }

    @OnClick({R.id.ll_back, R.id.ll_videotype})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_videotype:
                changeType();
                break;
        }
    }

    //切换视频类型
    private void changeType() {
        // The label text decides the current mode. For example, "全部" switches to "我发布的" with type
        // "2", and any other text switches back to "全部" with type "1". In both cases the list
        // restarts at page 1.
        if (postBean == null) {
            resetPostBean();
        }
        postBean.setPage(1);
        videoBeans = new ArrayList<>();
        if (tvType.getText().toString().contains("全部")) {
            tvType.setText("我发布的");
            postBean.setType("2");
        } else {
            tvType.setText("全部");
            postBean.setType("1");
        }
        requestOrderVideos();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_order_video_teacher;
    }


    @Override
    public OVideoTPresenterImpl injectPresenter() {
        return new OVideoTPresenterImpl();
    }


    /**
     * Because postBean is read only when the request is sent, a replay after pendingReload uses
     * whatever page, keyword and type were set last.
     */
    private void requestOrderVideos() {
        //防止短时间内多次重复请求
        if (mPresenter == null) {
            return;
        }
        if (isRequesting) {
            pendingReload = true;
            return;
        }
        isRequesting = true;
        startLoading();
        mPresenter.getVideoList(postBean, NewUserInfo.getInstance().getToken(), TAG);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
        // Only prepares the parameters. The first list request is sent by onResume.
        resetPostBean();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example back from a detail screen, reloads from page 1
        // with the current keyword and type.
        if (postBean == null) {
            postBean = new OrderVideoPostBean();
        }
        postBean.setPage(1);        //清空页数
        videoBeans = new ArrayList<>();
        requestOrderVideos();
    }


    /**
     * 初始化参数Bean
     */
    private void resetPostBean() {
        // The type is not set here. changeType sets it when the mode is switched.
        postBean = new OrderVideoPostBean();
        postBean.setKeyword("");        //搜索内容（默认为空）
        postBean.setPage(1);
        postBean.setPageLine(10);      //每页条数
        postBean.setOrderFlag("1");
        // A user type of 2 maps to role 2, and every other user type maps to role 1.
        if (NewUserInfo.getInstance().getType() == 2) {
            postBean.setRoletype(2);
        } else {
            postBean.setRoletype(1);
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
    public void afterGerVideoList(boolean isSucessed, String message, ArrayList<OrderVideoBean> videoBeans, int pageline) {
        // The flag is cleared first so the replay below is sent instead of being queued again.
        isRequesting = false;
        // The rows in this reply belong to the parameters from before the change, so they are
        // discarded. The loading view stays up until the replayed request answers.
        if (pendingReload) {
            pendingReload = false;
            requestOrderVideos();
            return;
        }
        stopLoading();
        // Both calls are made so whichever gesture started the request, refresh or load-more, is
        // closed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        llNocontent.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (isSucessed) {
            if (videoBeans != null && videoBeans.size() > 0) {
                // The parameter shadows the field, so rows are copied from the reply into
                // this.videoBeans.
                for (int i = 0; i < videoBeans.size(); i++) {
                    this.videoBeans.add(videoBeans.get(i));
                }
                videoAdapter.setVideoBeans(this.videoBeans);
            } else { //没有更多数据
                // A pageline above 1 is handled as a later page: the counter steps back so the
                // next load-more asks for the same page, for example an empty page 3 returns
                // postBean to page 2. Otherwise the empty-content view replaces the list.
                if (pageline > 1) {
                    postBean.setPage(postBean.getPage() - 1);
                    ToastManager.showShort("没有更多数据");
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llNocontent.setVisibility(View.VISIBLE);
                }
            }
        } else { //请求错误
            // Same step-back on failure, so a failed page is asked for again on the next
            // load-more.
            if (pageline > 1) {
                postBean.setPage(postBean.getPage() - 1);
            } else {
                refreshLayout.setVisibility(View.GONE);
                llNocontent.setVisibility(View.VISIBLE);
            }
            ToastManager.showShort(TextUtils.isEmpty(message) ? "获取点播数据失败" : message);
        }
    }

    @Override
    public void afterUnpublish(boolean isSucessed, String message, String videoId) {
        if (isSucessed) {
            if (videoBeans != null) {
                for (int i = 0; i < videoBeans.size(); i++) {
                    // Only the first row with a matching id is removed before the adapter gets the
                    // list.
                    if (videoBeans.get(i).getVideoId().equals(videoId)) {
                        videoBeans.remove(i);
                        break;
                    }
                }
                videoAdapter.setVideoBeans(videoBeans);
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "视频删除失败" : message);
        }
    }
}
