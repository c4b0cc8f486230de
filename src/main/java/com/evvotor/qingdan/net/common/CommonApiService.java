package com.evvotor.qingdan.net.common;

import com.evvotor.qingdan.net.ApiResponse;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.DataResponse;
import com.evvotor.qingdan.net.common.dto.RegisterUserDto;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The account server's calls.
 */
public interface CommonApiService {
    @POST("register")
    ApiResponse register(@Body RegisterUserDto user);

    /**
     * Data: the app configs and the features the user has bought.
     */
    @POST("login")
    DataResponse<CacheUtils.LoginData> login(@Body RegisterUserDto user);

    @GET("config")
    DataResponse<Map<String, String>> getConfigs();

    @POST("delete")
    ApiResponse deleteUser(@Body RegisterUserDto user);
}
