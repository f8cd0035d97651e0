/*
 * Wraps a reply's outcome and its typed body.
 */
package com.zalnolin.yd.net;

/** Every server reply: success flag, message and body. */
public class ApiResponse<T> {
    private boolean success;
    private String msg;
    private T data;

    /**
     * Builds a local error reply in which success stays false and data stays null, so callers see
     * the same shape as a rejected server reply.
     */
    static <T> ApiResponse<T> failure(String msg) {
        ApiResponse<T> response = new ApiResponse<>();
        response.msg = msg;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
