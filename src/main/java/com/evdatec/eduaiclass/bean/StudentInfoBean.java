package com.evdatec.eduaiclass.bean;

import android.text.TextUtils;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A student of a class roster (studentList of ClassInfoBean). The roster is indexed by the name it
 * shows: username, or nickname when there is none. check is the local multi-select state.
 */
public class StudentInfoBean implements IndexableEntity, Serializable {

    String userId;
    String username;
    String nickname;
    boolean check;
    /**
     * Index text and its pinyin, as handed back by the indexed list.
     */
    transient String fieldIndex;
    transient String fieldPinyin;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String getFieldIndexBy() {
        if (fieldIndex != null) return fieldIndex;
        return TextUtils.isEmpty(username) ? nickname : username;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.fieldIndex = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.fieldPinyin = pinyin;
    }
}
