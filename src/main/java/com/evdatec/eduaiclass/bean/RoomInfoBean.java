package com.evdatec.eduaiclass.bean;

/**
 * A classroom of a building (class-room-info/list). The patrol screen adds a "全部" row built from a
 * name alone, whose ciid stays null.
 */
public class RoomInfoBean {

    String ciid;
    String name;

    public RoomInfoBean() {
    }

    public RoomInfoBean(String name) {
        this.name = name;
    }

    public String getCiid() {
        return ciid;
    }

    public void setCiid(String ciid) {
        this.ciid = ciid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
