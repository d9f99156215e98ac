package com.evdatec.eduaiclass.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", the form chat messages carry in createAt.
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
