/*
 * Tests the student's video features from the main screen. One test opens a classroom in the live
 * list and expects its stream URL in the live room. The other opens an on-demand video, checks
 * that it is shown as published, and toggles the like button twice.
 */
package com.evdatec.eduaiclass.ui.fragment.student.ordervideo;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.StudentSupport.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.StuLiveRoomActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.ordervideo.OrderVideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Live classrooms and stream, on-demand videos. */
@RunWith(RobolectricTestRunner.class)
public class StudentVideoTest {

    @Test
    public void studentWatchesALiveClassroom() throws Exception {
        MainActivity main = studentHome();
        tap(main, R.id.ll_live);
        // The live list is a fragment found by its tag, so the test waits until it has been added
        // before reading its view.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("stulistfragment") != null);
        View list = main.getSupportFragmentManager().findFragmentByTag("stulistfragment").getView();
        clickIn(row(rows(list, R.id.rv_course, 2), "教学楼101"));
        StuLiveRoomActivity room = next(main, StuLiveRoomActivity.class);
        // The live room's view tree must come to contain the classroom's stream URL.
        waitFor(() -> shows(room.getWindow().getDecorView(), "http://127.0.0.1/live/20001.flv"));
    }

    @Test
    public void studentPlaysAndLikesAnOnDemandVideo() throws Exception {
        MainActivity main = studentHome();
        tap(main, R.id.ll_videodemand);
        clickIn(row(rows(main.getWindow().getDecorView(), R.id.rv_video, 2), "函数的极限"));
        OrderVideoDetailsActivity video = next(main, OrderVideoDetailsActivity.class);
        View root = video.getWindow().getDecorView();
        waitFor(() -> shows(root, "http://127.0.0.1/video/v1.mp4"));
        // The unpublished notice stays hidden for this video.
        assertEquals(View.GONE, video.findViewById(R.id.tv_unpublish).getVisibility());
        TextView likes = video.findViewById(R.id.tv_favorite);
        tap(video, R.id.ll_favorite);
        // The like state is read from the text colour: #0089ff after the first tap and #999999
        // after the second, so a second tap undoes the like.
        waitFor(() -> likes.getCurrentTextColor() == Color.parseColor("#0089ff"));
        tap(video, R.id.ll_favorite);
        waitFor(() -> likes.getCurrentTextColor() == Color.parseColor("#999999"));
    }
}
