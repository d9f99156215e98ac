/*
 * Holds one question's answer detail within a lesson test. It carries the student's answer with an
 * answer field and file url, the reference answer with its own field and url, the question's
 * index, type, option count and marking type, and the full and student scores. It is the element
 * type of LessonInterActionBean's detail list and implements Serializable, so that list can be
 * serialized along with its owner.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields and methods. Any
 * change to them alters it and breaks reading data serialized with the earlier shape.
 */
public class LessonTestStuAnswerDetailBean implements Serializable {

    /**
     * Fields have package access, so classes in this package can set them without the setters.
     */
    String answer;
    String answerField;
    String answerFileUrl;
    String lessonTestAnswerSheetId;
    String lessonTestStudentAnswerDetailId;
    /**
     * Int fields default to 0 and Strings to null until set, so an unset marking type, question
     * type or index reads as 0.
     */
    int markingType;
    int optionsNumber;
    String pid;
    int questionIndex;
    int questionType;
    /**
     * Scores are float with about seven significant digits. 0.1 is held as its nearest binary
     * value, so summing many scores can differ slightly from the decimal result.
     */
    float score;
    float studentScore;
    /**
     * The reference answer and its field and file url travel in the same object as the student's
     * answer.
     */
    String trueAnswer;
    String trueAnswerField;
    String trueAnswerFileUrl;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerField() {
        return answerField;
    }

    public void setAnswerField(String answerField) {
        this.answerField = answerField;
    }

    public String getAnswerFileUrl() {
        return answerFileUrl;
    }

    public void setAnswerFileUrl(String answerFileUrl) {
        this.answerFileUrl = answerFileUrl;
    }

    public String getLessonTestAnswerSheetId() {
        return lessonTestAnswerSheetId;
    }

    public void setLessonTestAnswerSheetId(String lessonTestAnswerSheetId) {
        this.lessonTestAnswerSheetId = lessonTestAnswerSheetId;
    }

    public String getLessonTestStudentAnswerDetailId() {
        return lessonTestStudentAnswerDetailId;
    }

    public void setLessonTestStudentAnswerDetailId(String lessonTestStudentAnswerDetailId) {
        this.lessonTestStudentAnswerDetailId = lessonTestStudentAnswerDetailId;
    }

    public int getMarkingType() {
        return markingType;
    }

    public void setMarkingType(int markingType) {
        this.markingType = markingType;
    }

    public int getOptionsNumber() {
        return optionsNumber;
    }

    public void setOptionsNumber(int optionsNumber) {
        this.optionsNumber = optionsNumber;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public String getTrueAnswerField() {
        return trueAnswerField;
    }

    public void setTrueAnswerField(String trueAnswerField) {
        this.trueAnswerField = trueAnswerField;
    }

    public String getTrueAnswerFileUrl() {
        return trueAnswerFileUrl;
    }

    public void setTrueAnswerFileUrl(String trueAnswerFileUrl) {
        this.trueAnswerFileUrl = trueAnswerFileUrl;
    }
}
