/*
 * Carries a login outcome over EventBus: the success flag and the server's message, or the local
 * error text.
 */
package com.zalnolin.yd.net.event;

/** Result of a login request (HttpReqManager.logNet). */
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
