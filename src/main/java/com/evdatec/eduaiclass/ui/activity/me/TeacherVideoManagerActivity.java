/*
 * Lists a teacher's videos in two tabs, published (type 1) and unpublished (type 2), with keyword
 * search, a type filter, pull-to-refresh, paged load-more and delete by long press. Every user
 * action edits the shared filterBean request body and then calls requestTeacherVideos, which hands
 * filterBean and the user's token to the presenter. Results come back through afterGetTVideos and
 * afterDeleteVideo. The isRequest flag guards against overlapping requests, and pendingReload
 * records a list request made in the meantime so that a callback can resend it with the latest
 * filterBean. videoBeans collects pages as they arrive and is swapped for a new empty list
 * whenever the query changes.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.TeacherVideoAdapter;
import com.evdatec.eduaiclass.bean.TeacherVideoBean;
import com.evdatec.eduaiclass.bean.TeacherVideoFilterBean;
import com.evdatec.eduaiclass.contract.TVideoMangerContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.eduaiclass.view.SpaceItemDecoration;
import com.evdatec.eduaiclass.view.TeacherVideoFilterDialog;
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
 * Acts as the view side of TVideoMangerContract. The presenter built by injectPresenter is reached
 * through the inherited mPresenter field, which every request path checks for null.
 */
public class TeacherVideoManagerActivity extends BaseMvpActivity<TeacherVideoMangerPresenterImpl> implements TVideoMangerContract.TVideoMangerView {

    @BindView(R.id.tv_published)
    TextView tvPublish;
    @BindView(R.id.tv_unpublish)
    TextView tvUnpublish;
    @BindView(R.id.v_published)
    View vPublished;
    @BindView(R.id.v_unpublish)
    View vUnpublish;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;

    /**
     * Built on the first filter tap and then reused, so its callback is only ever set once.
     */
    TeacherVideoFilterDialog filterDialog;

    /**
     * The rows on screen. afterGetTVideos appends each page to this list, so every query change
     * first swaps in an empty list; otherwise page 1 would be added below the old rows.
     */
    ArrayList<TeacherVideoBean> videoBeans;
    TeacherVideoAdapter adapter;
    /**
     * The open delete confirmation. Either button sets it back to null, so each long press builds
     * a fresh dialog.
     */
    SimpleNotifyDialog dialog;

    //请求体
    TeacherVideoFilterBean filterBean;

    //类型(1:已发布的视频列表，2:未发布的视频列表)
    int type = 2;
    /**
     * Filter code last chosen in the dialog: "" for none, or "2" or "3" as setFilter labels them.
     * It is handed back to the dialog each time the dialog is shown.
     */
    String filterType = "";

    /**
     * True from sending a list or delete request until its callback runs. While it is set, list
     * requests are deferred through pendingReload, and load-more and new deletes are refused.
     */
    boolean isRequest = false;
    boolean pendingReload = false; //请求中又重置了参数，返回后重新请求

    final String TAG = "TeacherVideoManagerActivity";
    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_video_manager;
    }

    /**
     * Tapping a tab, even the one already selected, resets the page and keyword, empties the list
     * and reloads.
     */
    @OnClick({R.id.ll_back,R.id.ll_filter,R.id.ll_published,R.id.ll_unpublish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_filter:
                showFilterDialog();
                break;
            case R.id.ll_published:
                //已发布的视频
                setPublishType(1);
                break;
            case R.id.ll_unpublish:
                //未发布的视频
                setPublishType(2);
                break;
        }
    }

    /**
     * Reapplies the current tab whenever the screen returns to the front, for example after the
     * detail screen. The list therefore reloads from page 1 with the keyword cleared, while the
     * chosen filter type is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setPublishType(type);
    }

    /**
     * Sets publish, page 1 and an empty keyword on filterBean but leaves its filter type alone. It
     * then restyles the tabs and requests. A clickType other than 1 or 2 leaves both indicators
     * hidden.
     */
    private void setPublishType(int clickType) {
        type = clickType;

        filterBean.setPage(1);
        filterBean.setPublish(type);
        filterBean.setKeyword("");

        videoBeans = new ArrayList<>();
        adapter.refreshData(videoBeans);

        edtSearch.setText("");

        // Both indicators are hidden first, so the switch below only has to show the one for the
        // selected tab.
        vPublished.setVisibility(View.INVISIBLE);
        vUnpublish.setVisibility(View.INVISIBLE);
        tvPublish.setTextColor(Color.parseColor("#666666"));
        tvUnpublish.setTextColor(Color.parseColor("#666666"));
        switch (clickType) {
            case 1:
                vPublished.setVisibility(View.VISIBLE);
                tvPublish.setTypeface(null, Typeface.BOLD);
                tvUnpublish.setTypeface(null, Typeface.NORMAL);
                break;
            case 2:
                vUnpublish.setVisibility(View.VISIBLE);
                tvUnpublish.setTypeface(null, Typeface.BOLD);
                tvPublish.setTypeface(null, Typeface.NORMAL);
                break;
            default:
                break;
        }
        requestTeacherVideos();
    }

    /**
     * The overlay stays up while a list request is in flight. Only afterGetTVideos hides it, and
     * only when no reload is pending.
     */
    private void startLoading() {
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new TeacherVideoFilterDialog(this, new TeacherVideoFilterDialog.OnMoreDialogCallBack() {
                @Override
                public void onVideoFilter(String type) {
                    setFilter(type);
                    filterType = type;
                    if (filterBean == null) resetPostBean();
                    videoBeans = new ArrayList<>();
                    adapter.refreshData(videoBeans);
                    filterBean.setPage(1);
                    filterBean.setType(type);
                    requestTeacherVideos();
                }
            });
        }
        filterDialog.show();
        // The current filterType is passed in after show() on every open, including the first one.
        filterDialog.setType(filterType);
    }

    @Override
    public TeacherVideoMangerPresenterImpl injectPresenter() {
        return new TeacherVideoMangerPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setFilter("");
    }

    /**
     * An empty type restores the default label, colour and icon. Any other value gets the
     * highlight colour and icon, but the text changes only for "2" or "3"; other codes keep the
     * previous label.
     */
    private void setFilter(String type) {
        if (TextUtils.isEmpty(type)) {
            tvFilter.setText("筛选");
            tvFilter.setTextColor(Color.parseColor("#666666"));
            ivFilter.setImageResource(R.mipmap.icon_course_ware_filtrate);
            return;
        }
        tvFilter.setTextColor(Color.parseColor("#0089ff"));
        ivFilter.setImageResource(R.mipmap.icon_select_blue);
        switch (type) {
            case "2":
                tvFilter.setText("微课");
                break;
            case "3":
                tvFilter.setText("回放");
                break;
        }
    }

    /**
     * Creates filterBean and adapter. setPublishType, reached from onResume, dereferences both of
     * them.
     */
    @Override
    protected void initView() {
        filterBean = new TeacherVideoFilterBean();
        videoBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Gap between rows: 10 dp converted to pixels.
        SpaceItemDecoration decoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(this, 10));
        rvVideo.addItemDecoration(decoration);
        rvVideo.setLayoutManager(manager);
        adapter = new TeacherVideoAdapter();
        adapter.refreshData(videoBeans);
        rvVideo.setAdapter(adapter);
        adapter.setOnClickInf(new TeacherVideoAdapter.OnClickInf() {
            @Override
            public void onVideoClick(TeacherVideoBean data) {
                if (data != null) TeacherVideoDetailActivity.call(TeacherVideoManagerActivity.this, data.getVideoId());
            }

            // Deletion is offered only for videos whose publish value is not "1", the published
            // type.
            @Override
            public void onVideoLongClick(TeacherVideoBean data) {
                if (data != null)  {
                    if (!data.getPublish().equals("1")) deleteVideo(data.getVideoId());
                }
            }
        });

        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
        // Pull-to-refresh clears the keyword and filter type through resetPostBean. It keeps the
        // current tab, because resetPostBean does not touch publish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                videoBeans = new ArrayList<>();
                adapter.refreshData(videoBeans);
                edtSearch.setText("");
                resetPostBean();
                requestTeacherVideos();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When a request is running, the spinner is ended straight away, so the page
                // number is not advanced while another request is using filterBean.
                if (isRequest) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is advanced before the request. afterGetTVideos steps it back if that
                // page comes back empty or fails: an empty page 3 returns it to 2, so the next
                // load-more asks for page 3 again.
                int page = filterBean.getPage();
                filterBean.setPage(page + 1);
                requestTeacherVideos();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Returning false leaves the event
                // unconsumed, so default editor handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (filterBean == null) resetPostBean();
                        filterBean.setPage(1);
                        videoBeans = new ArrayList<>();
                        adapter.refreshData(videoBeans);
                        // The text is trimmed, so a field holding only spaces sends an empty
                        // keyword.
                        String word = edtSearch.getText().toString().trim();
                        filterBean.setKeyword(word);
                        requestTeacherVideos();

                        HelpUtil.hideKeyboard(TeacherVideoManagerActivity.this,edtSearch);
                        break;
                }
                return false;
            }
        });
    }

    /*删除*/
    private void deleteVideo(String videoId) {
        // Nothing happens without an id or while another request is in flight. The confirm button
        // sets isRequest before calling the presenter, which blocks list requests until
        // afterDeleteVideo.
        if (TextUtils.isEmpty(videoId)) return;
        if (isRequest) return;
        dialog = new SimpleNotifyDialog(this, "确定要删除视频吗？", "删除");
        dialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
            @Override
            public void confirmListener() {
                if (mPresenter != null) {
                    isRequest = true;
                    mPresenter.requestDeleteVideo(videoId,NewUserInfo.getInstance().getToken(), TAG);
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
        dialog.setDelete(true, "删除");
        dialog.show();
    }

    /*请求数据*/
    private void requestTeacherVideos() {
        if (isRequest) {
            pendingReload = true;
            return;
        }
        if (mPresenter != null) {
            startLoading();
            isRequest = true;
            mPresenter.requestTeacherVideos(filterBean, NewUserInfo.getInstance().getToken(), TAG);
        }
    }

    /*重置请求数据*/
    private void resetPostBean() {
        if (filterBean == null) filterBean = new TeacherVideoFilterBean();
        filterBean.setPage(1);
        filterBean.setKeyword("");
        filterBean.setType("");
        setFilter("");
        filterType = "";
        edtSearch.setText("");
    }

    /**
     * With a reload pending, this response is dropped and the request is resent. The overlay and
     * refresh indicators keep running until that later response arrives.
     */
    @Override
    public void afterGetTVideos(boolean isSuccess, String msg, ArrayList<TeacherVideoBean> list, int currentPage) {
        isRequest = false;
        if (pendingReload) {
            pendingReload = false;
            requestTeacherVideos();
            return;
        }
        stopLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        llNocontent.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (isSuccess) {
            // A non-empty result is appended to the rows already shown.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    videoBeans.add(list.get(i));
                }
                adapter.refreshData(videoBeans);
            } else {
                // An empty later page only steps the page back and shows a toast. An empty page 1
                // swaps the list for the no-content view.
                if (currentPage > 1) {
                    filterBean.setPage(filterBean.getPage() - 1);
                    ToastManager.showShort("没有更多数据");
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llNocontent.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On failure, any page above 1 is stepped back; a failed page 2 returns to 1, so
            // load-more retries it.
            if (filterBean.getPage() > 1) filterBean.setPage(filterBean.getPage() - 1);
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "获取点播数据失败" : msg);
        }
    }

    /**
     * The list is not refetched here. If a reload was pending, a list request is sent first, and
     * the row removal below is still applied.
     */
    @Override
    public void afterDeleteVideo(boolean isSuccess, String msg, String videoId) {
        isRequest = false;
        if (pendingReload) {
            pendingReload = false;
            requestTeacherVideos();
        }
        if (isSuccess) {
            if (videoBeans != null) {
                // Removes only the first row whose id matches, then redraws.
                for (int i = 0; i < videoBeans.size(); i++) {
                    if (videoId.equals(videoBeans.get(i).getVideoId())) {
                        videoBeans.remove(i);
                        break;
                    }
                }
                adapter.refreshData(videoBeans);
            }
            ToastManager.showShort(msg);
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "删除失败" : msg);
        }
    }
}
