/*
 * Static helpers for an Android classroom app: Chinese numeral and time formatting, HTTP
 * connections with their own TLS hooks, the JSON body for a marking assignment, counts of chosen
 * weekdays in a date range, answer display strings, package info, APK install and upload bean
 * lists. The only state here is the static downloadProgress listener, plus the UserInfo and
 * NewUserInfo singletons that some methods read or fill. makeJsonBeanForMarkWork calls
 * calculateTotalTime, which uses getTimeDistance, getDistanceOfWeek and getDayofWeek, so all of
 * them must agree on the "yyyy-MM-dd" format and on weekday numbers 1 (Monday) to 7 (Sunday).
 */
package com.evdatec.eduaiclass.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.evdatec.eduaiclass.bean.CoursewareUploadBean;
import com.evdatec.library_base.bean.ClassTarget;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.bean.UserInfo;
import com.evdatec.library_base.util.AppUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpUtil {

    /**
     * One listener shared by every caller of this class; setting it replaces any listener set
     * before.
     */
    public static DownloadProgress downloadProgress;

    public static void setDownloadProgress(DownloadProgress downloadProgress) {
        HelpUtil.downloadProgress = downloadProgress;
    }

    public interface DownloadProgress {
        void sendProgress(long progress);
    }

    /**
     * Every exception is swallowed, for example a null view or a missing service, so a failed hide
     * does nothing.
     */
    public static void hideKeyboard(Context activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Each decimal digit is written as a Chinese numeral followed by its place unit. Examples
     * traced: 15 gives "十五", 20 gives "二十", 105 gives "一百零五", and 1001 gives "一千零一", where the
     * second zero is dropped because the last appended char is already "零". getStringByNumberPlace
     * only knows places 2 to 5, so a digit beyond the ten-thousands place gets no unit.
     */
    public static String intNumberToCString(int num) {
        String s = "" + num;
        s = s.trim();
        if (TextUtils.isEmpty(s.trim())) {
            return s;
        }
        // Only some common special cases are handled directly
        if (num == 10) {
            return "十";
        }
        if (num == 100) {
            return "一百";
        }
        if (num == 1000) {
            return "一千";
        }
        if (num == 10000) {
            return "一万";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            String single = s.substring(i, i + 1);
            try {
                int singleInt = Integer.parseInt(single);
                // Numbers from 11 to 19 start with "十" alone, so that 15 reads "十五" and not "一十五".
                if (i == 0 && num < 20 && num >= 10) {
                    stringBuffer.append("十");
                } else if (i == s.length() - 1 || singleInt == 0) {
                    // A trailing zero adds nothing, so 20 ends after "二十".
                    if (i == s.length() - 1 && singleInt == 0) {
                        stringBuffer.append("");
                    } else {
                        String singleString = singleIntToString(singleInt);
                        String lastString = "";
                        // lastString stays empty until at least two chars exist, so a zero right
                        // after the first digit and unit is still written.
                        if (stringBuffer.length() > 1) {
                            lastString = stringBuffer.substring(stringBuffer.length() - 1, stringBuffer.length());
                        }
                        // This skips a "零" only when the previous char is also "零", so a run of
                        // zeros collapses to one.
                        if (!"零".equals(singleString) || !"零".equals(lastString)) {
                            stringBuffer.append(singleIntToString(singleInt));
                        }
                    }
                } else {
                    // The place counts from the right: in 105 the leading digit has place 3, which
                    // maps to "百".
                    stringBuffer.append(singleIntToString(singleInt) + getStringByNumberPlace(s.length() - i));
                }
            } catch (NumberFormatException ex) {
                // A char that is not a digit, such as the minus sign of a negative number, is
                // copied unchanged, so -5 gives "-五".
                stringBuffer.append(single);
            }
        }
        return stringBuffer.toString();
    }

    private static String singleIntToString(int singleInt) {
        // Values of 10 or more, and negative values through the switch default, come back as plain
        // digits.
        if (singleInt >= 10) {
            return "" + singleInt;
        }
        String singleString = "" + singleInt;
        switch (singleInt) {
            case 0:
                singleString = "零";
                break;
            case 1:
                singleString = "一";
                break;
            case 2:
                singleString = "二";
                break;
            case 3:
                singleString = "三";
                break;
            case 4:
                singleString = "四";
                break;
            case 5:
                singleString = "五";
                break;
            case 6:
                singleString = "六";
                break;
            case 7:
                singleString = "七";
                break;
            case 8:
                singleString = "八";
                break;
            case 9:
                singleString = "九";
                break;
        }
        return singleString;
    }

    /**
     * place is the digit's position from the right, so 2 is tens and 5 is ten-thousands; any other
     * place gets an empty unit.
     */
    private static String getStringByNumberPlace(int place) {
        String strReturn = "";
        switch (place) {
            case 5:
                strReturn = "万";
                break;
            case 4:
                strReturn = "千";
                break;
            case 3:
                strReturn = "百";
                break;
            case 2:
                strReturn = "十";
                break;
        }
        return strReturn;
    }

    public static String removeZero(String number) {
        // BigDecimal keeps exact decimal digits: "1.500" becomes "1.5", and toPlainString keeps
        // "100" from showing as "1E+2". Text that is not a number throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(number);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 含SSL的HttpURLConnection
     *
     * @param url url
     * @return HttpURLConnection
     * @throws IOException              网络失败
     * @throws NoSuchAlgorithmException SSL初始化异常
     * @throws KeyManagementException   SSL管理异常
     */
    public static HttpURLConnection getSSLConn(String url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        // openConnection only builds the connection object; nothing is sent until the caller
        // connects or reads.
        HttpURLConnection conn;
        URL urlConn = new URL(url);
        conn = (HttpURLConnection) urlConn.openConnection();
        // The prefix check is case-sensitive, and only this branch casts to HttpsURLConnection, so
        // an "http" URL gets a plain connection.
        if (url.startsWith("https")) {
            SSLTrustManager tm = new SSLTrustManager();
            HostnameVerifier hv = tm;
            SSLContext context = SSLContext.getInstance("SSL");
            // The null key managers and the null random source let the provider use its defaults;
            // SSLTrustManager is the only trust manager given.
            context.init(null, new TrustManager[]{tm}, null);
            ((HttpsURLConnection) conn).setSSLSocketFactory(context.getSocketFactory());
            ((HttpsURLConnection) conn).setHostnameVerifier(hv);
        }
        return conn;
    }

    /**
     * One object acts as both trust manager and hostname verifier for getSSLConn. Server chains
     * and host names are handed to the platform defaults.
     */
    public static class SSLTrustManager implements TrustManager, X509TrustManager, HostnameVerifier {
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // The default X509TrustManager is looked up again on each check, and its
            // CertificateException reaches the handshake.
            getDefaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        public boolean isServerTrusted(X509Certificate[] cert) {
            return true;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        public boolean isClientTrusted(X509Certificate[] chain) {
            return true;
        }

        @Override
        public boolean verify(String urlHost, SSLSession session) {
            // The host name is checked by the default HttpsURLConnection verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(urlHost, session);
        }

        // 系统默认的证书校验
        private static X509TrustManager getDefaultTrustManager() throws CertificateException {
            // The factory is initialised with a null KeyStore, which selects the system's default
            // trust store. The first X509TrustManager it yields is used, and any setup failure is
            // rethrown as CertificateException.
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }
    }

    /**
     * 判断是否是空字符串
     * 包括null和"null"处理
     *
     * @param s 字符串
     * @return 是否为空
     */
    public static boolean isEmpty(String s) {
        // The literal strings "null" and "NULL" count as empty as well, while other casings such
        // as "Null" do not.
        return TextUtils.isEmpty(s) || TextUtils.equals(s, "null") || TextUtils.equals(s, "NULL");
    }

    /**
     * position is a count of seconds, and every field is padded to two digits. 3725 gives
     * "01:02:05" and 125 gives "00:02:05"; 100 hours or more gives a longer hour field.
     */
    public static String getTime(int position) {

        String timeAll = "";
        if (position >= 3600) {
            timeAll += (position / 3600 > 9 ? "" : "0") + (position / 3600) + ":";
            timeAll += (position % 3600 / 60 > 9 ? "" : "0") + (position % 3600 / 60) + ":";
            timeAll += (position % 60 > 9 ? "" : "0") + (position % 60);
        } else {
            timeAll += "00:";
            timeAll += (position / 60 > 9 ? "" : "0") + (position / 60) + ":";
            timeAll += (position % 60 > 9 ? "" : "0") + (position % 60);
        }
        return timeAll;
    }

    /**
     * 封装阅卷需要的JsonBean
     *
     * @param subjectId   资料Id
     * @param bookId      选择的章节id
     * @param requirement 具体要求
     * @param times       选择的周次
     * @param targets     班级列表
     * @return JsonBean
     */
    public static JSONObject makeJsonBeanForMarkWork(String subjectId,
                                                     String bookId,
                                                     String gradeID,
                                                     String examTitle,
                                                     String requirement,
                                                     String recTimes,
                                                     String times,
                                                     List<ClassTarget> targets,
                                                     String startTime,
                                                     String endTime,
                                                     boolean scan) {
        // Any exception, including a non-numeric recTimes, is printed and an empty JSONObject
        // comes back in place of a partial one.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("examType", "11");
            jsonObject.put("subjectId", subjectId);
            jsonObject.put("bookId", bookId);
            if (scan) {
                jsonObject.put("publishtype", "2");
            } else {
                jsonObject.put("publishtype", "1");
            }
            jsonObject.put("gradeId", gradeID);
            jsonObject.put("examTitle", examTitle);
            jsonObject.put("requires", requirement);
            jsonObject.put("times", times);

            jsonObject.put("startdate", startTime);
            jsonObject.put("enddate", endTime);

            // total is the number of chosen weekdays between the two dates, counting both ends.
            long total = calculateTotalTime(startTime, endTime, times);
            jsonObject.put("total", total);
            // rectimes is capped at total: with total 4 and recTimes "6", "4" is sent.
            if (total < Long.valueOf(recTimes)) {
                jsonObject.put("rectimes", "" + total);
            } else {
                jsonObject.put("rectimes", recTimes);
            }
            JSONArray jsonArrayClasses = new JSONArray();
            for (int i = 0; i < targets.size(); i++) {
                ClassTarget target = targets.get(i);
                // Only checked classes are written, so "data" is an empty array when none are
                // checked.
                if (target.isChecked()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("classid", target.getClassID());
                    // Only the first checked teacher is written; with none checked the "teacherid"
                    // key is left out.
                    for (int j = 0; j < target.getTeachers().size(); j++) {
                        if (target.getTeachers().get(j).isChecked()) {
                            jsonObject1.put("teacherid", target.getTeachers().get(j).getId());
                            break;
                        }
                    }

                    jsonObject1.put("name", target.getClassName());
                    JSONArray jsonArrayStudents = new JSONArray();
                    // A null student list still yields an empty "people" array.
                    if (target.getStudents() != null) {
                        for (int k = 0; k < target.getStudents().size(); k++) {
                            if (target.getStudents().get(k).isChecked()) {
                                jsonArrayStudents.put(target.getStudents().get(k).getId());
                            }
                        }
                    }
                    jsonObject1.put("people", jsonArrayStudents);
                    jsonArrayClasses.put(jsonObject1);
                }
            }
            jsonObject.put("data", jsonArrayClasses);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /*计算一段时间内所有选择的"每周的"时间内共几天
     **startTime 开始时间  endTime 结束时间  time 每周的某天(周五,周六)
     */
    public static int calculateTotalTime(String startTime, String endTime, String times) {
        // times is a comma list of weekdays in getDayofWeek numbering, 1 for Monday to 7 for
        // Sunday. Any parse failure is printed and total is returned as it stands at that point.
        int total = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = sdf.parse(startTime);
            Date d2 = sdf.parse(endTime);
            long diff = HelpUtil.getTimeDistance(d1, d2);
            // Adding one counts the end date too, so equal dates give a 1-day span.
            diff = diff + 1;

            //总周数
            long weeks = HelpUtil.getDistanceOfWeek(diff);

            int dayCount = 0;
            if (weeks > 0) {
                //获取开始时间到最近的周从几开始
                int startWeekTotal = 0;
                // Example with times "1,3,5", start on a Wednesday (3) and end on the Tuesday 13
                // days later: diff 14, weeks 2, startWeekTotal 2 (3, 5), endWeekTotal 1 (1).
                int startNum = getDayofWeek(startTime);
                int endNum = getDayofWeek(endTime);
                String[] timesString = times.split(",");
                for (int i = 0; i < timesString.length; i++) {
                    if (startNum <= Integer.parseInt(timesString[i])) {
                        startWeekTotal += 1;
                    }
                }
                //获取结束时间到最近的周几结束

                int endWeekTotal = 0;
                for (int i = 0; i < timesString.length; i++) {
                    if (endNum >= Integer.parseInt(timesString[i])) {
                        endWeekTotal += 1;
                    }
                }
                // sum is the length of the partial weeks at both ends. Each full 7 it holds is
                // one whole week that is taken off.
                int sum = 7 - startNum + endNum + 1;
                // For that example sum is 7-3+2+1 = 7, so weeks falls to 1 and dayCount is 1*3+2+1
                // = 6, two each of Monday, Wednesday and Friday. A Monday-to-Sunday span of 14
                // days gives sum 14, weeks 0 and 3+3 = 6.
                weeks = weeks - sum / 7;
                dayCount = ((int) weeks) * timesString.length + startWeekTotal + endWeekTotal;

            } else {
                // Under a week, if the range wraps past Sunday, the chosen weekdays from the start
                // day to Sunday and from Monday to the end day are counted. Otherwise the chosen
                // weekdays between the two days are counted directly.
                if (getDayofWeek(endTime) < getDayofWeek(startTime)) {
                    for (String t : times.split(",")) {
                        if (Integer.parseInt(t) >= getDayofWeek(startTime) || Integer.parseInt(t) <= getDayofWeek(endTime)) {
                            dayCount += 1;
                        }
                    }
                } else {
                    int startNum = getDayofWeek(startTime);
                    int endNum = getDayofWeek(endTime);
                    String[] timesString = times.split(",");
                    for (int i = 0; i < timesString.length; i++) {
                        if (Integer.parseInt(timesString[i]) >= startNum && Integer.parseInt(timesString[i]) <= endNum) {
                            total += 1;
                        }
                    }
                    dayCount = total;
                }

            }
            total = dayCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    private static long getTimeDistance(Date beginDate, Date endDate) {
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(beginDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        // Whole days between the two instants, truncated toward zero by integer division.
        return (endCalendar.getTimeInMillis() - beginCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24);
    }

    /**
     * Whole weeks only; a 13-day span gives 1.
     */
    public static long getDistanceOfWeek(long distance) {
        return distance / 7;
    }

    /**
     * Calendar counts Sunday as 1 and Saturday as 7. The switch renumbers this to Monday 1 through
     * Sunday 7 so it matches the times lists. An empty string uses today, and an unparseable date
     * keeps the calendar at the current time, so it also gives today's weekday.
     */
    private static int getDayofWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date.equals("")) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date d = null;
            try {
                d = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                calendar.setTime(new Date(d.getTime()));
            }
        }
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case 2:
                dayOfWeek = 1;
                break;
            case 3:
                dayOfWeek = 2;
                break;
            case 4:
                dayOfWeek = 3;
                break;
            case 5:
                dayOfWeek = 4;
                break;
            case 6:
                dayOfWeek = 5;
                break;
            case 7:
                dayOfWeek = 6;
                break;
            case 1:
                dayOfWeek = 7;
                break;
        }
        return dayOfWeek;
    }

    /*
    获取一个月前的日期("yyyy-MM-dd")
    */
    public static String getNearOneMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar clamps the day of the month when the earlier month is shorter, so day 31
        // becomes that month's last day.
        cal.add(Calendar.MONTH, -1);    //返回一个月前的日期
        Date oneMonth = cal.getTime();
        String sys = sdf.format(oneMonth);
        return sys;
    }

    /*
    图片压缩
    */
    public static Bitmap compressPic(String pathPic) {
        // A missing file gives null, and decodeFile may also give null when the data cannot be
        // decoded.
        BitmapFactory.Options options;
        Bitmap bitmap;
        File file = new File(pathPic);
        if (!file.exists()) {
            return null;

        }
        long imageSize = file.length(); // 获取图片文件大小
        int inSampleSize = 1;// 1：原比例
        options = new BitmapFactory.Options();
        while (imageSize > 2 * 1024 * 1024) {// 大于2M时逐步增大采样率
            // inSampleSize is stored before it is increased, so a 5 MB file passes through the
            // loop twice and ends at inSampleSize 2. A file of 2 MB or less keeps the default of
            // 0, which the decoder treats as 1. The decoder also rounds the value down to a power
            // of two.
            options.inSampleSize = inSampleSize;
            imageSize = imageSize >> 1;
            ++inSampleSize;
        }
        bitmap = BitmapFactory.decodeFile(pathPic, options);

        return bitmap;
    }

    /**
     * 获取学生答案字符串
     *
     * @param aWholeAnswer 本题的完整答案（也可以是客观题的单个答案由数字变成大写字母时的用参
     * @param subjectType  题目类型
     * @param ifRN         每空答案后追加的分隔符
     * @return 数列表所对应的答案 string
     */
    public static String answerToString(List<String> aWholeAnswer, int subjectType, String ifRN) {
        // Choice types 0 and 1 turn option numbers into letters, and type 2 turns "1"/"2" into
        // right/wrong marks. Any other type lists each blank as "第N空:" plus its text. A null or
        // empty list gives "".
        String sWholeAnswer = "";

        if (aWholeAnswer == null || aWholeAnswer.size() <= 0) {
            return sWholeAnswer;
        }

        for (int i = 0; i < aWholeAnswer.size(); i++) {
            switch (subjectType) {
                case 0:
                case 1:
                    boolean canTransfer = false;
                    char ch = 0;
                    try {
                        // Adding 64 maps 1 to 'A' and 3 to 'C'; text that is not a number throws,
                        // and the text is then kept as it is.
                        ch = (char) (Integer.valueOf(aWholeAnswer.get(i)) + 64);
                        canTransfer = true;
                    } catch (Exception e) {
                    }
                    if (canTransfer) {
                        sWholeAnswer += ch;
                    } else {
                        sWholeAnswer += aWholeAnswer.get(i);
                    }
                    break;
                case 2:
                    if ("1".equals(aWholeAnswer.get(i))) {
                        sWholeAnswer += "对";
                    } else if ("2".equals(aWholeAnswer.get(i))) {
                        sWholeAnswer += "错";
                    } else {
                        sWholeAnswer += aWholeAnswer.get(i);
                    }
                    break;
                default:
                    sWholeAnswer = sWholeAnswer + "第" + (i + 1) + "空:" + aWholeAnswer.get(i);
                    // The separator follows an empty blank after the first, or any blank while the
                    // text built so far has no "<p" or "/p>". Once one blank brings in paragraph
                    // markup, later non-empty blanks get no separator.
                    if (i != 0 && TextUtils.isEmpty(aWholeAnswer.get(i))) {
                        sWholeAnswer += ifRN;
                    } else if (!sWholeAnswer.contains("<p") && !sWholeAnswer.contains("/p>")) {
                        sWholeAnswer += ifRN;
                    }
                    break;
            }
        }

        return sWholeAnswer;
    }

    /**
     * Works like the overload above, but for blank-type answers only the first length blanks are
     * listed, each ending with a newline. Choice and true/false answers ignore length.
     */
    public static String answerToString(List<String> aWholeAnswer, int subjectType, int length) {
        String sWholeAnswer = "";

        if (aWholeAnswer == null || aWholeAnswer.size() <= 0) {
            return sWholeAnswer;
        }

        for (int i = 0; i < aWholeAnswer.size(); i++) {
            switch (subjectType) {
                case 0:
                case 1:
                    boolean canTransfer = false;
                    char ch = 0;
                    try {
                        ch = (char) (Integer.valueOf(aWholeAnswer.get(i)) + 64);
                        canTransfer = true;
                    } catch (Exception e) {
                    }
                    if (canTransfer) {
                        sWholeAnswer += ch;
                    } else {
                        sWholeAnswer += aWholeAnswer.get(i);
                    }

                    break;
                case 2:
                    if ("1".equals(aWholeAnswer.get(i))) {
                        sWholeAnswer += "对";
                    } else if ("2".equals(aWholeAnswer.get(i))) {
                        sWholeAnswer += "错";
                    } else {
                        sWholeAnswer += aWholeAnswer.get(i);
                    }
                    break;
                default:
                    if (i < length) {
                        sWholeAnswer += "第" + (i + 1) + "空:" + aWholeAnswer.get(i) + "\n";
                    }

                    break;
            }
        }

        return sWholeAnswer;
    }

    /*
    获取系统当前日期("yyyy-MM-dd")
    */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return sdf.format(cal.getTime());
    }

    /*
    获取系统当前时间("yyyy-MM-dd HH:mm:ss")
    */
    public static String getCurrentFullTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return sdf.format(cal.getTime());
    }

    public static String getRoletypes() {
        ArrayList<Integer> roles = new ArrayList<>();

        try {
            // Roles come from the UserInfo singleton; when the array is null the result is "".
            JSONArray jsonArray = UserInfo.getInstance().getAclroleArray();
            if (jsonArray != null) {
                int len = jsonArray.length();

                for (int i = 0; i < len; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Only enabled roles are kept; a JSONException stops the loop but keeps the
                    // roles gathered so far.
                    if (jsonObject.getInt("activestatus") == 1)//用户角色启用状态
                        roles.add(jsonObject.getInt("type"));//角色类型
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The types are joined with commas and no trailing comma: [2, 5] gives "2,5".
        StringBuffer sb = new StringBuffer();
        int len = roles.size();
        for (int i = 0; i < len; i++) {
            sb.append(roles.get(i));
            if (i != len - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * 获取相对应的答案选项
     *
     * @param answerSubjectType 题目类型，3为等级评价
     * @param answerText        答案选项文字
     * @return 对应的状态值
     */
    public static int getCorrespondAnswerStatus(int answerSubjectType, String answerText) {
        // answerText must not be null, since equals is called on it. Unrecognised text falls
        // through to the highest level: 1 for ordinary types and 5 for type 3.
        int status;
        if (answerSubjectType != 3) {
            if (answerText.equals("错误"))
                status = 2;
            else if (answerText.equals("半对"))
                status = 3;
            else
                status = 1;
        } else {
            if (answerText.equals("需努力"))
                status = 8;
            else if (answerText.equals("合格"))
                status = 7;
            else if (answerText.equals("良好"))
                status = 6;
            else
                status = 5;
        }

        return status;
    }

    /**
     * 获取相对应的答案选项List
     *
     * @param answerSubjectType 题目类型，3为等级评价
     */
    public static String[] getCorrespondCorrectArray(int answerSubjectType) {
        // The entries run from worst to best, and each index matches the status passed to
        // getCorrespondAnswerText, so index 2 of the ordinary array is the same text that status 2
        // yields.
        String[] array;

        if (answerSubjectType != 3) {
            array = new String[]{"错误", "半对", "正确"};
        } else {
            array = new String[]{"需努力", "合格", "良好", "优秀"};
        }
        return array;
    }


    /*
  判断是否要省略.0、.00
  */
    public static String parseScore(String score) {
        if (TextUtils.isEmpty(score)) {
            return "";
        }

        String resScore = "";
        // replace removes every ".0" in the string, not only the last: "85.0" gives "85". "85.00"
        // does not end in ".0", so the next branch turns it into "85".
        if (score.endsWith(".0")) {
            resScore = score.replace(".0", "");
        } else if (score.endsWith(".00")) {
            resScore = score.replace(".00", "");
        } else {
            resScore = score;
        }


        return resScore;
    }

    /**
     * 获取 VersionCode
     *
     * @param context context
     * @return VersionCode
     */
    public static synchronized int getVersionCode(Context context) {
        // synchronized on the HelpUtil class; any failure is printed and gives 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取 getAppName
     *
     * @param context context
     * @return AppName
     */
    public static synchronized String getAppName(Context context) {
        try {
            // labelRes is 0 when the label is not a string resource, so the lookup throws and the
            // method returns null.
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 安装应用
     */
    public static void installApk(Context context, String path) {
        // A null context or an empty path returns at once without starting anything.
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }

        File apkfile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(context, "PhotoPickerMonitor", apkfile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the install screen start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /*
    根据上传文件，返回上传成功后所需用到的bean集合
     */
    public static ArrayList<CoursewareUploadBean> getFileUploadList(ArrayList<File> aFiles) {
        ArrayList<CoursewareUploadBean> list = new ArrayList<>();
        for (File file : aFiles) {
            // Each bean takes the file's own name and its length in bytes as a decimal string.
            list.add(new CoursewareUploadBean(file, file.getName(), String.valueOf(file.length())));
        }
        return list;
    }

    /*
    根据上传文件，返回上传成功后所需用到的bean集合
     */
    public static ArrayList<CoursewareUploadBean> getPictureUploadList(ArrayList<String> aFiles) {
        ArrayList<CoursewareUploadBean> list = new ArrayList<>();
        for (String s : aFiles) {
            // Each path must contain a dot, or substring(-1) throws; the extension keeps its dot,
            // so "a/b.jpg" gives ".jpg".
            String extension = s.substring(s.lastIndexOf(".")); // .jpg
            // The upload name is the current time, formatted by AppUtil with "yyyy-MM-dd HHmm",
            // plus the original extension.
            String name = appendExt(AppUtil.getInstance().stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd HHmm"), extension);
            File file = new File(s);
            list.add(new CoursewareUploadBean(file, name, String.valueOf(file.length())));
        }
        return list;
    }

    private static String appendExt(String baseName, String ext) {
        return baseName + ext;
    }

    /**
     * 保存用户信息到缓存
     *
     * @param newUserInfo newUserInfo
     */
    public static void saveUserInfo(NewUserInfo newUserInfo) {
        // A null argument leaves the stored profile as it is; otherwise each listed field is
        // copied into the NewUserInfo singleton.
        if (newUserInfo == null) return;
        NewUserInfo.getInstance().setUserId(newUserInfo.getUserId());
        NewUserInfo.getInstance().setAccount(newUserInfo.getAccount());
        NewUserInfo.getInstance().setFirstLogin(newUserInfo.getFirstLogin());
        NewUserInfo.getInstance().setCreateAt(newUserInfo.getCreateAt());
        NewUserInfo.getInstance().setAvatar(newUserInfo.getAvatar());
        NewUserInfo.getInstance().setAvatarUrl(newUserInfo.getAvatarUrl());
        NewUserInfo.getInstance().setAclRole(newUserInfo.getAclRole());
        NewUserInfo.getInstance().setCreateBy(newUserInfo.getCreateBy());
        NewUserInfo.getInstance().setHasRole(newUserInfo.isHasRole());
        NewUserInfo.getInstance().setIsRegistered(newUserInfo.getIsRegistered());
        NewUserInfo.getInstance().setPhoneNumber(newUserInfo.getPhoneNumber());
        NewUserInfo.getInstance().setSchoolcode(newUserInfo.getSchoolcode());
        NewUserInfo.getInstance().setSchoolId(newUserInfo.getSchoolId());
        NewUserInfo.getInstance().setSchoolName(newUserInfo.getSchoolName());
        NewUserInfo.getInstance().setSource(newUserInfo.getSource());
        NewUserInfo.getInstance().setStatus(newUserInfo.getStatus());
        NewUserInfo.getInstance().setToken(newUserInfo.getToken());
        NewUserInfo.getInstance().setType(newUserInfo.getType());
        NewUserInfo.getInstance().setUsername(newUserInfo.getUsername());
        NewUserInfo.getInstance().setUpdatedAt(newUserInfo.getUpdatedAt());
        NewUserInfo.getInstance().setUpdatedBy(newUserInfo.getUpdatedBy());
        NewUserInfo.getInstance().setUuid(newUserInfo.getUuid());
        NewUserInfo.getInstance().setWxNickname(newUserInfo.getWxNickname());
        NewUserInfo.getInstance().setWxPublicAccountOpenId(newUserInfo.getWxPublicAccountOpenId());
        NewUserInfo.getInstance().setWxUnionId(newUserInfo.getWxUnionId());
        NewUserInfo.getInstance().setPassword(newUserInfo.getPassword());
        NewUserInfo.getInstance().setPassSalt(newUserInfo.getPassSalt());
        NewUserInfo.getInstance().setHasPassword(newUserInfo.getHasPassword());
        NewUserInfo.getInstance().setAcl(newUserInfo.getAcl());
        NewUserInfo.getInstance().setFullname(newUserInfo.getFullname());
        NewUserInfo.getInstance().setInvitationCode(newUserInfo.getInvitationCode());
    }

    /**
     * Values below 10 get a leading zero, so 7 gives "07" and 12 stays "12".
     */
    public static String intToString(int value) {
        String desc = "" + value;
        if (value < 10) {
            desc = "0" + desc;
        }
        return desc;
    }

    /**
     * status is an index from 0: for type 3 it picks one of four levels, for other types one of
     * three marks. Status 3 gives the top level for any type, and an unknown status gives "".
     */
    public static String getCorrespondAnswerText(int typeId, int status) {
        String text = "";
        switch (status) {
            case 0:
                if (typeId == 3) {
                    text = "需努力";
                } else {
                    text = "错误";
                }
                break;
            case 1:
                if (typeId == 3) {
                    text = "合格";
                } else {
                    text = "半对";
                }
                break;
            case 2:
                if (typeId == 3) {
                    text = "良好";
                } else {
                    text = "正确";
                }
                break;
            case 3:
                text = "优秀";
                break;
        }
        return text;
    }

    /**
     * States 3 and 7 map to step 1, states 1 and 6 to step 2, state 5 to step 3, and any other
     * state to 0.
     */
    public static int getCurrentProgress(int state) {
        int pro = 0;
        switch (state) {
            case 3:
            case 7:
                pro = 1;
                break;
            case 1:
            case 6:
                pro = 2;
                break;
            case 5:
                pro = 3;
                break;
        }
        return pro;
    }

    /**
     * Types 1 to 7 have their own names; any other value keeps the generic "题目".
     */
    public static String getExamQsTypeName(int type) {
        String typeName = "题目";
        switch (type) {
            case 1:
                typeName = "单选";
                break;
            case 2:
                typeName = "多选";
                break;
            case 3:
                typeName = "判断";
                break;
            case 4:
                typeName = "填空";
                break;
            case 5:
                typeName = "计算";
                break;
            case 6:
                typeName = "简答";
                break;
            case 7:
                typeName = "七选五";
                break;
        }
        return typeName;
    }

    /**
     * This uses Calendar numbering, 1 for Sunday, unlike getDayofWeek's Monday-first numbering. An
     * out-of-range value gives "周一".
     */
    public static String intToWeekDayString(int value) {
        String str = "周一";
        switch (value) {
            case 1:
                str = "周日";
                break;
            case 2:
                str = "周一";
                break;
            case 3:
                str = "周二";
                break;
            case 4:
                str = "周三";
                break;
            case 5:
                str = "周四";
                break;
            case 6:
                str = "周五";
                break;
            case 7:
                str = "周六";
                break;
        }
        return str;
    }
}
