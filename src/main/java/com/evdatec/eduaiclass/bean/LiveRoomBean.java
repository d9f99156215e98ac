/*
 * Holds one live room's display names, its live flag and its lesson id; each accessor stores or
 * returns its field unchanged.
 */
package com.evdatec.eduaiclass.bean;

/**
 * A classroom live room (liverecording/get-class-rooms). liveStatus 1 means live. The key lessionId
 * is spelt as the server sends it.
 */
public class LiveRoomBean {

    String rname;
    String courseName;
    String teacherName;
    /**
     * An int, so a reply without this key leaves 0, which reads as not live.
     */
    int liveStatus;
    /**
     * The getter and setter keep the same spelling, and renaming the field would stop it matching
     * that key.
     */
    String lessionId;

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLessionId() {
        return lessionId;
    }

    public void setLessionId(String lessionId) {
        this.lessionId = lessionId;
    }
}
