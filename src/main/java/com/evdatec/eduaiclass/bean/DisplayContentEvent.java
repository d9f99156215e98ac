package com.evdatec.eduaiclass.bean;

import com.evdatec.eduaiclass.mqtt.ChatMessage;

/**
 * EventBus event: a chat message was tapped. type 1 shows the picture or video at path, type 2 opens
 * the file message for download.
 */
public class DisplayContentEvent {

    private final String path;
    private final int type;
    private final ChatMessage message;

    public DisplayContentEvent(String path, int type, ChatMessage message) {
        this.path = path;
        this.type = type;
        this.message = message;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public ChatMessage getMessage() {
        return message;
    }
}
