/*
 * Holds network helpers: a lazily created singleton, an OkHttpClient builder with 30-second
 * connect, read and write timeouts, and a static register call. register runs its request on the
 * network pool and reports the result through a listener.
 */
package com.evvotor.qingdan.net;

import com.evvotor.qingdan.net.common.CommonApiService;
import com.evvotor.qingdan.net.common.dto.RegisterUserDto;
import com.evvotor.qingdan.ui.LoginNotifyActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * description: 网络请求框架封装类
 */
public class HttpManager {
    private static final long TIME_OUT = 30;

    private HttpManager() {}

    /**
     * The holder creates INSTANCE only when getInstance first touches this class, and class
     * initialization guarantees it is created once across threads.
     */
    public static class InstanceHolder {
        private static HttpManager INSTANCE = new HttpManager();

        private InstanceHolder() {}
    }

    public static HttpManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private OkHttpClient getOkHttpClient(){
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);

        return okHttpBuilder.build();
    }

    public interface IHMCallBack {
        void callback(String result);
    }

    /**
     * The listener runs on a network pool thread, not on the caller's thread. On success it
     * receives the username and password. On failure the username is null and the server message
     * takes the password's place, so listeners must check the first argument.
     */
    public static void register(String username, String password, LoginNotifyActivity.CredentialsListener listener){
        AppExecutors.runNetworkIO(() -> {
            final ApiResponse apiResponse = HttpUtils.getInstance().getService(CommonApiService.class)
                    .register(new RegisterUserDto(username,password));
            if(apiResponse.success()){
                listener.onCredentials(username, password);
            }else{
                listener.onCredentials(null, apiResponse.getMessage());
            }
        });
    }
}
