/*
 * Wraps one public string; the private constructor means instances come only from getInstance.
 */
package com.evdatec.library_base.bean;

public class WorkMsgEvent {
    public String msg;

    public static WorkMsgEvent getInstance(String msg){
        return new WorkMsgEvent(msg);
    }
    private WorkMsgEvent(String msg){
        this.msg = msg;
    }


}
