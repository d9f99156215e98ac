package com.belnenex.api.bean;

/**
 * A display the client is connected to: its IP address and the name the caller gave it.
 */
public class Device {
    private final String ip;
    private final String name;

    public Device(String ip, String name) {
        this.ip = ip;
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Device [ip=" + ip + ", name=" + name + "]";
    }
}
