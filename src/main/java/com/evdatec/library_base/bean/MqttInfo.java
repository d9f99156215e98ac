/*
 * Mutable holder for one set of connection and message values: broker address, client id, name and
 * password, topic and pre-topic, content, action and an integer qos. Each field has its own getter
 * and setter. Nothing is validated, and unset fields keep Java defaults: null for strings and 0
 * for qos.
 */
package com.evdatec.library_base.bean;

public class MqttInfo {
    private String action; // 操作
    private String brokerTcp; // 服务端地址
    private String clientId;
    private String clientName;
    private String clientPwd;
    private String content;
    private String preTopic;
    /**
     * Being a primitive int, an unset qos reads as 0, and setQos stores any int without a range
     * check.
     */
    private int qos; // 质量
    private String topic;

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setBrokerTcp(String brokerTcp) {
        this.brokerTcp = brokerTcp;
    }

    public String getBrokerTcp() {
        return brokerTcp;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientPwd(String clientPwd) {
        this.clientPwd = clientPwd;
    }

    public String getClientPwd() {
        return clientPwd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setPreTopic(String preTopic) {
        this.preTopic = preTopic;
    }

    public String getPreTopic() {
        return preTopic;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public int getQos() {
        return qos;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        // Dumps every field on one line, with string fields in single quotes. A null field prints
        // as the text null, and clientPwd is printed as stored.
        return "MqttInfo{" +
                "action='" + action + '\'' +
                ", brokerTcp='" + brokerTcp + '\'' +
                ", clientId='" + clientId + '\'' +
                ", clientName='" + clientName + '\'' +
                ", clientPwd='" + clientPwd + '\'' +
                ", content='" + content + '\'' +
                ", preTopic='" + preTopic + '\'' +
                ", qos=" + qos +
                ", topic='" + topic + '\'' +
                '}';
    }
}
