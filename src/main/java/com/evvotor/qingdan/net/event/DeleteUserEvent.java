/*
 * Posted by LoginNet.deleteAccount after every attempt; on success the local login is already
 * cleared.
 */
package com.evvotor.qingdan.net.event;

public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
