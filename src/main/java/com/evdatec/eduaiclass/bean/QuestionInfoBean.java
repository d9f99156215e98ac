/*
 * Holds one lesson question's state: its id, question file url, type and status, the student's
 * answer text and file url, the reference answer, submission and answer-situation codes, a
 * self-correction switch and an ffid string. Every field has a plain getter and setter.
 */
package com.evdatec.eduaiclass.bean;

public class QuestionInfoBean {

    /**
     * Fields have package access, so same-package code can change them without going through the
     * setters.
     */
    String answer;
    String answerFileUrl;
    /**
     * answerSituation and the other int codes read 0 until set, so 0 can't be told apart from an
     * unset value.
     */
    int answerSituation;
    String lessonQuestionId;
    int oneselfCorrectsSwitch;
    String questionFileUrl;
    int questionStatus;
    int questionType;
    int submitStatus;
    String trueAnswer;
    /**
     * ffid is declared last but its accessors come first; member order has no effect on behavior.
     */
    String ffid;

    public String getFfid() {
        return ffid;
    }

    public void setFfid(String ffid) {
        this.ffid = ffid;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerFileUrl() {
        return answerFileUrl;
    }

    public void setAnswerFileUrl(String answerFileUrl) {
        this.answerFileUrl = answerFileUrl;
    }

    public int getAnswerSituation() {
        return answerSituation;
    }

    public void setAnswerSituation(int answerSituation) {
        this.answerSituation = answerSituation;
    }

    public String getLessonQuestionId() {
        return lessonQuestionId;
    }

    public void setLessonQuestionId(String lessonQuestionId) {
        this.lessonQuestionId = lessonQuestionId;
    }

    public int getOneselfCorrectsSwitch() {
        return oneselfCorrectsSwitch;
    }

    public void setOneselfCorrectsSwitch(int oneselfCorrectsSwitch) {
        this.oneselfCorrectsSwitch = oneselfCorrectsSwitch;
    }

    public String getQuestionFileUrl() {
        return questionFileUrl;
    }

    public void setQuestionFileUrl(String questionFileUrl) {
        this.questionFileUrl = questionFileUrl;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }
}
