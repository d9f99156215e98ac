package com.evdatec.eduaiclass.bean;

/**
 * Courseware preview (courseware/detail): the file itself and, for office documents, the online viewer.
 */
public class CoursewareDetailBean {

    String coursewareFilePath;
    String officeOnlineUrl;

    public String getCoursewareFilePath() {
        return coursewareFilePath;
    }

    public void setCoursewareFilePath(String coursewareFilePath) {
        this.coursewareFilePath = coursewareFilePath;
    }

    public String getOfficeOnlineUrl() {
        return officeOnlineUrl;
    }

    public void setOfficeOnlineUrl(String officeOnlineUrl) {
        this.officeOnlineUrl = officeOnlineUrl;
    }
}
