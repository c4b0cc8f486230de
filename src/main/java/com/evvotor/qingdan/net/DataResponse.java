package com.evvotor.qingdan.net;

/**
 * A reply of the account server that carries data.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public DataResponse(int code, String message) {
        super(code, message);
    }

    public T getData() {
        return data;
    }
}
