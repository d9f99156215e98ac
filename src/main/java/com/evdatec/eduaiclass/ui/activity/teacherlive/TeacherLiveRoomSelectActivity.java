/*
 * Screen where a teacher picks a free classroom for a given start time and duration and returns it
 * to the caller. The caller opens it with call(), passing a date string, a duration in minutes and
 * a DateBean. initData formats the time range into the header and loads the room list through the
 * presenter. Tapping a row toggles a single selection. The finish button asks the presenter
 * whether the chosen room is still free: on success the room goes back with RESULT_OK, and on
 * failure the list reloads and the selection clears. requestRooms and afterGetRooms share the
 * isRequest flag, so only one load runs at a time.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.SelectRoomAdapter;
import com.evdatec.eduaiclass.bean.DateBean;
import com.evdatec.eduaiclass.bean.SelectRoomBean;
import com.evdatec.eduaiclass.contract.RoomSelectContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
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
import java.util.Calendar;

/**
 * @Description: 选择教室
 */
public class TeacherLiveRoomSelectActivity extends BaseMvpActivity<TeacherLiveRoomSelectImpl> implements RoomSelectContract.RoomSelectView{


    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_nocontent)
    LinearLayout llNocontent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_date)
    TextView tvDate;
    SelectRoomAdapter adapter;
    /**
     * Holds the rows last given to the adapter and bounds the positions accepted by item clicks.
     */
    ArrayList<SelectRoomBean> roomBeans;
    //点击的
    SelectRoomBean selectRoomBean;
    /**
     * Empty means no search filter. Only the search action changes it, so pull-to-refresh reuses
     * the last search.
     */
    String keyword = "";
    //当前的选择
    int selectPosition = -1;
    /**
     * True while a room request is pending; set in requestRooms and cleared only in afterGetRooms.
     */
    boolean isRequest = false;
    /**
     * date and duration come from the launching Intent and are passed unchanged to both presenter
     * requests; duration is in minutes, since initData adds it with Calendar.MINUTE.
     */
    String date = "";
    int duration = 0;
    DateBean dateBean;

    /**
     * The result comes back to the caller's onActivityResult under requestCode, and DateBean must
     * be Serializable because initData reads it with getSerializableExtra.
     */
    public static void call(Activity activity, String date, int duration, int requestCode, DateBean dateBean) {
        Intent intent = new Intent(activity,TeacherLiveRoomSelectActivity.class);
        intent.putExtra("date",date);
        intent.putExtra("duration",duration);
        intent.putExtra("datebean",dateBean);
        activity.startActivityForResult(intent,requestCode);
    }

    @OnClick({R.id.ll_back,R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                finish();
                break;
            case R.id.tv_finish:
                // The room is not returned directly: the presenter first checks that it is still
                // free for this slot, and afterCheckRoomState decides whether to finish.
                if (selectRoomBean != null) {
                    if (mPresenter != null)
                        mPresenter.requestCheckRoomState(date,duration,selectRoomBean.getId(), NewUserInfo.getInstance().getToken());
                } else {
                    ToastManager.showShort("当前未选择教室");
                }
                break;
        }
    }

    private void finishActivity() {
        //处理完数据后返回上一个页面
        Intent intent = new Intent();
        // The caller reads the chosen room from the room extra.
        intent.putExtra("room",selectRoomBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView() {
        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(AppUtil.getInstance().dip2px(this,10f));
        rvVideo.addItemDecoration(itemDecoration);
        rvVideo.setLayoutManager(linearLayoutManager);
        roomBeans = new ArrayList<>();
        adapter = new SelectRoomAdapter(new SelectRoomAdapter.ItemClickLisenter() {
            @Override
            public void onItemClick(SelectRoomBean selectRoomBean, int position) {
                // Ignores positions outside the current roomBeans, such as a click arriving after
                // requestRooms replaced it with an empty list.
                if (roomBeans == null || roomBeans.size() <= position) {return;}
                if (TeacherLiveRoomSelectActivity.this.selectRoomBean == null) {
                    //第一个点击
                    TeacherLiveRoomSelectActivity.this.selectRoomBean = selectRoomBean;
                    TeacherLiveRoomSelectActivity.this.selectPosition = position;
                    adapter.setSelectPosition(position);
                } else {
                    // Tapping the selected room again (same id) clears the selection, and tapping
                    // another room replaces it. Ids are compared rather than positions, so the
                    // selected room's getId() must be non-null.
                    if (TeacherLiveRoomSelectActivity.this.selectRoomBean.getId().equals(selectRoomBean.getId())) {
                        TeacherLiveRoomSelectActivity.this.selectRoomBean = null;
                        TeacherLiveRoomSelectActivity.this.selectPosition = -1;
                    } else {
                        TeacherLiveRoomSelectActivity.this.selectRoomBean = selectRoomBean;
                        TeacherLiveRoomSelectActivity.this.selectPosition = position;
                    }
                    // Passing -1 removes the highlight when the selection was cleared.
                    adapter.setSelectPosition(selectPosition);
                }
            }
        });
        rvVideo.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestRooms();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query; returning false lets the system
                // still handle the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edtSearch.getText().toString().trim();
                    requestRooms();
                    HelpUtil.hideKeyboard(TeacherLiveRoomSelectActivity.this,edtSearch);
                }
                return false;
            }
        });
        // Pull-to-refresh reloads the whole list, and load-more is off because the list comes from
        // one request.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public TeacherLiveRoomSelectImpl injectPresenter() {
        return new TeacherLiveRoomSelectImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the extras from call(); a missing datebean makes the Calendar setup below
        // throw.
        date = getIntent().getStringExtra("date");
        duration = getIntent().getIntExtra("duration",0);
        dateBean = (DateBean) getIntent().getSerializableExtra("datebean");
        // Calendar starts at the current time, and only the fields set below are overwritten, so
        // seconds and milliseconds keep their current values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,dateBean.getYear());
        calendar.set(Calendar.MINUTE,dateBean.getMinute());
        calendar.set(Calendar.DAY_OF_MONTH,dateBean.getDay());
        // DateBean's month is used as Calendar's zero-based month, which is why the text adds 1
        // when printing it.
        calendar.set(Calendar.MONTH,dateBean.getMonth());
        calendar.set(Calendar.HOUR_OF_DAY,dateBean.getHour());
        // Adding the duration rolls over hours, days and months as needed, e.g. 23:30 plus 90
        // minutes gives 01:00 on the next day.
        calendar.add(Calendar.MINUTE,duration);
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        String startTime = "时间：" + HelpUtil.intToWeekDayString(dateBean.getWeekday())
                + "（" + (dateBean.getMonth()+1) + "月" + dateBean.getDay() + "日） " + HelpUtil.intToString(dateBean.getHour())
                + ":" + HelpUtil.intToString(dateBean.getMinute()) + " - ";
        // An end on the same day of the month shows only the end time; otherwise the end's weekday
        // and date are printed too. A start at 10:00 with 60 minutes ends the text in "10:00 -
        // 11:00".
        startTime += endDay == dateBean.getDay()
                ? HelpUtil.intToString(calendar.get(Calendar.HOUR_OF_DAY))
                            + ":" + HelpUtil.intToString(calendar.get(Calendar.MINUTE))
                : HelpUtil.intToWeekDayString(calendar.get(Calendar.DAY_OF_WEEK))
                            + "（" + (calendar.get(Calendar.MONTH)+1) + "月"
                            + calendar.get(Calendar.DAY_OF_MONTH) + "日） "
                            + HelpUtil.intToString(calendar.get(Calendar.HOUR_OF_DAY))
                            + ":" + HelpUtil.intToString(calendar.get(Calendar.MINUTE));
        tvDate.setText(startTime);
        requestRooms();
    }

    private void requestRooms() {
        // Returns while a load is pending, so a refresh or search made during a load is dropped
        // rather than queued, although a search still updates keyword.
        if (isRequest || mPresenter == null) {return;}
        isRequest = true;
        // The list and the selection are reset before the request, so a room from the old list
        // cannot be submitted while the new list loads.
        roomBeans = new ArrayList<>();
        adapter.notifyDataSetChanged();
        startLoading();
        selectPosition = -1;
        selectRoomBean = null;
        mPresenter.requestSelectRooms(date,duration,keyword, NewUserInfo.getInstance().getToken());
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
    public void afterGetRooms(boolean isSuccess, String content, ArrayList<SelectRoomBean> selectRoomBeans) {
        // Cleared first so that, whatever the outcome, a later refresh or search can start a new
        // load.
        isRequest = false;
        stopLoading();
        refreshLayout.finishRefresh();
        if (isSuccess) {
            if (selectRoomBeans != null && selectRoomBeans.size() > 0) {
                // roomBeans is set to the delivered list, so the click bounds check matches the
                // rows now shown.
                roomBeans = selectRoomBeans;
                adapter.refreshData(selectRoomBeans);
                adapter.setSelectPosition(-1);
                refreshLayout.setVisibility(View.VISIBLE);
                llNocontent.setVisibility(View.GONE);
            } else {
                // A successful but empty result hides the list and shows the empty-state view.
                refreshLayout.setVisibility(View.GONE);
                llNocontent.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the shown list is cleared to match roomBeans; view visibility is left as it was.
            adapter.refreshData(roomBeans);
            adapter.setSelectPosition(-1);
            ToastManager.showShort(TextUtils.isEmpty(content) ? "获取教室数据失败" : content);
        }
    }

    @Override
    public void afterCheckRoomState(boolean isSuccess, String content, String roomId) {
        // A failure reloads the list, which also clears the selection, so the teacher must pick
        // again from the updated availability.
        if (isSuccess) {
            finishActivity();
        } else {
            ToastManager.showShort(TextUtils.isEmpty(content) ? "教室空闲状态查询失败" : content);
            requestRooms();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_live_room_select;
    }

}
