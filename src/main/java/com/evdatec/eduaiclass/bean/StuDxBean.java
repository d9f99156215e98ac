/*
 * Carries one guidance document's details: id, name, category and type, file path, converted file,
 * cover and cover file, an office online url, a QR code url, creation time, file size, a read
 * marker and view counts. Every field is a String with a plain getter and setter, and the class is
 * Serializable, so the whole record can go through Java serialization.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * removing a field changes it, and objects serialized with the earlier shape then fail to load.
 */
public class StuDxBean implements Serializable {

    String category;
    String convertedFile;
    String cover;
    String coverFile;
    /**
     * createAt is kept as plain text, so its format is whatever the setter was given.
     */
    String createAt;
    /**
     * Size and count values are held as Strings. If they hold digits, string order puts "10"
     * before "9", so they must be parsed before numeric sorting or arithmetic.
     */
    String filesize;
    String guidanceFilePath;
    String guidanceId;
    String guidanceName;
    String officeOnlineUrl;
    String qrcodeUrl;
    /**
     * read is a String rather than a boolean, so its meaning rests on the text stored in it.
     */
    String read;
    String type;
    String viewMembers;
    String viewTimes;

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
