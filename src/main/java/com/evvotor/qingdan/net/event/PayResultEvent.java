/*
 * Event carrying one immutable success flag for a payment result.
 */
package com.evvotor.qingdan.net.event;

public class PayResultEvent {
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
