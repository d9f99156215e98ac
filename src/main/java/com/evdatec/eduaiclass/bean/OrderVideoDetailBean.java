/*
 * Holds one on-demand video's detail (its names, publish time, file path, like state and ownership
 * flag) as strings that are stored and returned unchanged.
 */
package com.evdatec.eduaiclass.bean;

/**
 * On-demand video detail (video/detail). favoriteStatus "1" not liked, "2" liked; owner "1" when the
 * user published it.
 */
public class OrderVideoDetailBean {

    String videoId;
    String videoName;
    String teacher;
    String publishedAt;
    /**
     * Path of the video as the reply gives it; this class neither resolves nor checks it.
     */
    String path;
    /**
     * Text with the values listed above; null, as from a reply lacking the key, matches neither.
     */
    String favoriteStatus;
    /**
     * Also text: only an equal "1" marks the user's own video, so null means not owned.
     */
    String owner;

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

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
