/*
 * Opens the teacher's main screen, taps two courseware rows by name and opens the activity each
 * tap started. For the document it waits for the WebView to show, then fetches the URL the WebView
 * last loaded over HTTP and checks the page text. For the video it waits for the player to show
 * and checks the URL held in the player's URL-tagged view. Both previews start from the same main
 * screen, one after the other.
 */
package com.evdatec.eduaiclass.ui.activity.courewaredetail;

import static com.evdatec.eduaiclass.AppTestSupport.open;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.CoursewareTestSupport.tap;
import static com.evdatec.eduaiclass.CoursewareTestSupport.teacherMainScreen;
import static com.evdatec.eduaiclass.CoursewareTestSupport.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A courseware file tapped on the courseware tab opens its preview. */
@RunWith(RobolectricTestRunner.class)
public class CourseWareDetailActivityTest {

    private static CourseWareDetailActivity preview(MainActivity main, String name) {
        tap(waitForRow(main, name));
        // Taking the intent off the queue means the second preview call sees only the intent that
        // the second tap started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseWareDetailActivity.class.getName(), started.getComponent().getClassName());
        return open(CourseWareDetailActivity.class, started);
    }

    @Test
    public void documentShowsThePreviewPageAndVideoPlays() throws Exception {
        MainActivity main = teacherMainScreen();

        CourseWareDetailActivity doc = preview(main, "课程介绍");
        // The title shows the file name with its extension, while the row is found by the name
        // alone.
        assertEquals("课程介绍.docx", ((TextView) doc.findViewById(R.id.tv_folder_name)).getText().toString());
        WebView web = doc.findViewById(R.id.webview);
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        // The shadow WebView only records the URL it was given, so the test fetches that page
        // itself to check its content.
        String page = shadowOf(web).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("本课程介绍高一数学的主要内容。"));
        }

        CourseWareDetailActivity video = preview(main, "微课-集合");
        View player = video.findViewById(R.id.video_player);
        waitFor(() -> player.getVisibility() == View.VISIBLE);
        String url = ((TextView) player.findViewWithTag(GSYBaseVideoPlayer.URL_TAG)).getText().toString();
        // Uri.decode turns percent-escapes back into the Chinese file name before the suffix is
        // compared.
        assertTrue(url, Uri.decode(url).endsWith("/微课-集合.mp4"));
    }
}
