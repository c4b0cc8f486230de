/*
 * Posted by LoginNet.login after every attempt, carrying the reply's success flag and server
 * message.
 */
package com.evvotor.qingdan.net.event;

public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
