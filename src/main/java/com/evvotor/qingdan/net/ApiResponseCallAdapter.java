package com.evvotor.qingdan.net;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call on the calling thread and returns the reply body. When no reply comes, the
 * caller gets a failed reply carrying the reason (see failure).
 */
public class ApiResponseCallAdapter implements CallAdapter<Object, Object> {
    private final Type type;

    public ApiResponseCallAdapter() {
        this(ApiResponse.class);
    }

    ApiResponseCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public Object adapt(Call<Object> call) {
        try {
            Response<Object> response = call.execute();
            return response.body() != null ? response.body() : failure("HTTP " + response.code());
        } catch (IOException e) {
            return failure("网络连接失败");
        }
    }

    Object failure(String message) {
        return new ApiResponse(-1, message);
    }
}
