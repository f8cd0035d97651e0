/*
 * Drives the account calls against the StubServer that the base class starts once for the whole
 * class. register waits for the registerNet callback's two strings, and login fires logNet and
 * takes the AutoLoginEvent it posts from the base's event list. Each test then reads what
 * CacheUtils holds. All tests share one server, so each test registers its own user name.
 */
package com.zalnolin.yd.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalnolin.yd.net.InterfaceManager.LoginNet;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.net.event.DeleteUserEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Login, register and account deletion against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTestBase {

    /**
     * Returns {state, msg} as given to the callback; if the callback never runs, await gives back
     * null once its polling ends.
     */
    private String[] register(String name, String password) throws InterruptedException {
        AtomicReference<String[]> answer = new AtomicReference<>();
        HttpReqManager.registerNet(name, password, (state, msg) -> answer.set(new String[]{state, msg}));
        return await(answer::get);
    }

    /**
     * logNet reports on the event bus rather than through a callback, so the result is taken from
     * the collected events.
     */
    private AutoLoginEvent login(String name, String password) throws InterruptedException {
        HttpReqManager.logNet(name, password);
        return awaitEvent(AutoLoginEvent.class);
    }

    @Test
    public void wrongPasswordBringsServerMessageRightOneStoresUserAndFeatures() throws Exception {
        register("amy", "secret");
        AutoLoginEvent wrong = login("amy", "guess");
        assertFalse(wrong.isSuccess());
        assertEquals("密码错误", wrong.getMsg());
        // A failed login must leave the cached user name empty rather than storing the name that
        // was tried.
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        assertTrue(login("amy", "secret").isSuccess());
        assertEquals("amy", CacheUtils.getUserPassword().getUserName());
        // Logging in alone does not unlock paid features. The server has to mark the user paid,
        // and a fresh login has to fetch the new state, before MAP_VR becomes usable.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertTrue(CacheUtils.isNeedPay());
        server.markPaid("amy");
        login("amy", "secret");
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
        // The login data also carries server config; the download URL is expected to point at the
        // stub server's own host and port.
        assertTrue(CacheUtils.getLoginData().getConfig("app_download_url", "").startsWith("http://127.0.0.1:18080/"));
    }

    @Test
    public void takenUserNameIsRefused() throws Exception {
        // On success the callback's state is expected to be the new user name; for a taken name it
        // is null and msg carries the server's refusal.
        assertEquals("bob", register("bob", "one")[0]);
        String[] again = register("bob", "two");
        assertNull(again[0]);
        assertEquals("该用户名已被注册", again[1]);
    }

    @Test
    public void deletingTheAccountClearsTheLogin() throws Exception {
        register("carl", "pw");
        login("carl", "pw");
        // An empty reason is refused: the event reports failure and the cached login stays.
        LoginNet.logoutAccount("");
        assertFalse(awaitEvent(DeleteUserEvent.class).isSuccess());
        assertEquals("carl", CacheUtils.getUserPassword().getUserName());

        LoginNet.logoutAccount("不再使用");
        assertTrue(awaitEvent(DeleteUserEvent.class).isSuccess());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        // After deletion the server no longer knows the user, so logging in again fails with its
        // unknown-user message.
        assertEquals("用户不存在", login("carl", "pw").getMsg());
    }

    @Test
    public void payIsNeededWithNoLoginData() {
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }
}
