package com.evdatec.library_base.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * App-wide helpers: screen size, dp conversion, file kinds by extension, input filters and a few
 * checks.
 */
public class AppUtil {

    /**
     * Written by every BaseActivity on create, in pixels.
     */
    public static int mScreenWidth;
    public static int mScreenHeight;

    /**
     * Extensions the file picker accepts for upload. FileAdapter matches them as substrings of a
     * file's extension, so "doc" also admits "docx".
     */
    public static final String[] fileFormat = {
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt",
            "jpg", "jpeg", "png", "gif", "bmp",
            "mp3", "wav", "mp4", "avi", "mov", "wmv", "flv", "3gp", "rmvb",
            "zip", "rar"
    };

    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "avi", "3gp", "mov", "wmv", "flv",
            "mpg", "mpeg", "rmvb", "rm", "mkv", "asf", "asx", "m4v", "evk", "swf");
    private static final List<String> SOUND = Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "ogg", "wma", "flac");
    private static final List<String> DOC = Arrays.asList("doc", "docx");
    private static final List<String> XLS = Arrays.asList("xls", "xlsx");
    private static final List<String> PPT = Arrays.asList("ppt", "pptx");
    private static final List<String> PDF = Arrays.asList("pdf");
    /**
     * Documents that open in the online preview.
     */
    private static final List<String> FILE = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Emoji: every character outside the Basic Multilingual Plane, the misc symbol and dingbat
     * blocks, and the joiner and variation selector that glue emoji together.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\\x{10000}-\\x{10FFFF}]|[\\u2600-\\u27BF]|[\\u200D\\uFE0F]");
    /**
     * What a name may hold: letters (Chinese included), digits, spaces and - _ . ( ) （ ）.
     */
    private static final Pattern NAME_CHAR = Pattern.compile("[\\p{L}\\p{N} \\-_.()（）]");

    private static class Holder {
        private static final AppUtil INSTANCE = new AppUtil();
    }

    public static AppUtil getInstance() {
        return Holder.INSTANCE;
    }

    private AppUtil() {
    }

    public int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Hides the soft keyboard shown for view and takes the focus off it.
     */
    public void hideKeyboard(MotionEvent event, View view, Activity activity) {
        if (view == null || activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    public boolean isImage(String name) {
        return IMAGE.contains(extensionOf(name));
    }

    public boolean isVideo(String name) {
        return VIDEO.contains(extensionOf(name));
    }

    public boolean isSound(String name) {
        return SOUND.contains(extensionOf(name));
    }

    public boolean isDoc(String name) {
        return DOC.contains(extensionOf(name));
    }

    public boolean isXls(String name) {
        return XLS.contains(extensionOf(name));
    }

    public boolean isPpt(String name) {
        return PPT.contains(extensionOf(name));
    }

    public boolean isPdf(String name) {
        return PDF.contains(extensionOf(name));
    }

    public boolean isFile(String name) {
        return FILE.contains(extensionOf(name));
    }

    /**
     * Takes a bare extension ("pdf"), a file name or a URL. A query or fragment of a URL is
     * ignored, and the result is lower case.
     */
    private static String extensionOf(String name) {
        if (name == null) {
            return "";
        }
        String s = name.trim();
        int cut = s.indexOf('?');
        if (cut >= 0) s = s.substring(0, cut);
        cut = s.indexOf('#');
        if (cut >= 0) s = s.substring(0, cut);
        int slash = s.lastIndexOf('/');
        if (slash >= 0) s = s.substring(slash + 1);
        int dot = s.lastIndexOf('.');
        if (dot >= 0) s = s.substring(dot + 1);
        return s.toLowerCase(Locale.ROOT);
    }

    /**
     * ms is epoch milliseconds as text; pattern is a SimpleDateFormat pattern. Text that is not a
     * number gives "".
     */
    public String stampToDate(String ms, String pattern) {
        try {
            long time = Long.parseLong(ms.trim());
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isOnWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Size for display: 512 → "0.50KB", 1536000 → "1.46MB", with GB above 1024 MB.
     */
    public static String bytes2kb(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * Name input: drops emoji and special characters as they are typed. With limitLength, at most
     * maxLength characters are kept.
     */
    public static void setEtFilter(EditText editText, boolean limitLength, int maxLength) {
        applyFilters(editText, new NameFilter(), limitLength, maxLength);
    }

    /**
     * Like setEtFilter, but only emoji are dropped, so punctuation stays allowed.
     */
    public static void setEtFilterNew(EditText editText, boolean limitLength, int maxLength) {
        applyFilters(editText, new EmojiFilter(), limitLength, maxLength);
    }

    private static void applyFilters(EditText editText, InputFilter filter, boolean limitLength, int maxLength) {
        if (editText == null) {
            return;
        }
        List<InputFilter> filters = new ArrayList<>();
        filters.add(filter);
        if (limitLength && maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String typed = source.subSequence(start, end).toString();
            String kept = EMOJI.matcher(typed).replaceAll("");
            // null keeps the typed text as it is, spans included.
            return kept.length() == typed.length() ? null : kept;
        }
    }

    private static class NameFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String typed = EMOJI.matcher(source.subSequence(start, end).toString()).replaceAll("");
            StringBuilder kept = new StringBuilder();
            for (int i = 0; i < typed.length(); i++) {
                String c = String.valueOf(typed.charAt(i));
                if (NAME_CHAR.matcher(c).matches()) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        }
    }
}
