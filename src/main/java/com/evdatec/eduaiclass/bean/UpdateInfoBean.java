package com.evdatec.eduaiclass.bean;

/**
 * One numbered line of a new version's release notes.
 */
public class UpdateInfoBean {

    int order;
    String description;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
