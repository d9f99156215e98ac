/*
 * Drives the teacher's live-lesson screens end to end under Robolectric, starting each test from
 * the platform tab's live entry. The tests cover opening a classroom's stream, booking a lesson
 * through the date dialog and room picker, the topic, room and past-time checks, and the "my
 * bookings" detail screen. The detail screen tests saving a QR picture, sharing and cancelling.
 * Later screens are reached by following the intents that earlier taps start. Results are handed
 * back by hand where a picked screen returns data. One test also calls the booking API directly,
 * both to clean up and to create its own booking.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import static com.evdatec.eduaiclass.AppTestSupport.qrText;
import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.TeacherTestSupport.api;
import static com.evdatec.eduaiclass.TeacherTestSupport.click;
import static com.evdatec.eduaiclass.TeacherTestSupport.next;
import static com.evdatec.eduaiclass.TeacherTestSupport.playing;
import static com.evdatec.eduaiclass.TeacherTestSupport.row;
import static com.evdatec.eduaiclass.TeacherTestSupport.rows;
import static com.evdatec.eduaiclass.TeacherTestSupport.settle;
import static com.evdatec.eduaiclass.TeacherTestSupport.tapInDialog;
import static com.evdatec.eduaiclass.TeacherTestSupport.teacherMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.StuLiveRoomActivity;
import com.evdatec.eduaiclass.ui.activity.xunke.CustomGSYVideoPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.Calendar;

/** Live classrooms and their stream, booking a live lesson, my bookings. */
@RunWith(RobolectricTestRunner.class)
public class TeacherLiveActivityTest {

    /**
     * Opens the teacher main screen on the platform tab, taps the live entry and returns the
     * activity that tap started; every test here begins from this screen.
     */
    private static TeacherLiveActivity liveFromPlatformTab() throws Exception {
        Activity main = teacherMain(R.id.tab_teacher_platform);
        tap(main, R.id.ll_zb);
        return next(main, TeacherLiveActivity.class);
    }

    /**
     * Reads a view's current text; it casts, so the id must belong to a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void liveClassroomShowsItsStream() throws Exception {
        TeacherLiveActivity live = liveFromPlatformTab();
        RecyclerView list = live.findViewById(R.id.rv_video);
        settle(live);
        // All row texts are joined so that a failed assertion prints every room shown in the list.
        String rooms = String.join("\n", rows(list));
        assertTrue(rooms, rooms.contains("主讲：王老师") && rooms.contains("课程：高等数学") && rooms.contains("B202"));
        // A positive height shows the row was laid out as well as bound.
        assertTrue(row(list, "B202").getHeight() > 0);
        click(row(list, "高等数学").findViewById(R.id.ll_living));
        StuLiveRoomActivity stream = next(live, StuLiveRoomActivity.class);
        CustomGSYVideoPlayer player = stream.findViewById(R.id.detail_player);
        // The stream screen has to load its player with the classroom's live source before the
        // title is checked.
        waitFor(() -> playing(player).contains("/live/20001.flv"));
        assertEquals("高等数学", text(stream, R.id.tv_left));
    }

    @Test
    public void bookingALiveLesson() throws Exception {
        TeacherLiveActivity live = liveFromPlatformTab();
        tap(live, R.id.ll_book_live);
        TeacherBookActivity book = next(live, TeacherBookActivity.class);
        assertEquals("王老师预约的直播课", text(book, R.id.edt_name));

        // Picker index 1 of the date column turns into tomorrow, as the expected text shows; hour
        // 10 and minute 0 give "10:00".
        tap(book, R.id.rl_date);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.datepicker)).setValue(1);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np_hour)).setValue(10);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np_minute)).setValue(0);
        tapInDialog(R.id.tv_ok);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertEquals(tomorrow.getMonthValue() + "月" + tomorrow.getDayOfMonth() + "日 10:00", text(book, R.id.tv_date));

        tap(book, R.id.rl_addroom);
        // The request is only peeked here, so next() can still take it, and the same intent is
        // needed later to match the returned result.
        Intent pick = shadowOf(book).peekNextStartedActivity();
        TeacherLiveRoomSelectActivity rooms = next(book, TeacherLiveRoomSelectActivity.class);
        settle(rooms);
        RecyclerView list = rooms.findViewById(R.id.rv_video);
        assertTrue(String.join("\n", rows(list)).contains("A102"));
        click(row(list, "B201").findViewById(R.id.ll_selectroom));
        tap(rooms, R.id.tv_finish);
        waitFor(rooms::isFinishing);
        // The room screen's result is delivered to the booking screen by hand, as RESULT_OK with
        // the intent the room screen set.
        shadowOf(book).receiveResult(pick, Activity.RESULT_OK, shadowOf(rooms).getResultIntent());
        assertEquals("B201", text(book, R.id.tv_classname));

        // Submitting closes the booking screen and opens the detail screen, titled as a completed
        // booking.
        tap(book, R.id.tv_finish);
        waitFor(book::isFinishing);
        assertEquals("预约直播成功", toastText());
        TeacherLiveBookDetailActivity detail = next(book, TeacherLiveBookDetailActivity.class);
        assertEquals("预约完成", text(detail, R.id.tv_title));
        waitFor(() -> text(detail, R.id.tv_topic).equals("王老师预约的直播课"));
        assertEquals("B201", text(detail, R.id.tv_location));
        // The duration is never set, so it shows 45 minutes; the start of 10:00 plus 45 minutes
        // gives the end of 10:45.
        assertEquals("45分钟", text(detail, R.id.tv_duration));
        assertEquals("10:00", text(detail, R.id.tv_starttime));
        assertEquals("10:45", text(detail, R.id.tv_endtime));
    }

    @Test
    public void bookingRefusesAnEmptyTopicAndAPastStart() throws Exception {
        TeacherLiveActivity live = liveFromPlatformTab();
        tap(live, R.id.ll_book_live);
        TeacherBookActivity book = next(live, TeacherBookActivity.class);
        ((EditText) book.findViewById(R.id.edt_name)).setText("  ");
        tap(book, R.id.tv_finish);
        assertEquals("请设置直播主题", toastText());
        ((EditText) book.findViewById(R.id.edt_name)).setText("补课");
        tap(book, R.id.tv_finish);
        // With a topic present, the next check is the missing classroom.
        assertEquals("请选择教室", toastText());

        String before = text(book, R.id.tv_date);
        tap(book, R.id.rl_date);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.datepicker)).setValue(0);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np_hour)).setValue(0);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np_minute)).setValue(0);
        tapInDialog(R.id.tv_ok);
        assertEquals("直播时间为过去时间，请重新设置", toastText());
        // The dialog stays open and the date field keeps its old text, so a rejected time is never
        // applied.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, text(book, R.id.tv_date));
    }

    @Test
    public void myBookingShowsSavesSharesAndCancels() throws Exception {
        TeacherLiveActivity live = liveFromPlatformTab();
        // The start is two days ahead at 08:00; %tF formats it as yyyy-MM-dd, giving "yyyy-MM-dd
        // 08:00:00".
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 2);
        String begin = String.format("%tF 08:00:00", start);
        // A rerun must not find the slot held by the booking of a failed first attempt.
        JSONArray earlier = api("GET", "collegesmartclass/api/v1/subscribe-live/listMySubscribeLive", null).getJSONArray("data");
        for (int i = 0; i < earlier.length(); i++) {
            if (!"期中复习直播".equals(earlier.getJSONObject(i).getString("topic"))) continue;
            api("POST", "collegesmartclass/api/v1/subscribe-live/cancelSubscribe?subscribeLiveId="
                    + earlier.getJSONObject(i).getString("subscribeLiveId"), null);
        }
        // The booking is created through the API with a 90-minute duration in A102; the returned
        // subscribeLiveId is what the QR code and the cancel check look for.
        JSONObject saved = api("POST", "collegesmartclass/api/v1/subscribe-live/save",
                "{\"beginTime\":\"" + begin + "\",\"duration\":90,\"rid\":\"A102\",\"rname\":\"A102\",\"topic\":\"期中复习直播\"}");
        String id = saved.getJSONObject("data").getString("subscribeLiveId");

        tap(live, R.id.ll_mybook);
        TeacherBookLivesActivity mine = next(live, TeacherBookLivesActivity.class);
        settle(mine);
        RecyclerView list = mine.findViewById(R.id.rv_video);
        rows(list);
        String bookingRow = com.evdatec.eduaiclass.TeacherTestSupport.texts(row(list, "期中复习直播"));
        // substring(0, 16) drops the seconds, giving "yyyy-MM-dd 08:00", and 08:00 plus 90 minutes
        // ends at 09:30.
        assertTrue(bookingRow, bookingRow.contains("已预约") && bookingRow.contains(begin.substring(0, 16) + " - 09:30"));
        click(row(list, "期中复习直播").findViewById(R.id.ll_booklive));
        TeacherLiveBookDetailActivity detail = next(mine, TeacherLiveBookDetailActivity.class);
        assertEquals("查看预约", text(detail, R.id.tv_title));
        // 90 minutes is shown as 1 hour 30 minutes.
        waitFor(() -> text(detail, R.id.tv_duration).equals("1小时30分钟"));
        assertEquals("A102", text(detail, R.id.tv_location));

        tap(detail, R.id.tv_save);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", toastText());
        // Exactly one cached picture has the booking id in its name, and the QR text decoded from
        // it ends with that id.
        File[] pictures = detail.getExternalCacheDir().listFiles((dir, name) -> name.contains(id));
        assertEquals(1, pictures.length);
        String decoded = qrText(pictures[0]);
        assertTrue(decoded, decoded.endsWith("subscribeLiveId=" + id));

        ResolveInfo shareApp = new ResolveInfo();
        shareApp.activityInfo = new ActivityInfo();
        shareApp.activityInfo.packageName = "com.example.share";
        shareApp.activityInfo.name = "ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), shareApp);
        tap(detail, R.id.fl_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; the image is passed as its
        // EXTRA_STREAM, a content URI under the app's file provider authority.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(shared);
        assertTrue(shared.toString(), shared.toString().startsWith("content://com.evdatec.eduaiclass.fileprovider/"));

        // Cancelling needs the confirmation's OK; the detail screen then finishes, and the
        // server's list no longer holds the id.
        tap(detail, R.id.tv_cancelbook);
        tapInDialog(R.id.tv_ok);
        waitFor(detail::isFinishing);
        assertEquals("取消预约成功", toastText());
        JSONArray left = api("GET", "collegesmartclass/api/v1/subscribe-live/listMySubscribeLive", null).getJSONArray("data");
        assertTrue(left.toString(), !left.toString().contains(id));
    }
}
