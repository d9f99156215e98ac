package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * A discussion group of a lesson (lesson-discussion/groups): its members count and the address of
 * the group's display (ip, mac). Passed to the chat screen as an extra.
 */
public class GroupBean implements Serializable {

    String groupId;
    String groupName;
    int number;
    String ip;
    String mac;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "GroupBean{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", number=" + number +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
