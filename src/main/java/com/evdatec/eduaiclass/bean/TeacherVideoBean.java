/*
 * Holds one row of the teacher's video library (its id, name, room, creation time, kind and
 * publish flag), all as strings stored unchanged.
 */
package com.evdatec.eduaiclass.bean;

/**
 * A video in the teacher's library (lesson-review/list). publish "1" means published; type "2" micro
 * lesson, "3" replay.
 */
public class TeacherVideoBean {

    String videoId;
    String videoName;
    String room;
    /**
     * Creation time kept as sent; nothing parses it.
     */
    String createAt;
    /**
     * type and publish are text, so their codes are checked by string compare, whereas the filter
     * bean sends publish as an int.
     */
    String type;
    String publish;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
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

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }
}
