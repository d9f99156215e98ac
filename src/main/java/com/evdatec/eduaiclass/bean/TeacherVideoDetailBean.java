/*
 * Holds a library video's detail (creation time, teacher, name, room, publish flag and file path)
 * as strings that are stored and returned unchanged.
 */
package com.evdatec.eduaiclass.bean;

/**
 * Detail of a video in the teacher's library (lesson-review/detail).
 */
public class TeacherVideoDetailBean {

    /**
     * There is no video id here, so an action on this video needs the id kept from its list row.
     */
    String createAt;
    String teacher;
    String videoName;
    String room;
    /**
     * Text like TeacherVideoBean's publish, not the int of TeacherVideoFilterBean.
     */
    String publish;
    String path;

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
