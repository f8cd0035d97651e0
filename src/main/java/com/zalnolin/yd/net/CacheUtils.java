package com.zalnolin.yd.net;

import android.content.Context;

import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.net.util.GsonUtil;
import com.zalnolin.yd.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored login: user name and password of the last login, and the server's answer to it
 * (unlocked features and config). Kept in the preferences, so it outlives the process.
 */
public class CacheUtils {
    private static final String KEY_USER = "userName";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN = "loginData";
    private static LoginData loginData = new LoginData();

    public static void init(Context context) {
        String json = (String) SharePreferenceUtils.get(KEY_LOGIN, "");
        LoginData stored = json.isEmpty() ? null : GsonUtil.fromJson(json, LoginData.class);
        loginData = stored == null ? new LoginData() : stored;
    }

    static void saveLogin(String userName, String password, LoginData data) {
        SharePreferenceUtils.put(KEY_USER, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
        SharePreferenceUtils.put(KEY_LOGIN, GsonUtil.toJson(data));
        loginData = data;
    }

    public static void exitLogin() {
        SharePreferenceUtils.put(KEY_USER, "");
        SharePreferenceUtils.put(KEY_PASSWORD, "");
        SharePreferenceUtils.put(KEY_LOGIN, "");
        loginData = new LoginData();
    }

    /** Never null; an empty user name means nobody is logged in. */
    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get(KEY_USER, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    /** Never null; empty (no features, no config) while logged out. */
    public static LoginData getLoginData() {
        return loginData;
    }

    /** Pay mode is on unless the server's config turns it off, so it holds with no login data. */
    public static boolean isNeedPay() {
        return !"0".equals(loginData.getConfig("pay_mode", "1"));
    }

    public static boolean canUse(FeatureEnum feature) {
        return loginData.features.contains(feature);
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    /** The server's login answer. */
    public static class LoginData {
        private List<FeatureEnum> features = new ArrayList<>();
        private Map<String, String> config = new HashMap<>();

        public String getConfig(String key, String defaultValue) {
            String value = config.get(key);
            return value == null ? defaultValue : value;
        }
    }
}
