/*
 * Holds one exam question's record for a student in a single mutable object. It carries the
 * student's answer text with its file id and url, the reference answer with its own file id and
 * url, the question's index, type, option count and marking type, and both the full score and the
 * student's score. Every field is reached through a plain getter and setter that stores or returns
 * the value with no checks or conversion.
 */
package com.evdatec.eduaiclass.bean;

public class ExamQsBean {

    /**
     * Fields carry no access modifier, so any class in the same package can read and write them
     * directly and skip the setters.
     */
    String answer;
    String answerFileId;
    String answerFileUrl;
    String lessonTestAnswerSheetId;
    String lessonTestStudentAnswerDetailId;
    /**
     * The int fields start at 0 and the String fields at null until a setter runs. An unset
     * question type, index or option count therefore reads as 0, which can't be told apart from a
     * real 0.
     */
    int markingType;
    int optionsNumber;
    String pid;
    int questionIndex;
    int questionType;
    /**
     * Scores are float, which keeps about seven significant digits. A value like 0.1 is stored as
     * its nearest binary fraction, so adding several such scores can drift slightly from the
     * decimal total.
     */
    float score;
    float studentScore;
    /**
     * The reference answer and its file fields sit in the same object as the student's answer, so
     * one bean carries both.
     */
    String trueAnswer;
    String trueAnswerFileId;
    String trueAnswerFileUrl;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerFileId() {
        return answerFileId;
    }

    public void setAnswerFileId(String answerFileId) {
        this.answerFileId = answerFileId;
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

    public String getTrueAnswerFileId() {
        return trueAnswerFileId;
    }

    public void setTrueAnswerFileId(String trueAnswerFileId) {
        this.trueAnswerFileId = trueAnswerFileId;
    }

    public String getTrueAnswerFileUrl() {
        return trueAnswerFileUrl;
    }

    public void setTrueAnswerFileUrl(String trueAnswerFileUrl) {
        this.trueAnswerFileUrl = trueAnswerFileUrl;
    }
}
