/*
 * Plain mutable holder of one discussion message, shared by the history reply, the MQTT payload
 * and DisplayContentEvent; it is Serializable, so it can also be passed whole between screens.
 * Every accessor stores or returns its field unchanged, and nothing here checks that type and the
 * attachment fields agree.
 */
package com.evdatec.eduaiclass.mqtt;

import java.io.Serializable;

/**
 * A group discussion message, as the history request returns it and as it travels over MQTT in
 * {"action":"lessonDiscussionMessage","data":{...}}. type: 1 picture, 2 video, 3 to 5 files, 6 text.
 * filePath and fileName name the attachment; createAt is "yyyy-MM-dd HH:mm:ss".
 */
public class ChatMessage implements Serializable {

    /**
     * Kept as text as sent; equals is not overridden, so two objects with the same messageId are
     * still unequal.
     */
    String messageId;
    String userId;
    String groupId;
    /**
     * An int, so a message lacking the key reads as 0, which matches none of the listed kinds.
     */
    int type;
    String message;
    String avatar;
    String createBy;
    /**
     * The fixed-width pattern runs from year down to second, so comparing two such strings as text
     * orders them by time.
     */
    String createAt;
    String filePath;
    String fileName;
    String mac;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        // Leaves avatar out, so a logged message shows every field except that one.
        return "ChatMessage{" +
                "messageId='" + messageId + '\'' +
                ", userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", type=" + type +
                ", message='" + message + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createAt='" + createAt + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
