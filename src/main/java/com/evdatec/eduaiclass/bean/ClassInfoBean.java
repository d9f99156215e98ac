/*
 * Pairs a course's id and name with one virtual class's id, name, student count and list of
 * StudentInfoBean entries. Getters and setters pass each field through unchanged.
 */
package com.evdatec.eduaiclass.bean;

import java.util.ArrayList;

public class ClassInfoBean  {

    String courseId;
    String courseName;
    /**
     * The getter returns the same ArrayList the setter stored, so changes made through it show up
     * in this bean. It is null until set.
     */
    ArrayList<StudentInfoBean> studentList;
    String virtualClassId;
    String virtualClassName;
    /**
     * Kept apart from studentList, so nothing here keeps it equal to the list's size. It defaults
     * to 0.
     */
    int virtualClassStudentCount;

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

    public ArrayList<StudentInfoBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(ArrayList<StudentInfoBean> studentList) {
        this.studentList = studentList;
    }

    public String getVirtualClassId() {
        return virtualClassId;
    }

    public void setVirtualClassId(String virtualClassId) {
        this.virtualClassId = virtualClassId;
    }

    public String getVirtualClassName() {
        return virtualClassName;
    }

    public void setVirtualClassName(String virtualClassName) {
        this.virtualClassName = virtualClassName;
    }

    public int getVirtualClassStudentCount() {
        return virtualClassStudentCount;
    }

    public void setVirtualClassStudentCount(int virtualClassStudentCount) {
        this.virtualClassStudentCount = virtualClassStudentCount;
    }
}
