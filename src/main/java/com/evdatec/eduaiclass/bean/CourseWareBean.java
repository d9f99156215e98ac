/*
 * Holds one courseware item as strings, ints and a boolean. Each field has a getter and setter
 * that do no checks or conversion.
 */
package com.evdatec.eduaiclass.bean;

/**
 * Not Serializable, so unlike CameraInfo it cannot travel as a Serializable extra.
 */
public class CourseWareBean {

    /**
     * convertedFile, coursewareFile and coursewareFilePath are independent strings. Setting one
     * never changes the others.
     */
    private String convertedFile;
    private String coursewareFile;
    private String coursewareFilePath;
    private String coursewareId;
    private String coursewareName;
    private String cover;
    private String coverFile;
    private String extension;
    /**
     * An int flag that reads 0 until set.
     */
    private int fileFlag;
    /**
     * Held as a String, so any numeric comparison needs parsing first.
     */
    private String filesize;
    /**
     * A boolean that defaults to false when the value is never set.
     */
    private boolean folderHasFile;
    private String officeOnlineUrl;
    /**
     * Here type is an int, whereas DaoxueyuxiBean keeps its type as a String.
     */
    private int type;
    /**
     * Kept as the raw string received. No date parsing happens here.
     */
    private String updatedAt;

    public String getConvertedFile() {
        return convertedFile;
    }

    public void setConvertedFile(String convertedFile) {
        this.convertedFile = convertedFile;
    }

    public String getCoursewareFile() {
        return coursewareFile;
    }

    public void setCoursewareFile(String coursewareFile) {
        this.coursewareFile = coursewareFile;
    }

    public String getCoursewareFilePath() {
        return coursewareFilePath;
    }

    public void setCoursewareFilePath(String coursewareFilePath) {
        this.coursewareFilePath = coursewareFilePath;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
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

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getFileFlag() {
        return fileFlag;
    }

    public void setFileFlag(int fileFlag) {
        this.fileFlag = fileFlag;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public boolean isFolderHasFile() {
        return folderHasFile;
    }

    public void setFolderHasFile(boolean folderHasFile) {
        this.folderHasFile = folderHasFile;
    }

    public String getOfficeOnlineUrl() {
        return officeOnlineUrl;
    }

    public void setOfficeOnlineUrl(String officeOnlineUrl) {
        this.officeOnlineUrl = officeOnlineUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
