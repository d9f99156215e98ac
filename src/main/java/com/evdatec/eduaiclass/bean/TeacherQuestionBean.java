/*
 * Carries one question and its reply as a plain Serializable record; the guidance detail contract
 * uses it as the element type of its question list. Every field is a String with no initial value,
 * so each getter returns null until its setter runs, and nothing here parses or checks a value.
 * The sample in the class comment shows the data's shape: flags such as "N", timestamps as
 * "yyyy-MM-dd HH:mm:ss" text, and a long numeric id.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

public class TeacherQuestionBean implements Serializable {

    /**
     * myQuestion : N
     * question : 哪里不懂？
     * answer : 4343
     * answerAt : 2021-06-10 14:23:01
     * answerAvatar :
     * answerBy :
     * answerImgPath :
     * createAt : 2021-06-10 14:22:48
     * createAvatar :
     * createBy :
     * questionId : 1402052191476699137
     * questionImgPath :
     * read : N
     */

    private String myQuestion;
    /**
     * The question and its answer each have a matching image path field, so either side can be
     * text, an image or both.
     */
    private String question;
    private String answer;
    /**
     * Timestamps stay as text, so callers that compare or sort them must parse them first.
     */
    private String answerAt;
    private String answerAvatar;
    private String answerBy;
    private String answerImgPath;
    private String createAt;
    private String createAvatar;
    private String createBy;
    /**
     * The id is held as text, so every digit is kept and no numeric range check applies.
     */
    private String questionId;
    private String questionImgPath;
    /**
     * Like myQuestion, read holds a flag as text, "N" in the sample, not as a boolean.
     */
    private String read;

    public String getMyQuestion() {
        return myQuestion;
    }

    public void setMyQuestion(String myQuestion) {
        this.myQuestion = myQuestion;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerAt() {
        return answerAt;
    }

    public void setAnswerAt(String answerAt) {
        this.answerAt = answerAt;
    }

    public String getAnswerAvatar() {
        return answerAvatar;
    }

    public void setAnswerAvatar(String answerAvatar) {
        this.answerAvatar = answerAvatar;
    }

    public String getAnswerBy() {
        return answerBy;
    }

    public void setAnswerBy(String answerBy) {
        this.answerBy = answerBy;
    }

    public String getAnswerImgPath() {
        return answerImgPath;
    }

    public void setAnswerImgPath(String answerImgPath) {
        this.answerImgPath = answerImgPath;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getCreateAvatar() {
        return createAvatar;
    }

    public void setCreateAvatar(String createAvatar) {
        this.createAvatar = createAvatar;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionImgPath() {
        return questionImgPath;
    }

    public void setQuestionImgPath(String questionImgPath) {
        this.questionImgPath = questionImgPath;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
