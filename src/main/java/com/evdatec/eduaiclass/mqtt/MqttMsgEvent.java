package com.evdatec.eduaiclass.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * EventBus event posted by MqttService for every message that arrives on a subscribed topic.
 */
public class MqttMsgEvent {

    private final String topic;
    private final MqttMessage message;

    public MqttMsgEvent(String topic, MqttMessage message) {
        this.topic = topic;
        this.message = message;
    }

    public String getTopic() {
        return topic;
    }

    public MqttMessage getMessage() {
        return message;
    }
}
