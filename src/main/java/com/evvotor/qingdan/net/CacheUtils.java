package com.evvotor.qingdan.net;

import android.content.Context;

import com.evvotor.qingdan.net.constants.FeatureEnum;
import com.evvotor.qingdan.net.util.SharePreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the account server told the app, kept across starts: the logged-in user's name and
 * password, the app configs and the features the user has bought.
 */
public class CacheUtils {
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_LOGIN_DATA = "login_data";

    public static void init(Context context) {
        SharePreferenceUtils.init(context);
    }

    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    public static void setUserPassword(String userName, String password) {
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
    }

    public static LoginData getLoginData() {
        LoginData data = new Gson().fromJson((String) SharePreferenceUtils.get(KEY_LOGIN_DATA, "{}"), LoginData.class);
        return data == null ? new LoginData() : data;
    }

    public static void setLoginData(LoginData data) {
        SharePreferenceUtils.put(KEY_LOGIN_DATA, new Gson().toJson(data));
    }

    /**
     * Whether the app asks for payment. Until the server's configs say otherwise it does.
     */
    public static boolean isNeedPay() {
        return !"0".equals(getLoginData().getConfig("is_need_pay", "1"));
    }

    /**
     * A feature is usable only once the logged-in user has bought it.
     */
    public static boolean canUse(FeatureEnum feature) {
        return getLoginData().features.contains(feature.name());
    }

    /**
     * Forgets the user and what was bought; the app configs stay.
     */
    public static void exitLogin() {
        setUserPassword(null, null);
        LoginData data = getLoginData();
        data.features = new ArrayList<>();
        setLoginData(data);
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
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

    public static class LoginData {
        public Map<String, String> configs = new HashMap<>();
        public List<String> features = new ArrayList<>();

        public String getConfig(String key, String defaultValue) {
            String value = configs == null ? null : configs.get(key);
            return value == null ? defaultValue : value;
        }
    }
}
