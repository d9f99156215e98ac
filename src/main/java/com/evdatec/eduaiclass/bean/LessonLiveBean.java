/*
 * Holds the course name and stream address from a lesson's live reply; its setters store values
 * unchanged, and nothing is checked or derived here.
 */
package com.evdatec.eduaiclass.bean;

/**
 * A lesson's live stream (lesson/getLessonLive).
 */
public class LessonLiveBean {

    String courseName;
    String videoFlv;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getVideoFlv() {
        return videoFlv;
    }

    public void setVideoFlv(String videoFlv) {
        this.videoFlv = videoFlv;
    }
}
