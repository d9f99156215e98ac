/*
 * Carries one guidance item's id, name, file address and picture list, with plain accessors that
 * store and return values as given.
 */
package com.evdatec.eduaiclass.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A guidance item (guidance/detail). pictures starts empty, so a reply without it leaves an empty list.
 */
public class GuidanceDetailBean {

    String guidanceId;
    String guidanceName;
    String filePath;
    List<String> pictures = new ArrayList<>();

    public String getGuidanceId() {
        return guidanceId;
    }

    public void setGuidanceId(String guidanceId) {
        this.guidanceId = guidanceId;
    }

    public String getGuidanceName() {
        return guidanceName;
    }

    public void setGuidanceName(String guidanceName) {
        this.guidanceName = guidanceName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<String> getPictures() {
        return pictures;
    }

    /**
     * Replaces the list outright, so passing null undoes the empty default and getPictures then
     * returns null; the list passed in is held, not copied.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
