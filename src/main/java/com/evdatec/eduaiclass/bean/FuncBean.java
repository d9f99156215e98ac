package com.evdatec.eduaiclass.bean;

/**
 * One entry of the teacher platform's function grid: its label and its icon (a drawable resource id).
 */
public class FuncBean {

    String name;
    int imgId;

    public FuncBean(String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }
}
