/*
 * Covers a student's discussion groups. From the lesson room the student picks a group, joins it
 * and lands in its chat. Text the student sends is checked in the server's message list. Incoming
 * picture, video and file messages are injected with publishUntil as lessonDiscussionMessage
 * events, and each must open its own viewer, player or download screen. Files for those messages
 * are first uploaded over HTTP with upload, so the URLs they carry resolve on the server.
 */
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

import com.evdatec.library_base.bean.NewUserInfo;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Pick and join a discussion group from the room, chat in it, open what others send. */
@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {

    @Test
    public void studentJoinsAnotherGroupChatsAndOpensAPicture() throws Exception {
        StudentCourseActivity room = enterRoom();
        tap(room, R.id.ll_changegroup);
        GroupActivity groups = next(room, GroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.rv_group);
        // The room lists two groups. Picking the second and joining must store groupId g2 for
        // lesson 5001 on the server, checked once the chat screen has been started.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        tap(groups, R.id.tv_join);
        waitFor(() -> shadowOf(groups).peekNextStartedActivity() != null);
        assertTrue(standIn("collegesmartclass/api/v1/lesson/get-lessonclass?lessonId=5001").contains("\"groupId\":\"g2\""));

        ChatNewActivity chat = next(groups, ChatNewActivity.class);
        ((TextView) chat.findViewById(R.id.et_content)).setText("我们组先讨论第一题");
        tap(chat, R.id.tv_send);
        // Sending is asynchronous, so the wait re-reads the server's first page of g2 messages
        // (empty firstMsgId, 20 per page) until the text appears. A failing fetch counts as not
        // yet.
        waitFor(() -> {
            try {
                return standIn("collegesmartclass/api/lesson-discussion/msgs?lessonId=5001&groupId=g2&firstMsgId=&pageLine=20")
                        .contains("我们组先讨论第一题");
            } catch (Exception e) {
                return false;
            }
        });
        RecyclerView messages = chat.findViewById(R.id.chat_list);
        // A type 1 message carries a picture URL. Publishing repeats until a shown iv_content
        // exists, and tapping it must start DisplayImageActivity with that URL in the "msg" extra.
        publishUntil("{\"action\":\"lessonDiscussionMessage\",\"data\":{\"messageId\":\"m-p\",\"userId\":\"10009\","
                + "\"groupId\":\"g2\",\"type\":1,\"filePath\":\"http://127.0.0.1/board.jpg\",\"fileName\":\"board.jpg\","
                + "\"createBy\":\"张同学\",\"createAt\":\"2024-05-06 10:00:00\"}}", () -> find(messages, R.id.iv_content, View::isShown) != null);
        find(messages, R.id.iv_content, View::isShown).performClick();
        Intent picture = shadowOf(chat).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://127.0.0.1/board.jpg", picture.getStringExtra("msg"));
    }

    /** Uploads bytes to the stand-in's file service as a classmate's phone does; the URL it serves them at. */
    private static String upload(String name, byte[] data) throws Exception {
        // The logged-in user's token from NewUserInfo goes in the query string. The returned URL
        // is read from data.pathWithDomain in the JSON reply.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(data, MediaType.parse("application/octet-stream"))).build();
        Request request = new Request.Builder().post(body).url("http://" + com.evdatec.eduaiclass.AppTestSupport.server().baseUrl()
                + "/filesystem/api/v1/file/upload?token=" + NewUserInfo.getInstance().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data").getString("pathWithDomain");
        }
    }

    /**
     * Builds a lessonDiscussionMessage event for group g1 from sender 10009. The test below passes
     * type 2 for a video and type 3 for a file.
     */
    private static String message(String id, int type, String url, String name) {
        return "{\"action\":\"lessonDiscussionMessage\",\"data\":{\"messageId\":\"" + id + "\",\"userId\":\"10009\","
                + "\"groupId\":\"g1\",\"type\":" + type + ",\"filePath\":\"" + url + "\",\"fileName\":\"" + name + "\","
                + "\"createBy\":\"张同学\",\"createAt\":\"2024-05-06 10:00:00\"}}";
    }

    @Test
    public void aVideoMessagePlaysAndAFileMessageDownloads() throws Exception {
        StudentCourseActivity room = enterRoom();
        tap(room, R.id.ll_changegroup);
        GroupActivity groups = next(room, GroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.rv_group);
        waitFor(() -> list.getChildCount() == 2);
        // This test joins the first group, g1, which matches the groupId that message writes into
        // every event.
        list.getChildAt(0).performClick();
        tap(groups, R.id.tv_join);
        waitFor(() -> shadowOf(groups).peekNextStartedActivity() != null);
        ChatNewActivity chat = next(groups, ChatNewActivity.class);
        RecyclerView messages = chat.findViewById(R.id.chat_list);

        // The uploaded bytes are never played. The check is that the player got the uploaded URL,
        // read as the text of the view tagged GSYBaseVideoPlayer.URL_TAG.
        String video = upload("实验.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        publishUntil(message("m-v", 2, video, "实验.mp4"), () -> find(messages, R.id.iv_content, View::isShown) != null);
        find(messages, R.id.iv_content, View::isShown).performClick();
        DisplayVideoActivity player = next(chat, DisplayVideoActivity.class);
        TextView playing = player.findViewById(R.id.iv_display).findViewWithTag(GSYBaseVideoPlayer.URL_TAG);
        assertEquals(video, playing.getText().toString());

        byte[] notes = "第一题的解题思路".getBytes(StandardCharsets.UTF_8);
        String file = upload("notes.txt", notes);
        // A file message renders in ll_content rather than iv_content. Tapping it opens
        // DownLoadActivity showing the message's fileName.
        publishUntil(message("m-f", 3, file, "notes.txt"), () -> find(messages, R.id.ll_content, View::isShown) != null);
        find(messages, R.id.ll_content, View::isShown).performClick();
        DownLoadActivity download = next(chat, DownLoadActivity.class);
        assertEquals("notes.txt", ((TextView) download.findViewById(R.id.tv_file_name)).getText().toString());
        tap(download, R.id.tv_download);
        TextView button = download.findViewById(R.id.tv_download);
        // The button text becomes "用其他应用打开" once the download ends. The saved file in
        // getDownloadDir must then match the uploaded bytes exactly, and the size label must start
        // with "文件大小：".
        waitFor(() -> "用其他应用打开".contentEquals(button.getText()));
        File saved = new File(DownLoadActivity.getDownloadDir(download), "notes.txt");
        assertTrue(java.util.Arrays.equals(notes, Files.readAllBytes(saved.toPath())));
        assertTrue(((TextView) download.findViewById(R.id.tv_file_size)).getText().toString().startsWith("文件大小："));
    }
}
