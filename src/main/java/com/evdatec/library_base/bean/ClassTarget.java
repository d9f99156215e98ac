package com.evdatec.library_base.bean;

import java.util.List;

/**
 * A class a marking task can go to, with its teachers and students; each can be ticked.
 * HelpUtil.makeJsonBeanForMarkWork sends the ticked ones.
 */
public class ClassTarget {

    private boolean checked;
    private String classID;
    private String className;
    private List<Member> teachers;
    private List<Member> students;

    public boolean isChecked() {
        return checked;
    }

    public String getClassID() {
        return classID;
    }

    public String getClassName() {
        return className;
    }

    public List<Member> getTeachers() {
        return teachers;
    }

    public List<Member> getStudents() {
        return students;
    }

    /**
     * A teacher or student of the class.
     */
    public static class Member {
        private boolean checked;
        private String id;

        public boolean isChecked() {
            return checked;
        }

        public String getId() {
            return id;
        }
    }
}
