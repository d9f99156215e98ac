/*
 * Loads the lesson's discussion groups into a two-column grid and joins the student to one of
 * them. initData reads the lesson and current group and calls requestGroups. A successful reply
 * fills groupBeans through showGroups, which also marks the student's own group; any failure goes
 * to showEmpty. Taps on the adapter arrive as event 8 and change selectGroup. joinGroup either
 * opens the chat directly or posts the join first. groupId, selectGroup and isRequest are shared
 * between the click handler and the network callbacks, which run on the main thread.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.GroupAdapter;
import com.evdatec.eduaiclass.bean.GroupBean;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.library_base.base.BaseActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IGetFactory;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.ToastManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets a student pick a discussion group of the lesson and join it. The group the student is in
 * is marked first; a tap on a group (GroupAdapter posts event 8) marks that one instead. Join
 * sends the marked group to the server, unless it is already the student's group, and then opens
 * the group's chat.
 */
public class GroupActivity extends BaseActivity {
    private static final String TAG = "GroupActivity";
    public static final String PARAMS_LESSON_ID = "params_lesson_id";
    /**
     * Extra keys used by call; initData reads the same keys.
     */
    public static final String PARAMS_GROUP_ID = "params_group_id";

    RecyclerView rvGroup;
    ImageView ivBack;
    LinearLayoutCompat llEmpty;
    TextView tvJoin;

    /**
     * Owned by this screen and handed to the adapter, so it must be refilled in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    List<GroupBean> groupBeans = new ArrayList<>();
    GroupAdapter groupAdapter;
    String lessonId;
    /**
     * The group the student already belongs to; empty when none.
     */
    String groupId;
    /**
     * The group join will act on. It is null until a matching group loads or one is tapped.
     */
    GroupBean selectGroup;
    /**
     * True while a join request is running, so repeated taps on join send a single request.
     */
    boolean isRequest = false;
    Gson gson = new Gson();

    /**
     * Starts the screen with the lesson and the student's current group; pass an empty or null
     * groupId when the student has none.
     */
    public static void call(Activity activity, String lessonId, String groupId) {
        Intent intent = new Intent(activity, GroupActivity.class);
        intent.putExtra(PARAMS_LESSON_ID, lessonId);
        intent.putExtra(PARAMS_GROUP_ID, groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        groupAdapter = new GroupAdapter(groupBeans);
        rvGroup.setLayoutManager(new GridLayoutManager(this, 2));
        rvGroup.setAdapter(groupAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinGroup();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lessonId = getIntent().getStringExtra(PARAMS_LESSON_ID);
        groupId = getIntent().getStringExtra(PARAMS_GROUP_ID);
        // Tells the adapter which group to mark before any data arrives.
        groupAdapter.setCurrentGroupId(groupId);
        requestGroups();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyHasObjectEvent event) {
        // Event 8 is a group tap from the adapter. The instanceof check skips other senders of the
        // same flag and null content.
        if (event.getFlag() == 8 && event.getContent() instanceof GroupBean) {
            selectGroup = (GroupBean) event.getContent();
            groupAdapter.setCurrentGroupId(selectGroup.getGroupId());
            // The whole list is redrawn so that the previous mark is cleared.
            groupAdapter.notifyDataSetChanged();
        }
    }

    private void requestGroups() {
        IGetFactory factory = RetrofitManager.getRetrofit(IGetFactory.class);
        // getRetrofit returns null when no usable server setting exists, so the list shows empty
        // instead of hanging.
        if (factory == null) {
            showEmpty();
            ToastManager.showShort("获取小组失败，请检查配置地址信息");
            return;
        }
        Call<ResponseBody> call = factory.getGroups(lessonId, NewUserInfo.getInstance().getToken());
        // The call is recorded with RetrofitManager under this screen's TAG.
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Replies that come back after the screen starts closing are dropped, so its views
                // are not touched.
                if (isFinishing()) {
                    return;
                }
                // The default message remains when the body is null or not JSON, or when "msg" is
                // missing, because each of these throws before msg is replaced.
                String msg = "获取小组失败";
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    int code = json.getInt("code");
                    msg = json.getString("msg");
                    if (code == 0) {
                        List<GroupBean> list = null;
                        // Code 0 with a missing or null "data" field still counts as success and
                        // shows the empty state.
                        if (json.has("data") && !json.isNull("data")) {
                            list = gson.fromJson(json.getJSONArray("data").toString(),
                                    new TypeToken<List<GroupBean>>() {
                                    }.getType());
                        }
                        showGroups(list);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showEmpty();
                // A non-zero code shows the server's own message, or the default when that message
                // is empty.
                ToastManager.showShort(TextUtils.isEmpty(msg) ? "获取小组失败" : msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                showEmpty();
                ToastManager.showShort("网络异常，请检查网络连接或配置信息");
            }
        });
    }

    private void showGroups(List<GroupBean> list) {
        groupBeans.clear();
        if (list != null) {
            groupBeans.addAll(list);
        }
        // The student's own group starts marked, so join leads straight to its chat.
        selectGroup = null;
        for (GroupBean bean : groupBeans) {
            if (bean.getGroupId() != null && bean.getGroupId().equals(groupId)) {
                selectGroup = bean;
            }
        }
        groupAdapter.notifyDataSetChanged();
        // An empty list hides the grid and the join button, so join cannot be pressed with nothing
        // to pick.
        if (groupBeans.size() == 0) {
            showEmpty();
        } else {
            llEmpty.setVisibility(View.GONE);
            rvGroup.setVisibility(View.VISIBLE);
            tvJoin.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty() {
        llEmpty.setVisibility(View.VISIBLE);
        rvGroup.setVisibility(View.GONE);
        tvJoin.setVisibility(View.GONE);
    }

    private void joinGroup() {
        if (selectGroup == null) {
            ToastManager.showShort("请选择小组");
            return;
        }
        // Picking the group the student already belongs to skips the server and just opens the
        // chat.
        if (selectGroup.getGroupId().equals(groupId)) {
            toChat(selectGroup);
            return;
        }
        if (isRequest) {
            return;
        }
        IPostFactory factory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (factory == null) {
            ToastManager.showShort("加入小组失败，请检查配置地址信息");
            return;
        }
        isRequest = true;
        // The choice is captured now, so a tap during the request cannot change which group the
        // reply opens.
        final GroupBean joinGroup = selectGroup;
        Call<ResponseBody> call = factory.joinGroup(NewUserInfo.getInstance().getToken(), lessonId, joinGroup.getGroupId());
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The flag is reset before the finishing check, so it never stays set after a
                // reply.
                isRequest = false;
                if (isFinishing()) {
                    return;
                }
                String msg = "加入小组失败";
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    int code = json.getInt("code");
                    msg = json.getString("msg");
                    if (code == 0) {
                        // Recording the new group means a later join on the same group goes
                        // straight to the chat.
                        groupId = joinGroup.getGroupId();
                        toChat(joinGroup);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastManager.showShort(TextUtils.isEmpty(msg) ? "加入小组失败" : msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isRequest = false;
                if (!isFinishing()) {
                    ToastManager.showShort("网络异常，请检查网络连接或配置信息");
                }
            }
        });
    }

    private void toChat(GroupBean groupBean) {
        ChatActivity.call(this, lessonId, groupBean);
        // The screen closes after opening the chat, so back from the chat does not return here.
        finish();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_group;
    }
}
