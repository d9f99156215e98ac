/*
 * Runs the lesson-wide chat tab of the student's lesson room. initData reads the lesson id from
 * the host activity's intent, registers with EventBus and loads the history through
 * ChatPresenterImpl; the reply arrives in handleHistoryMessageloaded. send adds the student's text
 * locally and sends it, and onNotifyEvent appends messages from others that arrive over MQTT.
 * onDisplayEvent opens tapped media. All of these share chatMessages, the list the adapter draws.
 */
package com.evdatec.eduaiclass.ui.fragment.student.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.DiscussAdapter;
import com.evdatec.eduaiclass.bean.DisplayContentEvent;
import com.evdatec.eduaiclass.bean.StuCourseBean;
import com.evdatec.eduaiclass.contract.ChatContract;
import com.evdatec.eduaiclass.contract.DiscussContract;
import com.evdatec.eduaiclass.mqtt.ChatMessage;
import com.evdatec.eduaiclass.mqtt.MqttMsgEvent;
import com.evdatec.eduaiclass.mqtt.MqttService;
import com.evdatec.eduaiclass.ui.activity.group.ChatPresenterImpl;
import com.evdatec.eduaiclass.ui.activity.group.DisplayImageActivity;
import com.evdatec.eduaiclass.ui.activity.group.DisplayVideoActivity;
import com.evdatec.eduaiclass.ui.activity.group.DownLoadActivity;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.utils.DateUtil;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The whole lesson's discussion in the student's room, outside any group: the latest messages,
 * new ones as they arrive on the lesson's topic, and texts the student sends. Messages of the
 * lesson discussion carry an empty group id. The lesson is the one the room was opened with
 * (its "course" extra). It uses the discussion requests of ChatPresenterImpl.
 */
public class DiscussFragment extends BaseMvpFragment<ChatPresenterImpl> implements DiscussContract.DiscussView, ChatContract.ChatView {
    /**
     * Group id of the lesson-wide discussion.
     */
    private static final String LESSON_GROUP = "";

    RecyclerView rvChat;
    EditText edtChat;
    TextView tvSend;

    /**
     * The same list instance the adapter draws, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<ChatMessage> chatMessages = new ArrayList<>();
    private DiscussAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Empty until initData finds a lesson in the intent. While it is empty, no history is
     * requested, sending is refused and incoming messages are ignored.
     */
    private String lessonId = "";
    private Gson gson = new Gson();

    public static DiscussFragment newInstance() {
        return new DiscussFragment();
    }

    @Override
    protected void initView(View view) {
        rvChat = view.findViewById(R.id.rv_chat);
        edtChat = view.findViewById(R.id.edt_chat);
        tvSend = view.findViewById(R.id.tv_send);
        // Raising a hand has no request behind it.
        view.findViewById(R.id.ll_handup).setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Rows fill from the bottom, so a short chat sits next to the input box.
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        adapter = new DiscussAdapter(chatMessages);
        rvChat.setAdapter(adapter);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        edtChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send key or Enter sends; event is null for plain IME actions, hence the null
                // check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        FragmentActivity activity = getActivity();
        if (activity != null && activity.getIntent() != null) {
            StuCourseBean courseBean = (StuCourseBean) activity.getIntent().getSerializableExtra("course");
            if (courseBean != null && !TextUtils.isEmpty(courseBean.getLessonId())) {
                lessonId = courseBean.getLessonId();
            }
        }
        if (!TextUtils.isEmpty(lessonId) && mPresenter != null) {
            // Requests the lesson discussion's history with the empty group id; the reply comes to
            // handleHistoryMessageloaded.
            mPresenter.getHistoryMessage(lessonId, LESSON_GROUP, "");
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void send() {
        String content = edtChat.getText().toString();
        // Only blank input is rejected; the text is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        if (TextUtils.isEmpty(lessonId) || mPresenter == null) {
            ToastManager.showShort("未获取到课堂信息");
            return;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setType(6);
        chatMessage.setMessage(content);
        chatMessage.setGroupId(LESSON_GROUP);
        chatMessage.setUserId(NewUserInfo.getInstance().getUserId());
        chatMessage.setCreateBy(NewUserInfo.getInstance().getUsername());
        chatMessage.setAvatar(NewUserInfo.getInstance().getAvatarUrl());
        chatMessage.setCreateAt(DateUtil.getNowDate());
        // The last argument is the current time in milliseconds, as text.
        mPresenter.sendTxtMessage(LESSON_GROUP, lessonId, content, String.valueOf(System.currentTimeMillis()));
        // Shown at once; the copy the server spreads comes back with this user's id and is skipped.
        chatMessages.add(chatMessage);
        adapter.notifyDataSetChanged();
        scrollToEnd();
        // The box is cleared only after the message has been handed to the presenter and shown.
        edtChat.setText("");
    }

    private void scrollToEnd() {
        if (chatMessages.size() > 0) {
            // Integer.MIN_VALUE is LinearLayoutManager's no-offset value, so this just brings the
            // last message into view.
            layoutManager.scrollToPositionWithOffset(chatMessages.size() - 1, Integer.MIN_VALUE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(MqttMsgEvent event) {
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        // Only messages on this lesson's topic pass; the topic is built from the service's topic
        // prefix, the lesson id and the fixed suffix.
        String topic = MqttService.getInstance().getPreTopic() + "/" + lessonId + Constant.MQTT_END;
        if (!topic.equals(event.getTopic())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(new String(event.getMessage().getPayload()));
            // Other actions on the same topic are ignored.
            if (!"lessonDiscussionMessage".equals(jsonObject.getString("action"))) {
                return;
            }
            ChatMessage chatMessage = gson.fromJson(jsonObject.getJSONObject("data").toString(), ChatMessage.class);
            // Messages without a user id are dropped too.
            if (chatMessage.getUserId() == null || chatMessage.getUserId().equals(NewUserInfo.getInstance().getUserId())) {
                return;
            }
            // Only messages with no group id belong to this tab; group messages on the topic are
            // skipped.
            if (TextUtils.isEmpty(chatMessage.getGroupId())) {
                chatMessages.add(chatMessage);
                adapter.notifyDataSetChanged();
                scrollToEnd();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A tapped picture, video or file opens like in the group chat. Only while this tab is on
     * screen, since the group chat hears the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisplayEvent(DisplayContentEvent event) {
        // Also skipped when the fragment has no context to start an activity from.
        if (!isResumed() || isHidden() || getContext() == null) {
            return;
        }
        Intent intent;
        // Type 1 carries a path and opens a viewer; every other type opens the download screen
        // with the message.
        if (event.getType() == 1) {
            String path = event.getPath();
            // The extension must come after the first character: "a.mp4" gives index 1 and opens
            // the video player, while a path without .mp4 or .wmv opens the image viewer.
            boolean video = path.indexOf(".mp4") > 0 || path.indexOf(".wmv") > 0;
            intent = new Intent(getContext(), video ? DisplayVideoActivity.class : DisplayImageActivity.class);
            intent.putExtra("msg", path);
        } else {
            intent = new Intent(getContext(), DownLoadActivity.class);
            intent.putExtra("content", event.getMessage());
        }
        startActivity(intent);
    }

    @Override
    public void handleHistoryMessageloaded(List<ChatMessage> messages) {
        // adapter is null until initView, so an early reply is dropped.
        if (messages == null || adapter == null) {
            return;
        }
        // Same order as the group chat: each older message goes on top.
        for (ChatMessage message : messages) {
            // Example: a reply of [m1, m2, m3] on top of [x] gives [m3, m2, m1, x].
            chatMessages.add(0, message);
        }
        adapter.notifyDataSetChanged();
        scrollToEnd();
    }

    @Override
    public void handleUploadResult(boolean result, Object data) {
        // This tab sends no files.
    }

    @Override
    public ChatPresenterImpl injectPresenter() {
        return new ChatPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_discuss;
    }
}
