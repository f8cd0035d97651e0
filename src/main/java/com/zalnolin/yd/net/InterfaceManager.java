package com.zalnolin.yd.net;

import com.zalnolin.yd.net.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;

public class InterfaceManager {

    public static class LoginNet {
        /**
         * Deletes the logged-in account on the server, sending the text the user typed (the
         * server refuses an empty one); on success the stored login is cleared. Posts DeleteUserEvent.
         */
        public static void logoutAccount(String text) {
            CacheUtils.UserPassword user = CacheUtils.getUserPassword();
            HttpReqManager.request("api/deleteAccount",
                    HttpReqManager.params("userName", user.getUserName(), "password", user.getPassword(), "text", text),
                    Object.class, response -> {
                        if (response.isSuccess()) {
                            CacheUtils.exitLogin();
                        }
                        EventBus.getDefault().post(new DeleteUserEvent(response.isSuccess(), response.getMsg()));
                    });
        }
    }
}
