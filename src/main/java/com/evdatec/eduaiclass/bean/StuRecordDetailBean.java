/*
 * Holds one lesson from the student's side: its names, group, team and live flags, display address
 * and interaction list, with plain accessors. Unlike StuCourseBean it is not Serializable, so it
 * cannot be passed whole as a Serializable extra.
 */
package com.evdatec.eduaiclass.bean;

import java.util.ArrayList;

/**
 * A lesson as a student sees it (lesson/get-lessonclass, getStudentLessonRecord). haveTeam "1" when
 * the student is in a group; liveStatus 1 while the lesson is streamed.
 */
public class StuRecordDetailBean {

    String lessonId;
    String courseName;
    String className;
    String groupId;
    String groupName;
    /**
     * Text, so the team test is a string compare with "1"; null from a missing key means no group.
     */
    String haveTeam;
    /**
     * Address kept as sent; nothing here checks its format.
     */
    String ip;
    /**
     * An int, so a missing key reads as 0, not streaming.
     */
    int liveStatus;
    /**
     * Has no initialiser, so it stays null until set, unlike GuidanceDetailBean's pictures; a loop
     * over it needs a null check first.
     */
    ArrayList<LessonInterActionBean> lessonInteractionList;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHaveTeam() {
        return haveTeam;
    }

    public void setHaveTeam(String haveTeam) {
        this.haveTeam = haveTeam;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public ArrayList<LessonInterActionBean> getLessonInteractionList() {
        return lessonInteractionList;
    }

    public void setLessonInteractionList(ArrayList<LessonInterActionBean> lessonInteractionList) {
        this.lessonInteractionList = lessonInteractionList;
    }
}
