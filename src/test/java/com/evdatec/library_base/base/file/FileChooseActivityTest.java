package com.evdatec.library_base.base.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdatec.eduaiclass.AppTestSupport;
import com.evdatec.library_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The file picker lists the app folders and hands the chosen files back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class FileChooseActivityTest {

    private static File file(String dir, String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    private static FileChooseActivity openPicker() throws Exception {
        AppTestSupport.freshStatics();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileChooseActivity.call(caller, 7);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        FileChooseActivity picker = Robolectric.buildActivity(FileChooseActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static void tapRow(FileChooseActivity picker, File file) {
        RecyclerView list = picker.rvAll;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(picker.files.indexOf(file)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void chosenFilesGoBackToTheCaller() throws Exception {
        File lesson = file("DingTalk", "lesson.pdf");
        File tool = file("DingTalk", "tool.exe");
        List<File> pages = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            pages.add(file("DingTalk", "page" + i + ".doc"));
        }
        FileChooseActivity picker = openPicker();
        TextView upload = picker.findViewById(R.id.tv_upload);
        assertFalse(upload.isEnabled());

        tapRow(picker, tool);
        assertEquals("该格式不支持上传", toastText());
        tapRow(picker, lesson);
        for (File page : pages) {
            tapRow(picker, page);
        }
        assertEquals("最多可选择5个文件", toastText());
        assertEquals("上传(5/5)", upload.getText().toString());
        upload.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<?> data = (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        List<File> expected = new ArrayList<>(pages.subList(0, 4));
        expected.add(0, lesson);
        assertEquals(expected, data);
    }
}
