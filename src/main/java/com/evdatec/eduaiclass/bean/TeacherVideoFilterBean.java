package com.evdatec.eduaiclass.bean;

/**
 * Query of the teacher's video library. pageLine is never set by the screen, so it has a default.
 */
public class TeacherVideoFilterBean {

    int page = 1;
    int pageLine = 10;
    int publish;
    String keyword;
    String type;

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

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
