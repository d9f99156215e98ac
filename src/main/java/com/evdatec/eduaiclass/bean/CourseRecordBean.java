/*
 * Holds one lesson record, with a getter and setter per field. CourseRecordAdapter parses both
 * times for display and passes the whole bean on a tap.
 */
package com.evdatec.eduaiclass.bean;

/**
 * A finished lesson of a class (lesson/listLessonRecord). Times are "yyyy-MM-dd HH:mm:ss".
 */
public class CourseRecordBean {

    String lessonId;
    String beginTime;
    String endTime;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
