package com.zalnolin.yd.net.event;

/** The outcome of the VIP purchase as the pay dialog shows it. */
public class PayResultEvent {
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
