/*
 * Holds one booking's detail, with a getter and setter per field. Unlike BookLiveBean, it stores
 * duration as an int, adds two QR code file URLs, and has no booking id.
 */
package com.evdatec.eduaiclass.bean;

/**
 * A live booking (subscribe-live/get). duration is in minutes; times are "yyyy-MM-dd HH:mm:ss";
 * endStatus "1" means the booking is over.
 */
public class BookLiveDetailBean {

    String topic;
    /**
     * An int, so a value that was never set reads as 0 rather than null.
     */
    int duration;
    String rname;
    String beginTime;
    String endTime;
    /**
     * Kept as text, so compare it with the string "1".
     */
    String endStatus;
    /**
     * The booking's own QR code image; the share image in the next field is a separate URL.
     */
    String subscribeQrCodeFileUrl;
    String shareSubscribeQrcodeFileUrl;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
    }

    public String getSubscribeQrCodeFileUrl() {
        return subscribeQrCodeFileUrl;
    }

    public void setSubscribeQrCodeFileUrl(String subscribeQrCodeFileUrl) {
        this.subscribeQrCodeFileUrl = subscribeQrCodeFileUrl;
    }

    public String getShareSubscribeQrcodeFileUrl() {
        return shareSubscribeQrcodeFileUrl;
    }

    public void setShareSubscribeQrcodeFileUrl(String shareSubscribeQrcodeFileUrl) {
        this.shareSubscribeQrcodeFileUrl = shareSubscribeQrcodeFileUrl;
    }
}
