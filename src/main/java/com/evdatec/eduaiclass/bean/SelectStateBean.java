package com.evdatec.eduaiclass.bean;

/**
 * One option row of an objective question: its index, its text and whether it is picked.
 */
public class SelectStateBean {

    int value;
    String valueStr;
    boolean select;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
