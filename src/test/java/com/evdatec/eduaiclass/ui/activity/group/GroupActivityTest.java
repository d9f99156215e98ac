package com.evdatec.eduaiclass.ui.activity.group;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.LessonTestSupport.enterRoom;
import static com.evdatec.eduaiclass.LessonTestSupport.find;
import static com.evdatec.eduaiclass.LessonTestSupport.next;
import static com.evdatec.eduaiclass.LessonTestSupport.publishUntil;
import static com.evdatec.eduaiclass.LessonTestSupport.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28: pick and join a discussion group from the room, chat in it, open what others send. */
@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {

    @Test
    public void studentJoinsAnotherGroupChatsAndOpensAPicture() throws Exception {
        StudentCourseActivity room = enterRoom();
        tap(room, R.id.ll_changegroup);
        GroupActivity groups = next(room, GroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.rv_group);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        tap(groups, R.id.tv_join);
        waitFor(() -> shadowOf(groups).peekNextStartedActivity() != null);
        assertTrue(standIn("collegesmartclass/api/v1/lesson/get-lessonclass?lessonId=5001").contains("\"groupId\":\"g2\""));

        ChatNewActivity chat = next(groups, ChatNewActivity.class);
        ((TextView) chat.findViewById(R.id.et_content)).setText("我们组先讨论第一题");
        tap(chat, R.id.tv_send);
        waitFor(() -> {
            try {
                return standIn("collegesmartclass/api/lesson-discussion/msgs?lessonId=5001&groupId=g2&firstMsgId=&pageLine=20")
                        .contains("我们组先讨论第一题");
            } catch (Exception e) {
                return false;
            }
        });
        RecyclerView messages = chat.findViewById(R.id.chat_list);
        publishUntil("{\"action\":\"lessonDiscussionMessage\",\"data\":{\"messageId\":\"m-p\",\"userId\":\"10009\","
                + "\"groupId\":\"g2\",\"type\":1,\"filePath\":\"http://127.0.0.1/board.jpg\",\"fileName\":\"board.jpg\","
                + "\"createBy\":\"张同学\",\"createAt\":\"2024-05-06 10:00:00\"}}", () -> find(messages, R.id.iv_content, View::isShown) != null);
        find(messages, R.id.iv_content, View::isShown).performClick();
        Intent picture = shadowOf(chat).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://127.0.0.1/board.jpg", picture.getStringExtra("msg"));
    }
}
