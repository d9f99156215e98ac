/*
 * Full-screen file picker that lets the user tick files and returns them to the caller. After
 * storage permission is granted, it fills one of four pager pages according to the selected tab:
 * the merged list of all app folders, or one folder each. The type row switches to a separate list
 * that browses internal storage from its root. Every adapter reports ticks and directory taps to
 * one shared GlobalSelectChangeListener. Its callback copies the selection into finalSelectFiles
 * and refreshes the upload label, and the upload button returns that list to the caller.
 */
package com.evdatec.library_base.base.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdatec.library_base.R;
import com.evdatec.library_base.util.PermissionUtil;
import com.evdatec.library_base.util.statusBar.StatusBarHelper;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class FileChooseActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Storage root, resolved once when the class loads; showSystemFiles compares paths against it
     * to decide when the back-to-parent row is hidden.
     */
    private static final String PARENT_DIR = FileChooseUtil.getRoot();
    TabLayout fileTab;
    RecyclerView rvFiles;
    LinearLayout llSysFile;
    LinearLayout llLastDir;
    /**
     * Points at whichever list was loaded last; for the tab pages this is the cached list held by
     * the FileChooseUtil singleton itself, not a copy.
     */
    ArrayList<File> files;
    TextView tvFileType;
    FileAdapter adapter;
    ViewPager viewPager;
    FileAdapter adapterAll;
    FileAdapter adapterDing;
    FileAdapter adapterWeixin;
    FileAdapter adapterQq;
    RecyclerView rvAll;
    RecyclerView rvDingding;
    RecyclerView rvWiexin;
    RecyclerView rvQQ;
    /**
     * Selected tab index, 0 to 3, read by setCurrentFilesByTab to choose the folder; any other
     * value loads nothing.
     */
    int pos = 0;
    /**
     * true shows the tabbed app-folder pages, false shows the internal storage browser; the file
     * type row flips it.
     */
    private boolean isAppFile = true;
    private TextView tv_upload;

    /**
     * Starts the picker for a result; on upload the result is RESULT_OK with the chosen files as
     * an ArrayList<File> under the "data" extra.
     */
    public static void call(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileChooseActivity.class), requestCode);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment; the context is used only to
     * build the intent.
     */
    public static void call(Context activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(activity, FileChooseActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarHelper.init().setStatusTextColor(true, this);
        setContentView(R.layout.fragment_file_choose);
        fileTab = (TabLayout) findViewById(R.id.file_tab);
        rvFiles = (RecyclerView) findViewById(R.id.file_rv);
        llSysFile = (LinearLayout) findViewById(R.id.ll_sys_file);
        llLastDir = (LinearLayout) findViewById(R.id.ll_last_dir);
        tvFileType = (TextView) findViewById(R.id.tv_file_type);
        viewPager = (ViewPager) findViewById(R.id.file_vp);
        tv_upload = (TextView) findViewById(R.id.tv_upload);
        // The pager needs its adapter before setupWithViewPager, because the tabs are created from
        // the adapter's page count and titles; without them, getTabAt at the end of onCreate would
        // find no tab.
        initRvAndAdapter();
        fileTab.setupWithViewPager(viewPager);
        // Adapter for the storage browser; it shares the same listener, so selections from either
        // mode land in one finalSelectFiles.
        adapter = new FileAdapter(globalSelectChangeListener);
        rvFiles.setAdapter(adapter);
        rvFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("TAG", "onTabSelected() returned: ");
                // -1 is the ARGB int for opaque white, marking the selected tab; onTabUnselected
                // puts the grey back.
                tab.view.setBackgroundColor(-1);
                pos = tab.getPosition();
                showCurFile();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
        // The selection starts empty, so the upload button begins disabled.
        setUploadStr(finalSelectFiles.size());
        findViewById(R.id.ll_file_type).setOnClickListener(this);
        tv_upload.setOnClickListener(this);

        // Selecting the initial tab fires no onTabSelected, so its background is whitened here by
        // hand.
        Objects.requireNonNull(fileTab.getTabAt(fileTab.getSelectedTabPosition())).view.setBackgroundColor(-1);
        // File lists load only once the permission is granted; both failure callbacks are empty,
        // so a refusal leaves every page empty with no message.
        requestExternelStoreToFile();
    }


    /**
     * For example, size 2 shows "上传(2/5)" and enables the button; size 0 disables it, so an empty
     * result can't be returned.
     */
    private void setUploadStr(int size) {
        tv_upload.setText("上传(" + size + "/5)");
        tv_upload.setEnabled(size > 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestExternelStoreToFile() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                setCurrentFilesByTab();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), RxErrorHandler.builder()
                .with(getApplication())
                .responseErrorListener(ResponseErrorListener.EMPTY)
                .build());
    }

    /**
     * Loads the current tab's list into that page's adapter and moves the pager to the page.
     * FileChooseUtil caches the lists, so only the first call per folder reads the disk.
     */
    private void setCurrentFilesByTab() {
        switch (pos) {
            case 0:
                files = FileChooseUtil.init().getAllFiles();
                adapterAll.setFiles(files);
                adapterAll.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
            case 1:
                files = FileChooseUtil.init().getDingDingFiles();
                adapterDing.setFiles(files);
                adapterDing.notifyDataSetChanged();
                viewPager.setCurrentItem(1);
                break;
            case 2:
                files = FileChooseUtil.init().getWeixinFiles();
                adapterWeixin.setFiles(files);
                adapterWeixin.notifyDataSetChanged();
                viewPager.setCurrentItem(2);
                break;
            case 3:
                files = FileChooseUtil.init().getQqFiles();
                adapterQq.setFiles(files);
                adapterQq.notifyDataSetChanged();
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Pager pages in tab order, filled by initRvAndAdapter and indexed by FilePageAdapter; created
     * at construction, before onCreate runs.
     */
    ArrayList<RecyclerView> rvFileList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_file_type) {
            // Each tap flips the mode: app folders, then internal storage, then back.
            isAppFile = !isAppFile;
            showCurFile();
        } else if (v.getId() == R.id.tv_upload) {
            Intent intent = new Intent();
            // ArrayList and File are both Serializable, so the list travels as a Serializable
            // extra.
            intent.putExtra("data", finalSelectFiles);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Applies isAppFile: app mode reloads the current tab's list, while storage mode always
     * restarts browsing at PARENT_DIR with the back row hidden.
     */
    private void showCurFile() {
        if (isAppFile) {
            tvFileType.setText("常用应用");
            fileTab.setVisibility(View.VISIBLE);
            llLastDir.setVisibility(View.GONE);
            llSysFile.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            setCurrentFilesByTab();
        } else {
            tvFileType.setText("内部存储");
            llLastDir.setVisibility(View.GONE);
            fileTab.setVisibility(View.GONE);
            showSystemFiles(PARENT_DIR);
            llSysFile.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Lists dir with folders first, then rebinds the back row to open dir's parent. Example: from
     * root/a/b, back opens root/a and the row stays visible; back again opens root and the row is
     * hidden. Only onDirectorySelect makes the row visible again.
     */
    private void showSystemFiles(String dir) {
        if (PARENT_DIR.equals(dir)) {
            llLastDir.setVisibility(View.GONE);
        }
        files = FileChooseUtil.getFileIncludeDirPathsFromPath(dir);
        // adapter is null only before onCreate assigns it.
        if (adapter != null) {
            adapter.setFiles(files);
            adapter.notifyDataSetChanged();
        }
        File file = new File(dir);
        llLastDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSystemFiles(file.getParent());
            }
        });
    }

    /**
     * Builds four full-size vertical lists, each with its own adapter reporting to the shared
     * listener; their order in rvFileList must match titles and the cases in setCurrentFilesByTab.
     */
    private void initRvAndAdapter() {
        rvAll = new RecyclerView(this);
        rvDingding = new RecyclerView(this);
        rvWiexin = new RecyclerView(this);
        rvQQ = new RecyclerView(this);
        rvAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvDingding.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvWiexin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvQQ.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvAll.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvDingding.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvWiexin.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQQ.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapterAll = new FileAdapter(globalSelectChangeListener);
        adapterDing = new FileAdapter(globalSelectChangeListener);
        adapterWeixin = new FileAdapter(globalSelectChangeListener);
        adapterQq = new FileAdapter(globalSelectChangeListener);
        rvAll.setAdapter(adapterAll);
        rvDingding.setAdapter(adapterDing);
        rvWiexin.setAdapter(adapterWeixin);
        rvQQ.setAdapter(adapterQq);

        rvFileList.add(rvAll);
        rvFileList.add(rvDingding);
        rvFileList.add(rvWiexin);
        rvFileList.add(rvQQ);
        FilePageAdapter filePageAdapter = new FilePageAdapter();
        viewPager.setAdapter(filePageAdapter);
    }

    /**
     * Uses the same four RecyclerViews as pages: instantiateItem attaches the page's view and
     * returns that view as its key, so isViewFromObject is an identity check and destroyItem only
     * detaches the view.
     */
    private class FilePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return rvFileList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(rvFileList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(rvFileList.get(position));
            return rvFileList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles must hold at least as many entries as rvFileList.
            return titles[position];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private String[] titles = new String[]{"全部", "钉钉", "微信", "qq"};

    public void activityBackClick(View view) {
        finish();
    }

    /**
     * The selection returned on upload; every selection event replaces its contents in full rather
     * than editing them.
     */
    ArrayList<File> finalSelectFiles = new ArrayList<>();

    /**
     * Field initializers run during construction, so this listener already exists when onCreate
     * passes it to the adapters.
     */
    GlobalSelectChangeListener globalSelectChangeListener = new GlobalSelectChangeListener(new OnSelctedFileChangeListener() {
        @Override
        public void onFileSelectChange(ArrayList<File> selectFiles, File newFile, boolean isSelect) {
            // Copies the relay's list in full, so after each event this list mirrors it.
            finalSelectFiles.clear();
            finalSelectFiles.addAll(selectFiles);
            setUploadStr(finalSelectFiles.size());
        }

        // Directory taps come from the storage browser: show the back row and descend into the
        // folder.
        @Override
        public void onDirectorySelect(File directoryFile) {
            llLastDir.setVisibility(View.VISIBLE);
            llLastDir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSystemFiles(directoryFile.getParent());
                }
            });
            showSystemFiles(directoryFile.getAbsolutePath());
        }
    });


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity, so none call back after it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
