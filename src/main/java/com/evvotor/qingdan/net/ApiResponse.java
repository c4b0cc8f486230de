package com.evvotor.qingdan.net;

/**
 * A reply of the account server: code 0 is success, otherwise message says why.
 */
public class ApiResponse {
    private int code;
    private String message;

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }
}
