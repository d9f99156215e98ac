/*
 * Tests the teacher's courseware tab. The filter switches between documents and all items. The
 * tests create a folder and upload into it from the file picker and the album. A file's "⋯" menu
 * is used to rename, publish and delete it, and the test checks that empty names and a non-empty
 * folder are refused. Picker and album results are fed back into the main screen by hand as
 * activity results. Dialog helpers always act on the most recent dialog, so each dialog must be
 * open before its fields are set or its buttons tapped.
 */
package com.evdatec.eduaiclass.ui.fragment.teacher.courseware;

import static com.evdatec.eduaiclass.AppTestSupport.tap;
import static com.evdatec.eduaiclass.AppTestSupport.toastText;
import static com.evdatec.eduaiclass.AppTestSupport.waitFor;
import static com.evdatec.eduaiclass.CoursewareTestSupport.itemWithText;
import static com.evdatec.eduaiclass.CoursewareTestSupport.row;
import static com.evdatec.eduaiclass.CoursewareTestSupport.rowCount;
import static com.evdatec.eduaiclass.CoursewareTestSupport.tap;
import static com.evdatec.eduaiclass.CoursewareTestSupport.tapInDialog;
import static com.evdatec.eduaiclass.CoursewareTestSupport.teacherMainScreen;
import static com.evdatec.eduaiclass.CoursewareTestSupport.waitForRow;
import static com.evdatec.eduaiclass.CoursewareTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.view.PublishDialog;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.base.file.FileChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The courseware tab, the teacher's default tab after login. */
@RunWith(RobolectricTestRunner.class)
public class CourseWareFragmentTest {

    /**
     * Creates the directory if needed and writes "content of <name>" in UTF-8, replacing any
     * earlier file of that name.
     */
    private static File file(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the input of the most recent dialog, so it must run after the dialog with et_input has
     * opened.
     */
    private static void typeInDialog(String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText(text);
    }

    /** The row's "⋯" button. */
    private static void more(MainActivity main, String name) {
        tap(waitForRow(main, name).findViewById(R.id.fl_right_view_parent));
    }

    @Test
    public void teacherFiltersMakesAFolderAndUploadsIntoIt() throws Exception {
        MainActivity main = teacherMainScreen();
        waitForRow(main, "第一单元");

        // Filtering to documents hides the folder 第一单元 but keeps the document 课程介绍, and the filter
        // label changes; choosing all brings the folder back.
        tap(main, R.id.tv_filtrate);
        tapInDialog(R.id.ll_wendnag);
        waitFor(() -> row(main, "第一单元") == null && row(main, "课程介绍") != null);
        assertEquals("文档", text(main, R.id.tv_filtrate));
        tap(main, R.id.tv_filtrate);
        tapInDialog(R.id.ll_all);
        waitForRow(main, "第一单元");

        // A new folder is created and opened; the uploads that follow land inside it.
        tap(main, R.id.iv_create);
        tapInDialog(R.id.ll_create_fold);
        typeInDialog("新资料");
        tapInDialog(R.id.tv_sure);
        tap(waitForRow(main, "新资料"));
        assertEquals("新资料", text(main, R.id.tv_folder_name));

        // A document picked in the file picker.
        File pdf = file(new File(Environment.getExternalStorageDirectory(), "DingTalk"), "第二课.pdf");
        tap(main, R.id.iv_create);
        tapInDialog(R.id.ll_wendnag);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The file picker is built with the intent the main screen started, and its RESULT_OK
        // result is passed back to that screen.
        FileChooseActivity picker = Robolectric.buildActivity(FileChooseActivity.class, pick).setup().visible().get();
        tap(itemWithText(picker.getWindow().getDecorView(), pdf.getName()));
        tap(picker, com.evdatec.library_base.R.id.tv_upload);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForRow(main, "第二课");
        waitForToast("上传成功");

        // A picture picked in the album.
        File png = file(main.getExternalCacheDir(), "board.png");
        tap(main, R.id.iv_create);
        tapInDialog(R.id.ll_xiangce);
        Intent album = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PhotoActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(png.getPath()))));
        // The new folder then holds two rows, the PDF and the picture.
        waitFor(() -> rowCount(main) == 2);
    }

    @Test
    public void teacherRenamesPublishesAndDeletesAFile() throws Exception {
        MainActivity main = teacherMainScreen();

        more(main, "教学反思");
        tapInDialog(R.id.tv_rename);
        // The rename dialog starts out filled with the file's current name.
        assertEquals("教学反思", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).getText().toString());
        typeInDialog("第一周反思");
        tapInDialog(R.id.tv_sure);
        waitForToast("重命名成功");
        waitForRow(main, "第一周反思");

        more(main, "第一周反思");
        tapInDialog(R.id.tv_publish);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PublishDialog);
        Dialog publish = ShadowDialog.getLatestDialog();
        // Ticking one class sets the dialog's class counter to 1.
        tap(itemWithText(publish.getWindow().getDecorView(), "高等数学").findViewById(R.id.fl_check));
        assertEquals("1", ((TextView) publish.findViewById(R.id.tv_class_number)).getText().toString());
        tapInDialog(R.id.tv_publish);
        waitForToast("发布成功");

        more(main, "第一周反思");
        // The first tap picks delete from the menu; the second confirms it in the dialog that
        // opens next.
        tapInDialog(R.id.tv_delete);
        tapInDialog(R.id.tv_delete);
        waitForToast("删除成功");
        assertNull(row(main, "第一周反思"));
    }

    @Test
    public void emptyNamesAndANonEmptyFolderAreRefused() throws Exception {
        MainActivity main = teacherMainScreen();
        waitForRow(main, "第一单元");

        tap(main, R.id.iv_create);
        tapInDialog(R.id.ll_create_fold);
        // With no folder name entered, a toast appears and the dialog stays open; it is dismissed
        // so that later helpers find the next dialog.
        Dialog fold = tapInDialog(R.id.tv_sure);
        assertEquals("请输入文件夹名称", toastText());
        assertTrue(fold.isShowing());
        fold.dismiss();

        more(main, "课程介绍");
        tapInDialog(R.id.tv_rename);
        typeInDialog("  ");
        // A name made only of spaces is refused with an inline tip instead of a toast.
        Dialog rename = tapInDialog(R.id.tv_sure);
        assertEquals("名称不得为空", ((TextView) rename.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(rename.isShowing());
        rename.dismiss();

        more(main, "第一单元");
        // Deleting a folder that still holds files is refused with a toast, and the row remains.
        tapInDialog(R.id.tv_delete);
        assertEquals("文件夹内有资源，不能删除", toastText());
        waitForRow(main, "第一单元");
    }
}
