/*
 * Describes one lesson interaction: the lesson and interaction ids, several int status flags,
 * submitted and total person counts, a correct rate, test duration, page number, creation time, a
 * reference answer and a list of per-question student answer details. The class is Serializable,
 * and so is the element type of its detail list, so Java serialization can write the whole object,
 * list included. The getter and setter for the list pass the same list object in and out, so the
 * bean and its callers share it.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and data serialized with the earlier form then fails to
 * deserialize.
 */
public class LessonInterActionBean implements Serializable {

    /**
     * correctRate is a String, so any percentage or fraction arrives as text and must be parsed
     * before arithmetic.
     */
    String correctRate;
    String createAt;
    int favoriteStatus;
    String fileUrl;
    int helpStatus;
    int interactionStatus;
    String lessonId;
    String lessonInteractionId;
    int pagenum;
    int questionNumber;
    /**
     * Submitted and total person counts are stored as separate ints. No ratio such as 12 of 40 is
     * computed here, and correctRate is set independently of them.
     */
    int submitPersonNumber;
    int submitStatus;
    int testDurateion;
    /**
     * Despite the plural name, this field holds a single String, not a collection.
     */
    String testFilePictureUrlList;
    int totalPersonNumber;
    String trueAnswer;
    int type;
    /**
     * Declared as ArrayList, a concrete Serializable type, so the field takes part in
     * serialization. It stays null until set.
     */
    ArrayList<LessonTestStuAnswerDetailBean> lessonTestStudentAnswerDetailVOList;

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getHelpStatus() {
        return helpStatus;
    }

    public void setHelpStatus(int helpStatus) {
        this.helpStatus = helpStatus;
    }

    public int getInteractionStatus() {
        return interactionStatus;
    }

    public void setInteractionStatus(int interactionStatus) {
        this.interactionStatus = interactionStatus;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonInteractionId() {
        return lessonInteractionId;
    }

    public void setLessonInteractionId(String lessonInteractionId) {
        this.lessonInteractionId = lessonInteractionId;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getSubmitPersonNumber() {
        return submitPersonNumber;
    }

    public void setSubmitPersonNumber(int submitPersonNumber) {
        this.submitPersonNumber = submitPersonNumber;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    public int getTestDurateion() {
        return testDurateion;
    }

    public void setTestDurateion(int testDurateion) {
        this.testDurateion = testDurateion;
    }

    public String getTestFilePictureUrlList() {
        return testFilePictureUrlList;
    }

    public void setTestFilePictureUrlList(String testFilePictureUrlList) {
        this.testFilePictureUrlList = testFilePictureUrlList;
    }

    public int getTotalPersonNumber() {
        return totalPersonNumber;
    }

    public void setTotalPersonNumber(int totalPersonNumber) {
        this.totalPersonNumber = totalPersonNumber;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this bean's
     * contents.
     */
    public ArrayList<LessonTestStuAnswerDetailBean> getLessonTestStudentAnswerDetailVOList() {
        return lessonTestStudentAnswerDetailVOList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes made through that
     * reference show up here.
     */
    public void setLessonTestStudentAnswerDetailVOList(ArrayList<LessonTestStuAnswerDetailBean> lessonTestStudentAnswerDetailVOList) {
        this.lessonTestStudentAnswerDetailVOList = lessonTestStudentAnswerDetailVOList;
    }
}
