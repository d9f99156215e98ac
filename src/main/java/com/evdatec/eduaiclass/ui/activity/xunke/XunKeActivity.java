/*
 * Shows a list of XunKe entries under a collapsible panel that has buildings on the left and rooms
 * on the right. initData loads all three lists with empty filters through XunKePresenterImpl,
 * which answers through the XunKeView callbacks. Selections arrive as EventBus
 * NotifyHasObjectEvent posts: flag 28 remembers a building and reloads its rooms, and flag 29
 * requests the XunKe list for a room or building, updates the label and closes the panel. The
 * adapters are built over the same list objects the callbacks fill, so every refresh changes those
 * lists in place and then notifies the adapter.
 */
package com.evdatec.eduaiclass.ui.activity.xunke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.XunkeAdapter;
import com.evdatec.eduaiclass.adapter.XunkeSelectBuidingAdapter;
import com.evdatec.eduaiclass.adapter.XunkeSelectRoomAdapter;
import com.evdatec.eduaiclass.bean.BuildingBean;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.eduaiclass.bean.RoomInfoBean;
import com.evdatec.eduaiclass.bean.XunKeBean;
import com.evdatec.eduaiclass.contract.XunKeContract;
import com.evdatec.library_base.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XunKeActivity extends BaseMvpActivity<XunKePresenterImpl> implements XunKeContract.XunKeView {
    private static final String TAG = "XunKeActivity";
    @BindView(R.id.ll_select)
    LinearLayoutCompat llSelect;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.ll_empty)
    LinearLayoutCompat llEmpty;
    /**
     * Backing list for roomAdapter; onRoomRefresh refills it in place, because assigning a new
     * list would leave the adapter showing the old one.
     */
    List<RoomInfoBean> roomInfoBeans = new ArrayList<>();
    List<BuildingBean> buildingBeans = new ArrayList<>();
    /**
     * Holds the room list as the server returned it, without the synthetic "全部" (all) entry added
     * at index 0 of roomInfoBeans.
     */
    List<RoomInfoBean> oriRoomInfoBeans = new ArrayList<>();
    List<XunKeBean> xunKeBeans = new ArrayList<>();
    XunkeSelectRoomAdapter roomAdapter = new XunkeSelectRoomAdapter(roomInfoBeans);
    XunkeSelectBuidingAdapter buidingAdapter = new XunkeSelectBuidingAdapter(buildingBeans);
    XunkeAdapter xunkeAdapter = new XunkeAdapter(xunKeBeans);
    /**
     * Last building picked through a flag 28 event; null until then, which the flag 29 branch
     * treats as "all buildings".
     */
    BuildingBean buildingBean;
    public static void call(Context mContext) {
        Intent intent = new Intent(mContext, XunKeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void initView() {
        // Registration lets onNotifyEvent receive the selection events, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        rvRight.setAdapter(roomAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvLeft.setAdapter(buidingAdapter);
        rvLeft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(xunkeAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public XunKePresenterImpl injectPresenter() {
        return new XunKePresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Initial load: empty ids and queryType 0 give the same unfiltered XunKe query that the
        // flag 29 "all" paths send.
        mPresenter.getBuildingList("");
        mPresenter.getRoomList("", "");
        mPresenter.getXunKeList("", "", "", 0);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_xunke;
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_chocie_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chocie_click:
                toggleSelect();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                XunkeSearchActivity.call(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyHasObjectEvent event) {

        // For flag 28 the content must be a BuildingBean; any other type makes the cast throw.
        if (event.getFlag() == 28) {
            buildingBean = ((BuildingBean) event.getContent());
            Log.d(TAG, "onNotifyEvent() returned: " + buildingBean.getBid());
            // Only the room list is reloaded here, and the panel stays open so a room can be
            // picked next.
            mPresenter.getRoomList(buildingBean.getBid(), "");
        } else if (event.getFlag() == 29) {
            RoomInfoBean roomInfoBean = ((RoomInfoBean) event.getContent());
            // An empty ciid means no single room, so the query filters by the remembered building
            // if it has a bid. For example, bid "B1" gives getXunKeList("B1", "", "", 1) and the
            // label "Bname/教室".
            if (TextUtils.isEmpty(roomInfoBean.getCiid())) {
                if (buildingBean != null) {
                    if (TextUtils.isEmpty(buildingBean.getBid())) {
                        mPresenter.getXunKeList("", "", "", 0);
                    } else {
                        mPresenter.getXunKeList(buildingBean.getBid(), "", "", 1);

                    }

                    tvRoom.setText(buildingBean.getBname() + "/教室");
                } else {
                    mPresenter.getXunKeList("", "", "", 0);
                    tvRoom.setText("全部教学楼/教室");
                }
            } else {
                // A specific room is queried by ciid alone; the building's bid is not sent even
                // when a building was chosen.
                mPresenter.getXunKeList("", roomInfoBean.getCiid(), "", 1);
                if (buildingBean != null) {
                    tvRoom.setText(buildingBean.getBname() + "/" + roomInfoBean.getName());
                } else {
                    tvRoom.setText("全部教学楼/" + roomInfoBean.getName());
                }
            }
            // The panel closes only after a room choice (flag 29), never after a building choice.
            llSelect.setVisibility(View.GONE);
        }


    }

    private void toggleSelect() {
        if (llSelect.getVisibility() == View.VISIBLE) {
            llSelect.setVisibility(View.GONE);
        } else {
            llSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRoomRefresh(List<RoomInfoBean> roomInfoBeanList) {
        roomInfoBeans.clear();
        roomInfoBeans.addAll(roomInfoBeanList);

        oriRoomInfoBeans.clear();
        oriRoomInfoBeans.addAll(roomInfoBeanList);
        // A synthetic "全部" entry is put first and selected, so after a refresh the room selection
        // always shows "all".
        roomInfoBeans.add(0, new RoomInfoBean("全部"));
        roomAdapter.setSelectPosition(0);
        roomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBuildingRefresh(List<BuildingBean> buildingBeanList) {
        buildingBeans.clear();
        buildingBeans.addAll(buildingBeanList);
        // As with rooms, a leading "全部" entry is added and selected after each building refresh.
        buildingBeans.add(0, new BuildingBean("全部"));
        buidingAdapter.setSelectPosition(0);
        buidingAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetXunkeList(boolean flag, String message, List<XunKeBean> xunKeBeanList) {
        xunKeBeans.clear();
        xunKeBeans.addAll(xunKeBeanList);
        xunkeAdapter.notifyDataSetChanged();
        if (xunKeBeanList == null || xunKeBeanList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

}
