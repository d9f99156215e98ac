package com.evdatec.eduaiclass.bean;

/**
 * A class to create with a new course; serialised into the request's virtualClassRequests.
 */
public class TeacherCreateClassBean {

    String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
