/*
 * Holds one patrolled room's building name, room name and stream path as strings; it is
 * Serializable, so it can be passed whole between screens.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * A patrolled classroom (tour/tourCentersList): building, room and its video stream.
 */
public class XunKeBean implements Serializable {

    String bname;
    String cname;
    /**
     * Stored as sent; nothing here checks it.
     */
    String videoPath;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Lists all three fields in one string for logs, with the stream path in full.
     */
    @Override
    public String toString() {
        return "XunKeBean{" +
                "bname='" + bname + '\'' +
                ", cname='" + cname + '\'' +
                ", videoPath='" + videoPath + '\'' +
                '}';
    }
}
