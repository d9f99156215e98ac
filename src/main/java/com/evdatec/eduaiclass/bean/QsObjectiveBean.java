package com.evdatec.eduaiclass.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer state of an objective question. type 0 is option letters, 2 true/false (exam questions use
 * the question type instead). values are the picked option indexes, results the matching texts;
 * rightResult, trueAnswer and answer are shown when reviewing. Lists stay null until set.
 */
public class QsObjectiveBean implements Serializable {

    int type;
    ArrayList<Integer> values;
    ArrayList<String> results;
    ArrayList<String> rightResult;
    String trueAnswer;
    String answer;
    boolean showRightAnswer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<Integer> getValues() {
        return values;
    }

    public void setValues(ArrayList<Integer> values) {
        this.values = values;
    }

    public ArrayList<String> getResults() {
        return results;
    }

    public void setResults(ArrayList<String> results) {
        this.results = results;
    }

    public ArrayList<String> getRightResult() {
        return rightResult;
    }

    public void setRightResult(ArrayList<String> rightResult) {
        this.rightResult = rightResult;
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

    public boolean isShowRightAnswer() {
        return showRightAnswer;
    }

    public void setShowRightAnswer(boolean showRightAnswer) {
        this.showRightAnswer = showRightAnswer;
    }
}
