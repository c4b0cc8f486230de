/*
 * Event carrying one immutable flag saying whether a payment succeeded.
 */
package com.evvotor.qingdan.net.event;

public class PayEvent {
    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
