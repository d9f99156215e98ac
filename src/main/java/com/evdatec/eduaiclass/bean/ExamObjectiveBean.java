/*
 * Extends QsObjectiveBean with three answer fields. They default to 4 and to empty strings, so the
 * string getters return non-null values until a setter stores null.
 */
package com.evdatec.eduaiclass.bean;

public class ExamObjectiveBean extends QsObjectiveBean {

    /**
     * Starts at 4 until setAnswerNums replaces it; nothing here checks the new value.
     */
    int answerNums = 4;
    String objanswerFile = "";
    String objanswer = "";

    public String getObjanswerFile() {
        return objanswerFile;
    }

    public void setObjanswerFile(String objanswerFile) {
        this.objanswerFile = objanswerFile;
    }

    public String getObjanswer() {
        return objanswer;
    }

    public void setObjanswer(String objanswer) {
        this.objanswer = objanswer;
    }

    public int getAnswerNums() {
        return answerNums;
    }

    public void setAnswerNums(int answerNums) {
        this.answerNums = answerNums;
    }
}
