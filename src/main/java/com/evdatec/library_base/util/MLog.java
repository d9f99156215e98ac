/*
 * Logging entry points with level-style names that accept a tag and a message and discard both, so
 * every call does nothing.
 */
package com.evdatec.library_base.util;

public class MLog {

    private static final boolean isLog = true;

    //日志输出已关闭，以下方法均不输出任何内容
    public static void d(String tag , String msg){
    }

    public static void e(String tag , String msg){
    }

    public static void i(String tag , String msg){
    }

    public static void v(String tag , String msg){
    }

    public static void w(String tag , String msg){
    }
}
