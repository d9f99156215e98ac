/*
 * Groups two lists of StuCourseBean, whose getters return the stored list objects themselves.
 */
package com.evdatec.eduaiclass.bean;

import java.util.ArrayList;

public class StuAllCourseBean {

    /**
     * Both lists stay null until set, and iterating an unset one throws NullPointerException.
     */
    ArrayList<StuCourseBean> courseList;
    ArrayList<StuCourseBean> courseOnCourseList;

    public ArrayList<StuCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(ArrayList<StuCourseBean> courseList) {
        this.courseList = courseList;
    }

    public ArrayList<StuCourseBean> getCourseOnCourseList() {
        return courseOnCourseList;
    }

    public void setCourseOnCourseList(ArrayList<StuCourseBean> courseOnCourseList) {
        this.courseOnCourseList = courseOnCourseList;
    }

}
