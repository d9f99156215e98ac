/*
 * Carries one guidance item with all fifteen fields held as Strings. That includes values that
 * read like counts or flags, such as viewTimes, viewMembers and read. Each field has a plain
 * getter and setter. Because it is Serializable, an instance can be passed whole through Java
 * serialization, such as an Intent extra.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

public class DaoxueyuxiBean implements Serializable {

    private String category;
    private String convertedFile;
    private String cover;
    private String coverFile;
    /**
     * A string that is stored unparsed, so ordering by it depends on the text format it arrives
     * in.
     */
    private String createAt;
    /**
     * A string like CourseWareBean's filesize, so arithmetic on it needs parsing.
     */
    private String filesize;
    private String guidanceFilePath;
    private String guidanceId;
    private String guidanceName;
    private String officeOnlineUrl;
    private String qrcodeUrl;
    /**
     * A String rather than a boolean, so any check on it means comparing text.
     */
    private String read;
    /**
     * A String here, unlike the int type in CourseWareBean and CameraInfo.
     */
    private String type;
    /**
     * viewMembers and viewTimes are Strings. As text, "10" sorts before "9", so sorting by count
     * needs them parsed to numbers first.
     */
    private String viewMembers;
    private String viewTimes;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getConvertedFile() {
        return convertedFile;
    }

    public void setConvertedFile(String convertedFile) {
        this.convertedFile = convertedFile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverFile() {
        return coverFile;
    }

    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getGuidanceFilePath() {
        return guidanceFilePath;
    }

    public void setGuidanceFilePath(String guidanceFilePath) {
        this.guidanceFilePath = guidanceFilePath;
    }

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

    public String getOfficeOnlineUrl() {
        return officeOnlineUrl;
    }

    public void setOfficeOnlineUrl(String officeOnlineUrl) {
        this.officeOnlineUrl = officeOnlineUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getViewMembers() {
        return viewMembers;
    }

    public void setViewMembers(String viewMembers) {
        this.viewMembers = viewMembers;
    }

    public String getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }
}
