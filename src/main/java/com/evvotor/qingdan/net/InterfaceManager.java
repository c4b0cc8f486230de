/*
 * Lets screens start account requests without waiting. Each method queues a blocking service call
 * on AppExecutors' network thread and copies a successful reply into CacheUtils. For login and
 * account deletion, it then posts the outcome on the default EventBus whether or not the call
 * succeeded. Callers get no return value, so the cache and the events are the only way to see the
 * results.
 */
package com.evvotor.qingdan.net;

import com.evvotor.qingdan.net.common.CommonApiService;
import com.evvotor.qingdan.net.common.dto.RegisterUserDto;
import com.evvotor.qingdan.net.event.AutoLoginEvent;
import com.evvotor.qingdan.net.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class InterfaceManager {

    /**
     * Account calls. Each runs on a network thread and keeps what the server returns in
     * CacheUtils; login and deleteAccount then post their event.
     */
    public static class LoginNet {
        /**
         * Asks HttpUtils for its current instance on every call, so a base URL set through
         * HttpUtils.setBaseUrl applies to the next request.
         */
        private static CommonApiService service() {
            return HttpUtils.getInstance().getService(CommonApiService.class);
        }

        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> response = service().getConfigs();
                // On failure the cached configs stay untouched. On success only the config map is
                // replaced and the bought features are kept; a null data field leaves configs
                // null, which getConfig treats as having no entries.
                if (response.success()) {
                    CacheUtils.LoginData data = CacheUtils.getLoginData();
                    data.configs = response.getData();
                    CacheUtils.setLoginData(data);
                }
            });
        }

        public static void login(String name, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<CacheUtils.LoginData> response = service().login(new RegisterUserDto(name, password));
                // Name and password are cached only after the server accepts them. The server's
                // data then replaces the whole LoginData, configs included.
                if (response.success()) {
                    CacheUtils.setUserPassword(name, password);
                    CacheUtils.setLoginData(response.getData());
                }
                // Posted from the network thread, so subscribers using EventBus's default posting
                // mode run there too.
                EventBus.getDefault().post(new AutoLoginEvent(response.success(), response.getMessage()));
            });
        }

        /**
         * Deletes the account on the server, then forgets it here.
         */
        public static void deleteAccount(String account) {
            AppExecutors.runNetworkIO(() -> {
                // The password is read from the cache rather than passed in, so the given account
                // is sent with the stored login's password.
                ApiResponse response = service().deleteUser(new RegisterUserDto(account, CacheUtils.getUserPassword().getPassword()));
                if (response.success()) {
                    // exitLogin clears the user and features but keeps the configs. The event
                    // below is posted on failure as well.
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(response.success(), response.getMessage()));
            });
        }
    }
}
