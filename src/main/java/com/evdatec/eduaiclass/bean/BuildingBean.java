package com.evdatec.eduaiclass.bean;

/**
 * A teaching building (teaching-building/list). The patrol screen adds a "全部" row built from a
 * name alone, whose bid stays null.
 */
public class BuildingBean {

    String bid;
    String bname;

    public BuildingBean() {
    }

    public BuildingBean(String bname) {
        this.bname = bname;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }
}
