package com.evdatec.eduaiclass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's course with its classes (teacherListMyCourse, course/save). Passed to and back from
 * CourseManagerActivity as the "courseBean" extra, so its class list must stay Serializable too.
 */
public class TeacherCourseBean implements Serializable {

    String courseId;
    String courseName;
    int classNum;
    List<VirtualClassVOSBean> virtualClassVOS;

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

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public List<VirtualClassVOSBean> getVirtualClassVOS() {
        return virtualClassVOS;
    }

    public void setVirtualClassVOS(List<VirtualClassVOSBean> virtualClassVOS) {
        this.virtualClassVOS = virtualClassVOS;
    }
}
