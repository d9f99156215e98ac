package com.evdatec.eduaiclass.mqtt;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Builds the MQTT payloads the app publishes.
 */
public class MessageFactory {

    private static final Gson gson = new Gson();

    /**
     * {"action":"lessonDiscussionMessage","data":{chat message fields}}, the form the chat screens
     * read back from the lesson topic.
     */
    public static String generateChatMsgString(ChatMessage chatMessage) {
        JsonObject object = new JsonObject();
        object.addProperty("action", "lessonDiscussionMessage");
        object.add("data", gson.toJsonTree(chatMessage));
        return gson.toJson(object);
    }
}
