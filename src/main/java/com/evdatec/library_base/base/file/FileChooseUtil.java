/*
 * Reads external storage for the picker. Three fixed folders under the storage root are listed
 * through a lazily created singleton and cached, and an "all" list merges them newest first. A
 * static helper lists any directory with folders before files, and other helpers format a file's
 * date and size for display.
 */
package com.evdatec.library_base.base.file;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FileChooseUtil {
    /**
     * Paths relative to getRoot(); the getters append them to the root.
     */
    private static final String FILE_DINGDING = "/DingTalk";
    private static final String FILE_WEIXIN = "/android/data/com.tencent.mm/micromsg/download";
    private static final String FILE_QQ = "/android/data/com.tencent.mobileqq/tencent/qqfile_recv";
    /**
     * Caches filled on first use; the getters return these lists themselves, so every caller
     * shares them.
     */
    private ArrayList<File> allFile = new ArrayList<>();
    private ArrayList<File> dingDingFile = new ArrayList<>();
    private ArrayList<File> weiXinFile = new ArrayList<>();
    private ArrayList<File> qqFile = new ArrayList<>();

    private FileChooseUtil() {

    }

    /**
     * Holder idiom: the instance is built when Singleton is first touched, that is, on the first
     * init() call, and class initialization guarantees a single instance.
     */
    public static FileChooseUtil init() {
        return FileChooseUtil.Singleton.instance;
    }

    private static class Singleton {
        private static final FileChooseUtil instance = new FileChooseUtil();
    }

    public ArrayList<File> getWeixinFiles() {
        // Refills only while empty: a folder with no files is rescanned on every call, while a
        // non-empty one keeps its first snapshot for the life of the process.
        if (weiXinFile.size() == 0) {
            weiXinFile.addAll(getFilePathsFromPath(getRoot() + FILE_WEIXIN));
        }
        return weiXinFile;
    }

    public ArrayList<File> getQqFiles() {
        if (qqFile.size() == 0) {
            qqFile.addAll(getFilePathsFromPath(getRoot() + FILE_QQ));
        }
        return qqFile;
    }

    public ArrayList<File> getDingDingFiles() {
        if (dingDingFile.size() == 0) {
            dingDingFile.addAll(getFilePathsFromPath(getRoot() + FILE_DINGDING));
        }
        return dingDingFile;
    }

    public ArrayList<File> getAllFiles() {
        if (allFile.size() == 0) {
            // Each part is already sorted by date on its own, so the merged list is sorted again
            // to interleave them.
            allFile.addAll(getDingDingFiles());
            allFile.addAll(getWeixinFiles());
            allFile.addAll(getQqFiles());
            //时间降序排列
            Collections.sort(allFile, orderByDate());
        }
        return allFile;

    }

    private ArrayList<File> getFilePathsFromPath(String path) {
        ArrayList<File> fileList = new ArrayList<>();
        File dir = new File(path);
        // A missing, unreadable or empty folder yields an empty list instead of a loop.
        if (dir.exists() && dir.isDirectory() && dir.canRead() && dir.listFiles().length > 0) {
            for (File file : dir.listFiles()) {
                // Hidden entries (leading dot) and subfolders are dropped, so only plain files
                // directly in the folder appear.
                if (!file.getName().startsWith(".") && !file.isDirectory()) {
                    fileList.add(file);
                }
            }
        }
        //时间降序排列
        Collections.sort(fileList, orderByDate());
        return fileList;
    }

    public static ArrayList<File> getFileIncludeDirPathsFromPath(String path) {
        ArrayList<File> fileList = new ArrayList<>();
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory() && dir.canRead() && dir.listFiles().length > 0) {
            for (File file : dir.listFiles()) {
                // Unlike getFilePathsFromPath, folders are kept here so the browser can descend
                // into them; only dot-named entries are dropped.
                if (!file.getName().startsWith(".")) {
                    fileList.add(file);
                }
            }
        }
        Collections.sort(fileList, sortByDir());
        return fileList;
    }

    public static String getRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String getDateByFile(File file) {
        return dateFormat.format(file.lastModified());
    }

    public static String getSizeByFile(File file) {
        return readableFileSize(file.length());
    }

    static final String[] units = {"B", "KB", "MB", "GB", "TB"};

    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        // Picks the power of 1024: for 1536, log10 1536 / log10 1024 ≈ 1.06 gives 1, and 1536/1024
        // = 1.5 gives "1.5 KB"; for 1023 the ratio is just under 1, so it shows "1,023 B". Sizes
        // of zero or less return "0" with no unit.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /*
     * directories first, then by name
     */

    private static Comparator<File> sortByDir() {
        // String.compareTo orders by char value, so it is case-sensitive and "Zeta" sorts before
        // "alpha".
        return (f1, f2) -> {
            if (f1.isDirectory() && f2.isFile())
                return -1;
            if (f1.isFile() && f2.isDirectory()) {
                return 1;
            }
            return f1.getName().compareTo(f2.getName());
        };
    }

    /**
     * 按修改时间降序排列
     */
    public static Comparator<File> orderByDate() {
        // Returns 1 when the second file is newer, which pushes the first one later: files
        // modified at 100 and 200 sort as 200, then 100. Only the sign of the long difference is
        // returned, with no narrowing cast.
        return (file, newFile) -> {
            long diff = newFile.lastModified() -
                    file.lastModified();
            if (diff > 0)
                return 1;
            else if (diff == 0)
                return 0;
            else
                return -1;
        };
    }

}
