/*
 * Like its parent, but a failed call yields a DataResponse with code -1 and no data.
 */
package com.evvotor.qingdan.net;

import java.lang.reflect.Type;

public class DataResponseCallAdapter extends ApiResponseCallAdapter {
    public DataResponseCallAdapter(Type type) {
        super(type);
    }

    @Override
    Object failure(String message) {
        return new DataResponse<>(-1, message);
    }
}
