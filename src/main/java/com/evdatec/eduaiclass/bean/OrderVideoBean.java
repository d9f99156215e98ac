/*
 * Holds one on-demand video as a list row needs it: id and name, teacher, cover, publish time,
 * like state and counters, each stored and returned unchanged by its accessors.
 */
package com.evdatec.eduaiclass.bean;

/**
 * An on-demand video in a list (video/list). favoriteStatus "2" means liked by the user.
 */
public class OrderVideoBean {

    String videoId;
    String videoName;
    String teacher;
    String cover;
    /**
     * Kept as the text the server sends; nothing here parses it.
     */
    String publishedAt;
    /**
     * Text, so the liked test is a string compare with "2"; null or any other value counts as not
     * liked.
     */
    String favoriteStatus;
    /**
     * Both counters are ints, so a reply lacking them leaves 0 rather than null.
     */
    int favoriteTimes;
    int viewTimes;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public int getFavoriteTimes() {
        return favoriteTimes;
    }

    public void setFavoriteTimes(int favoriteTimes) {
        this.favoriteTimes = favoriteTimes;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }
}
