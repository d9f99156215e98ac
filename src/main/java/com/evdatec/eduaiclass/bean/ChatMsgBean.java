/*
 * Holds one int, chatType, which defaults to 0 until setChatType is called.
 */
package com.evdatec.eduaiclass.bean;

public class ChatMsgBean {
    int chatType;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
