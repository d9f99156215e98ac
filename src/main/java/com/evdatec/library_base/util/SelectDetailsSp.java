/*
 * Stores the current selection details as one string in private SharedPreferences and rebuilds a
 * SelectDetails from it later. saveSelectDetails writes the object's toString() output.
 * getSelectedDetails parses that text as a JSON object with fixed key names, so the two round-trip
 * only while toString produces JSON with those keys.
 */
package com.evdatec.library_base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.evdatec.library_base.bean.SelectDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectDetailsSp {
    static String SELECT_DETAILS="selectdetails";
    static String KEY="key_details";
    public static void saveSelectDetails(SelectDetails selectDetails,Context context){
        if(selectDetails == null) return;
        SharedPreferences sp = context.getSharedPreferences(SELECT_DETAILS, Context.MODE_PRIVATE);
        String objStr = selectDetails.toString();
        Log.d("TAG", "saveSelectDetails() returned: " + objStr);
        // commit() writes to storage synchronously on the calling thread before returning.
        sp.edit().putString(KEY,objStr).commit();
    }
    public static SelectDetails getSelectedDetails(Context context) {
        SelectDetails selectDetails=new SelectDetails();
        SharedPreferences sp = context.getSharedPreferences(SELECT_DETAILS, Context.MODE_PRIVATE);
        String objStr = sp.getString(KEY,"");
        // If nothing is stored yet, the caller gets a freshly constructed SelectDetails rather
        // than null.
        if(TextUtils.isEmpty(objStr)) return selectDetails;
        try {
            JSONObject objJson = new JSONObject(objStr);
            Log.d("TAG", "getSelectedDetails() returned: " + objJson.toString());
            // getString throws on a missing key, which stops the reads: fields set before it keep
            // their values and later ones stay at their defaults. For example, without "nodecode"
            // everything through nodeid is filled, but termid, termname, roleId and rolename are
            // not.
            selectDetails.setSname(objJson.getString("sname"));
            selectDetails.setSid(objJson.getString("sid"));
            selectDetails.setBookname(objJson.getString("bookname"));
            Log.d("TAG", "getSelectedDetails() returned: " + objJson.getString("bookname"));
            selectDetails.setBookid(objJson.getString("bookid"));
            selectDetails.setStageid(objJson.getString("stageid"));
            selectDetails.setGradeid(objJson.getString("gradeid"));
            selectDetails.setClassname(objJson.getString("classname"));
            selectDetails.setClassid(objJson.getString("classid"));
            selectDetails.setChaptername(objJson.getString("chaptername"));
            selectDetails.setChapterid(objJson.getString("chapterid"));
            selectDetails.setNodename(objJson.getString("nodename"));
            selectDetails.setNodeid(objJson.getString("nodeid"));
            selectDetails.setNodecode(objJson.getString("nodecode"));

            // A JSON null comes back from getString as the text "null", which is stored as an
            // empty termid.
            String termid = objJson.getString("termid");
            selectDetails.setTermid((TextUtils.equals(termid,"null") || termid == null) ? "":termid);
            selectDetails.setTermname(objJson.getString("termname"));
            selectDetails.setRoleId(objJson.getString("roleId"));
            selectDetails.setRolename(objJson.getString("rolename"));
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            //其他异常忽略，返回已读取的部分
        }
        return selectDetails;
    }
}
