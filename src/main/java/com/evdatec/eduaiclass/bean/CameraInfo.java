/*
 * Holds one camera's data: string ids, int city and county codes, school fields, a stream status,
 * a video name and path, and an int type. Each field has a plain getter and setter with no checks.
 * Because it is Serializable, an instance can be passed whole through Java serialization, for
 * example as an Intent extra.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

public class CameraInfo implements Serializable {

    /**
     * caid, ciid and schoolid are strings, while city and county are ints. Unset strings stay null
     * and unset ints stay 0.
     */
    private String caid;
    private String ciid;
    private int city;
    private String name;
    private int county;
    private String schoolName;
    private String schoolid;
    /**
     * Stored as a raw int. Nothing in this class limits its range or gives its values meaning.
     */
    private int streamStatus;
    private String videoName;
    private String videoPath;
    /**
     * An int type that defaults to 0 when never set.
     */
    private int type;

    public void setCaid(String caid) {
        this.caid = caid;
    }

    public String getCaid() {
        return caid;
    }

    public void setCiid(String ciid) {
        this.ciid = ciid;
    }

    public String getCiid() {
        return ciid;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    public int getCounty() {
        return county;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setStreamStatus(int streamStatus) {
        this.streamStatus = streamStatus;
    }

    public int getStreamStatus() {
        return streamStatus;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String fields are wrapped in single quotes and ints are left bare. An unset name therefore
     * prints as name='null', and an unset city as city=0.
     */
    @Override
    public String toString() {
        return "CameraInfo{" +
                "caid='" + caid + '\'' +
                ", ciid='" + ciid + '\'' +
                ", city=" + city +
                ", name='" + name + '\'' +
                ", county=" + county +
                ", schoolName='" + schoolName + '\'' +
                ", schoolid='" + schoolid + '\'' +
                ", streamStatus=" + streamStatus +
                ", videoName='" + videoName + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", type=" + type +
                '}';
    }
}
