/*
 * Keeps the current selection as seventeen string fields that callers fill one at a time through
 * setters. toString turns them into one flat JSON object keyed by the field names. Apart from
 * getBookid, that string is how the selection is read back.
 */
package com.evdatec.library_base.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The last chosen school, term, role, book, class, chapter and node. SelectDetailsSp stores
 * toString() and parses it back.
 */
public class SelectDetails {

    /**
     * Every field starts as null and stays null until its setter runs; toString writes null as an
     * empty string.
     */
    private String sname;
    private String sid;
    private String bookname;
    private String bookid;
    private String stageid;
    private String gradeid;
    private String classname;
    private String classid;
    private String chaptername;
    private String chapterid;
    private String nodename;
    private String nodeid;
    private String nodecode;
    private String termid;
    private String termname;
    private String roleId;
    private String rolename;

    public String getBookid() {
        return bookid;
    }

    /**
     * The setters store the value as given, with no checks or trimming, so an id such as "007"
     * keeps its leading zeros in the JSON.
     */
    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setStageid(String stageid) {
        this.stageid = stageid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public void setTermid(String termid) {
        this.termid = termid;
    }

    public void setTermname(String termname) {
        this.termname = termname;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    /**
     * A JSON object with all 17 keys, in the order SelectDetailsSp reads them. An unset value is
     * written as "", so every key is always present.
     */
    @Override
    public String toString() {
        // A new object is built on every call, so the string always reflects the fields as they
        // are at that moment.
        JSONObject json = new JSONObject();
        try {
            // orEmpty is needed because JSONObject.put with a null value removes the key rather
            // than storing it, which would leave a key missing for the parser.
            json.put("sname", orEmpty(sname));
            json.put("sid", orEmpty(sid));
            json.put("bookname", orEmpty(bookname));
            json.put("bookid", orEmpty(bookid));
            json.put("stageid", orEmpty(stageid));
            json.put("gradeid", orEmpty(gradeid));
            json.put("classname", orEmpty(classname));
            json.put("classid", orEmpty(classid));
            json.put("chaptername", orEmpty(chaptername));
            json.put("chapterid", orEmpty(chapterid));
            json.put("nodename", orEmpty(nodename));
            json.put("nodeid", orEmpty(nodeid));
            json.put("nodecode", orEmpty(nodecode));
            json.put("termid", orEmpty(termid));
            json.put("termname", orEmpty(termname));
            json.put("roleId", orEmpty(roleId));
            json.put("rolename", orEmpty(rolename));
        } catch (JSONException e) {
            // On an exception the catch only logs, and the keys put before it are still returned
            // as a partial object.
            e.printStackTrace();
        }
        // The result is compact JSON. With only bookid set to "42" it starts
        // {"sname":"","sid":"","bookname":"","bookid":"42", and every later key maps to "".
        return json.toString();
    }

    /**
     * Maps null to "" and returns any other value, including an empty string, unchanged.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
