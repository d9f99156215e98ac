/*
 * Carries one class's invitation details: class and course names, the invite code, the QR code as
 * base64 text and as a file url, a share file url and the student count. Each of these has a plain
 * getter and setter.
 */
package com.evdatec.eduaiclass.bean;

public class InviteStudentBean {

    private String classId;
    private String className;
    private String courseName;
    private String inviteCode;
    /**
     * Holds the QR code as base64 text, which must be decoded to bytes before it can be shown as
     * an image. qrcodeFileUrl is a separate field, and nothing here keeps the two in step.
     */
    private String qrcodeBase64;
    private String qrcodeFileUrl;
    private String shareFileUrl;
    /**
     * studentNum is 0 until set, so an unset bean and a class with no students look the same.
     */
    private int studentNum;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getQrcodeBase64() {
        return qrcodeBase64;
    }

    public void setQrcodeBase64(String qrcodeBase64) {
        this.qrcodeBase64 = qrcodeBase64;
    }

    public String getQrcodeFileUrl() {
        return qrcodeFileUrl;
    }

    public void setQrcodeFileUrl(String qrcodeFileUrl) {
        this.qrcodeFileUrl = qrcodeFileUrl;
    }

    public String getShareFileUrl() {
        return shareFileUrl;
    }

    public void setShareFileUrl(String shareFileUrl) {
        this.shareFileUrl = shareFileUrl;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

}
