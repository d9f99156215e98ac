/*
 * Gathers the filters and paging of one on-demand list query in a mutable bean that is filled
 * through setters before a request is built.
 */
package com.evdatec.eduaiclass.bean;

/**
 * Query of the on-demand video list; the presenter copies each property into the request JSON.
 */
public class OrderVideoPostBean {

    String keyword;
    String orderFlag;
    String type;
    /**
     * page and pageLine have no defaults, so when left unset they stay 0, unlike
     * TeacherVideoFilterBean, which starts at 1 and 10.
     */
    int page;
    int pageLine;
    /**
     * roletype is an int, so it too is 0 until set.
     */
    int roletype;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageLine() {
        return pageLine;
    }

    public void setPageLine(int pageLine) {
        this.pageLine = pageLine;
    }

    public int getRoletype() {
        return roletype;
    }

    public void setRoletype(int roletype) {
        this.roletype = roletype;
    }
}
