package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * A free classroom to book (subscribe-live/list-free-rooms); returned as the "room" result extra.
 */
public class SelectRoomBean implements Serializable {

    String id;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
