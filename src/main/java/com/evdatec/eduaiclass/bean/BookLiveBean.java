/*
 * Holds one booking, with a getter and setter per field; every field is a String. BookLiveAdapter
 * reads the topic, both times and endStatus, and hands the whole bean to its listener.
 */
package com.evdatec.eduaiclass.bean;

/**
 * One of the teacher's live bookings (subscribe-live/listMySubscribeLive). The display fields use the
 * same keys as BookLiveDetailBean.
 */
public class BookLiveBean {

    String subscribeLiveId;
    String topic;
    String rname;
    /**
     * BookLiveAdapter cuts this to "yyyy-MM-dd HH:mm" when it has at least 16 characters.
     */
    String beginTime;
    String endTime;
    /**
     * Kept as text; only "1" shows as ended, and anything else, including null, shows as booked.
     */
    String endStatus;

    public String getSubscribeLiveId() {
        return subscribeLiveId;
    }

    public void setSubscribeLiveId(String subscribeLiveId) {
        this.subscribeLiveId = subscribeLiveId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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
}
