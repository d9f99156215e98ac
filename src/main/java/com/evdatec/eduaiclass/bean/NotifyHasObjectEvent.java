/*
 * Carries an int flag and one or two untyped payloads, set only through the constructors and read
 * back through getters.
 */
package com.evdatec.eduaiclass.bean;

/**
 * @description 拥有Object参数的事件
 */
public class NotifyHasObjectEvent {

    private int flag;
    private Object content;
    private Object content2;

    public NotifyHasObjectEvent(int flag,Object content){
        this.flag=flag;
        this.content=content;
    }

    /**
     * The two-argument constructor leaves content2 null, so getContent2 returns null for events
     * built that way.
     */
    public NotifyHasObjectEvent(int flag,Object content,Object content2){
        this.flag=flag;
        this.content=content;
        this.content2=content2;
    }

    public Object getContent() {
        return content;
    }

    public Object getContent2() {
        return content2;
    }

    public int getFlag() {
        return flag;
    }

}
