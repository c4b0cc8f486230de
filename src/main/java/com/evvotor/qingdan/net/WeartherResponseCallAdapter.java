package com.evvotor.qingdan.net;

import java.lang.reflect.Type;

/**
 * Weather replies are plain bodies: null when none came.
 */
public class WeartherResponseCallAdapter extends ApiResponseCallAdapter {
    public WeartherResponseCallAdapter(Type type) {
        super(type);
    }

    @Override
    Object failure(String message) {
        return null;
    }
}
