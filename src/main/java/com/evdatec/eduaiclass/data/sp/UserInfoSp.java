/*
 * Persists login details and two boolean flags in SharedPreferences through static helpers that
 * keep no instance state. Every method opens its preference file by name on each call in
 * MODE_MULTI_PROCESS. Login fields share the file named by SP_USERINFO, and the flags live in a
 * file named by SP_YYXY_YSZC. Writers commit synchronously, and readers supply a default for any
 * absent key, so callers may read before anything has been saved.
 */
package com.evdatec.eduaiclass.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdatec.eduaiclass.bean.LoginInfoBean;
import com.evdatec.eduaiclass.utils.Constant;

public class UserInfoSp {
    /**
     * These are key names inside the preference files, except SP_USERINFO and SP_YYXY_YSZC, which
     * are used as file names. Changing any of these strings leaves values saved under the old name
     * unread.
     */
    static String SP_IP = "sp_ip";
    static String SP_ACCOUNT = "sp_account";
    static String SP_PWD = "sp_password";
    static String SP_TYPE = "sp_logintype";
    static String SP_TOKEN = "sp_token";
    static String SP_UUID = "sp_uuid";
    static String SP_SAVEIP = "sp_saveip";
    static String SP_USERINFO = "sp_userinfo";

    static String SP_YYXY_YSZC = "sp_yhxyyszc";
    static String SP_YY_LOGIN = "sp_yy_login";
    static String SP_YY_REGISTER = "sp_yy_register";

    /**
     * Writes the five values one after another, each through its own editor and a synchronous
     * commit(), into the same file that getLoginInfo reads.
     */
    public static void saveLoginInfo(Context context, String account, String pwd, String ip, String loginType, String token) {
        SharedPreferences sp = context.getSharedPreferences(SP_USERINFO, Context.MODE_MULTI_PROCESS);
        sp.edit().putString(SP_ACCOUNT, account).commit();
        sp.edit().putString(SP_PWD, pwd).commit();
        sp.edit().putString(SP_IP, ip).commit();
        sp.edit().putString(SP_TYPE, loginType).commit();
        sp.edit().putString(SP_TOKEN, token).commit();
    }

    /**
     * Keys never written fall back to defaults: an empty account, password and token,
     * Constant.DEFAULT_URL for the address, and "1" for the login type.
     */
    public static LoginInfoBean getLoginInfo(Context context) {
        LoginInfoBean bean = new LoginInfoBean();
        SharedPreferences sp = context.getSharedPreferences(SP_USERINFO, Context.MODE_MULTI_PROCESS);
        bean.setAccount(sp.getString(SP_ACCOUNT, ""));
        bean.setIp(sp.getString(SP_IP, Constant.DEFAULT_URL));
        bean.setPassword(sp.getString(SP_PWD, ""));
        bean.setLoginType(sp.getString(SP_TYPE, "1"));
        bean.setToken(sp.getString(SP_TOKEN, ""));
        return bean;
    }

    /**
     * Reads the SP_SAVEIP key written by saveIP, not the SP_IP key filled by saveLoginInfo, and
     * returns an empty string until saveIP has run.
     */
    public static String getIP(Context context) {

        SharedPreferences sp = context.getSharedPreferences(SP_USERINFO, Context.MODE_MULTI_PROCESS);
        String ip = sp.getString(SP_SAVEIP, "");
        return ip;

    }

    public static void saveIP(Context context, String ip) {
        SharedPreferences sp = context.getSharedPreferences(SP_USERINFO, Context.MODE_MULTI_PROCESS);
        sp.edit().putString(SP_SAVEIP, ip).commit();
    }

    public static void saveLoginAllowed(Context context, boolean isAllowed){
        SharedPreferences sp = context.getSharedPreferences(SP_YYXY_YSZC, Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean(SP_YY_LOGIN, isAllowed).commit();
    }

    public static void saveLoginRegister(Context context, boolean isAllowed){
        SharedPreferences sp = context.getSharedPreferences(SP_YYXY_YSZC, Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean(SP_YY_REGISTER, isAllowed).commit();
    }


    /**
     * Returns true when saveLoginAllowed has never been called.
     */
    public static boolean getLoginAllowed(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_YYXY_YSZC, Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(SP_YY_LOGIN, true);

    }

    /**
     * Returns false until saveLoginRegister stores a value, the opposite default to
     * getLoginAllowed.
     */
    public static boolean getLoginRegister(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_YYXY_YSZC, Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(SP_YY_REGISTER, false);

    }
}
