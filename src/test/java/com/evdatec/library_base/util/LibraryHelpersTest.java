package com.evdatec.library_base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdatec.library_base.R;
import com.evdatec.library_base.base.file.PopupWindowRvAdapter;
import com.evdatec.library_base.bean.ResBean;
import com.evdatec.library_base.bean.SelectDetails;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** The shared helpers the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toastManagerShowsTheTextOnceInitialised() {
        ToastManager.init(app);
        ToastManager.showShort("已保存");
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("已保存", message.getText().toString());
    }

    @Test
    public void uploadDialogCountsFilesFromOneAndIgnoresBack() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UploadStatusDialog dialog = new UploadStatusDialog(activity);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tv_title);
        dialog.setPercent(0, 2, 100);
        assertEquals("文件上传中（1/2）...100%", title.getText().toString());
        dialog.setPercent(1, 2, 100);
        assertEquals("文件上传完成（2/2）...100%", title.getText().toString());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void permissionsAreAskedOnlyWhenMissingAndRefusalsReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RxErrorHandler handler = RxErrorHandler.builder().with(app).responseErrorListener(ResponseErrorListener.EMPTY).build();
        List<String> outcome = new ArrayList<>();
        PermissionUtil.RequestPermission record = new PermissionUtil.RequestPermission() {
            public void onRequestPermissionSuccess() { outcome.add("granted"); }
            public void onRequestPermissionFailure(List<String> p) { outcome.add("denied " + p); }
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> p) { outcome.add("never " + p); }
        };

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtil.launchCamera(record, new RxPermissions(activity), handler);
        assertEquals("granted", outcome.get(0));

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        PermissionUtil.launchCamera(record, new RxPermissions(activity), handler);
        shadowOf(Looper.getMainLooper()).idle();
        String asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
        assertEquals(Manifest.permission.CAMERA, asked);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{asked}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("never [" + Manifest.permission.CAMERA + "]", outcome.get(1));
    }

    @Test
    public void selectionIsKeptAcrossReads() {
        SelectDetails details = new SelectDetails();
        for (String key : new String[]{"Sname", "Sid", "Bookname", "Bookid", "Stageid", "Gradeid", "Classname",
                "Classid", "Chaptername", "Chapterid", "Nodename", "Nodeid", "Nodecode", "Termid", "Termname",
                "RoleId", "Rolename"}) {
            try {
                SelectDetails.class.getMethod("set" + key, String.class).invoke(details, key.toLowerCase());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        SelectDetailsSp.saveSelectDetails(details, app);
        SelectDetails read = SelectDetailsSp.getSelectedDetails(app);
        assertEquals("bookid", read.getBookid());
        assertEquals(details.toString(), read.toString());
    }

    @Test
    public void popupListSelectsOneRowAndReportsIt() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PopupWindowRvAdapter adapter = new PopupWindowRvAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list, new LinearLayout.LayoutParams(1080, 1920));
        ArrayList<ResBean> rows = new ArrayList<>();
        for (String name : new String[]{"课件", "视频", "文档"}) {
            rows.add(new Gson().fromJson("{\"name\":\"" + name + "\"}", ResBean.class));
        }
        List<String> clicked = new ArrayList<>();
        adapter.setOnPopupWindowRvAdapterItemClickListener((position, bean) -> clicked.add(position + bean.getName()));
        adapter.refresh_(rows);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content);
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_content);
        second.performClick();
        third.performClick();
        assertEquals("[1视频, 2文档]", clicked.toString());
        assertTrue(third.isSelected() && !second.isSelected());
    }

    @Test
    public void md5IsLowercaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.md5("123456"));
    }
}
