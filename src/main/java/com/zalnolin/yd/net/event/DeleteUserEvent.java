/*
 * Carries an account deletion's outcome over EventBus; on success the stored login is already
 * cleared when it arrives.
 */
package com.zalnolin.yd.net.event;

/** Result of an account deletion (InterfaceManager.LoginNet.logoutAccount). */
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
