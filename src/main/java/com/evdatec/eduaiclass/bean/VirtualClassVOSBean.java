/*
 * Holds one class's id, name, student count and course name with plain accessors; it is
 * Serializable because TeacherCourseBean serialises its class list, and a single non-serializable
 * element would make that fail.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * One class of a teacher's course (element of TeacherCourseBean.virtualClassVOS).
 */
public class VirtualClassVOSBean implements Serializable {

    String classId;
    String className;
    /**
     * An int, so a reply without it leaves 0.
     */
    int studentNum;
    /**
     * Repeats the owning course's name as sent; nothing here keeps the two in step.
     */
    String courseName;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
