/*
 * Pairs a folder name and folder id with a CourseWareListFragment instance in one mutable holder.
 */
package com.evdatec.eduaiclass.bean;

import com.evdatec.eduaiclass.ui.fragment.teacher.courseware.CourseWareListFragment;

public class FragmentBean {
    /**
     * The defaults, an empty name and id "0", remain only when the no-arg constructor is used. The
     * three-arg constructor overwrites both, even with null.
     */
    private String mFoldName = "";
    private String mFoldId = "0";
    /**
     * Holds a direct reference to the fragment object, so that fragment stays reachable for as
     * long as this bean is.
     */
    private CourseWareListFragment courseWareListFragment ;

    public FragmentBean() {
    }

    public FragmentBean(String mFoldName, String mFoldId, CourseWareListFragment courseWareListFragment) {
        this.mFoldName = mFoldName;
        this.mFoldId = mFoldId;
        this.courseWareListFragment = courseWareListFragment;
    }

    public String getmFoldName() {
        return mFoldName;
    }

    public void setmFoldName(String mFoldName) {
        this.mFoldName = mFoldName;
    }

    public String getmFoldId() {
        return mFoldId;
    }

    public void setmFoldId(String mFoldId) {
        this.mFoldId = mFoldId;
    }

    public CourseWareListFragment getCourseWareListFragment() {
        return courseWareListFragment;
    }

    public void setCourseWareListFragment(CourseWareListFragment courseWareListFragment) {
        this.courseWareListFragment = courseWareListFragment;
    }
}
