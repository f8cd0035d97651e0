package com.zalnolin.yd.net.event;

/** The billing client's answer to a payment. */
public class PayEvent {
    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
