/*
 * Holds one item of an answer panel: the question as text or as a photo path, whether recognition
 * of the question has finished, the id returned after grading, and the correct answer as text or
 * as an image path. The class is Serializable so the whole item can be passed between components.
 * Every String field starts as "" rather than null, so its getter returns an empty string until
 * its setter runs.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/*****************************************
 * 类 明: 题答面板的答中布局Item题的内容
 *****************************************/
public class SubjectAnswerBean implements Serializable {

    /**
     * No default is given, so type reads 0 until setType is called.
     */
    int type;
    boolean isPhoto = false;//是否加载一张图片
    boolean Answered = false; //是否完成题干识别
    String content = "";//题目内容
    String picPath = "";//图片路径
    String ffid = "";//批改执行后,所返回的唯一ID

    /**
     * Unlike the other flags this one starts true, so the correct answer is shown unless a caller
     * switches it off.
     */
    boolean showRightAnswer = true;//是否显示正确答案
    String rightAnswer = "";//正确答案
    String rightAnswerFile = "";//正确答案图片地址

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRightAnswerFile() {
        return rightAnswerFile;
    }

    public void setRightAnswerFile(String rightAnswerFile) {
        this.rightAnswerFile = rightAnswerFile;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public boolean isShowRightAnswer() {
        return showRightAnswer;
    }

    public void setShowRightAnswer(boolean showRightAnswer) {
        this.showRightAnswer = showRightAnswer;
    }

    public String getFfid() {
        return ffid;
    }

    public void setFfid(String ffid) {
        this.ffid = ffid;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public boolean isAnswered() {
        return Answered;
    }

    public void setAnswered(boolean answered) {
        Answered = answered;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
