/*
 * Holds one enrolled course with its class, teacher, and current lesson and class ids, all as
 * strings; being Serializable, it can travel whole in an Intent extra.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * A course the student is enrolled in, as listed by studentListMyCourseLesson. Passed between screens
 * as the "course" extra.
 */
public class StuCourseBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, which matters only for serialised copies kept across app
     * updates.
     */
    String courseId;
    String courseName;
    String className;
    String teacherName;
    /**
     * Stored as sent; nothing here loads or checks it.
     */
    String teacherAvatarUrl;
    String lessonId;
    String virtualClassId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherAvatarUrl() {
        return teacherAvatarUrl;
    }

    public void setTeacherAvatarUrl(String teacherAvatarUrl) {
        this.teacherAvatarUrl = teacherAvatarUrl;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getVirtualClassId() {
        return virtualClassId;
    }

    public void setVirtualClassId(String virtualClassId) {
        this.virtualClassId = virtualClassId;
    }
}
