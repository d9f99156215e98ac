/*
 * Holds one lesson test's full state: ids, timing ints, status codes, the test file as a URL, an
 * online-view URL and a picture URL list, plus the list of ExamQsBean answer details. Fields are
 * package-private, so code in the bean package can reach them directly as well as through the
 * getters and setters.
 */
package com.evdatec.eduaiclass.bean;

import java.util.ArrayList;

public class ExamFullInfoBean {

    /**
     * leftTime and testDuration are plain ints with no unit stored. Nothing here ties one to the
     * other.
     */
    int leftTime;
    String lessonId;
    String lessonTestId;
    /**
     * Stored apart from the answer list, so it need not match that list's size.
     */
    int questionNumber;
    /**
     * submitStatus and testStatus are raw ints that default to 0. Their meanings are not defined
     * in this class.
     */
    int submitStatus;
    int testDuration;
    String testFileOfficeOnlineUrl;
    /**
     * The getter returns the same list the setter stored, and it is null until set.
     */
    ArrayList<String> testFilePictureUrlList;
    String testFileUrl;
    int testStatus;
    /**
     * Holds ExamQsBean items, and like the picture list it is shared by reference and not copied.
     */
    ArrayList<ExamQsBean> lessonTestStudentAnswerDetailVOList;

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonTestId() {
        return lessonTestId;
    }

    public void setLessonTestId(String lessonTestId) {
        this.lessonTestId = lessonTestId;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    public int getTestDuration() {
        return testDuration;
    }

    public void setTestDuration(int testDuration) {
        this.testDuration = testDuration;
    }

    public String getTestFileOfficeOnlineUrl() {
        return testFileOfficeOnlineUrl;
    }

    public void setTestFileOfficeOnlineUrl(String testFileOfficeOnlineUrl) {
        this.testFileOfficeOnlineUrl = testFileOfficeOnlineUrl;
    }

    public ArrayList<String> getTestFilePictureUrlList() {
        return testFilePictureUrlList;
    }

    public void setTestFilePictureUrlList(ArrayList<String> testFilePictureUrlList) {
        this.testFilePictureUrlList = testFilePictureUrlList;
    }

    public String getTestFileUrl() {
        return testFileUrl;
    }

    public void setTestFileUrl(String testFileUrl) {
        this.testFileUrl = testFileUrl;
    }

    public int getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(int testStatus) {
        this.testStatus = testStatus;
    }

    public ArrayList<ExamQsBean> getLessonTestStudentAnswerDetailVOList() {
        return lessonTestStudentAnswerDetailVOList;
    }

    public void setLessonTestStudentAnswerDetailVOList(ArrayList<ExamQsBean> lessonTestStudentAnswerDetailVOList) {
        this.lessonTestStudentAnswerDetailVOList = lessonTestStudentAnswerDetailVOList;
    }
}
