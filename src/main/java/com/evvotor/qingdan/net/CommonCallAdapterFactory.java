/*
 * Chooses a Retrofit call adapter from a service method's return type. ApiResponse, DataResponse
 * and Weaterinfos each get their own adapter, and any other type gets null, so Retrofit tries its
 * next registered factory.
 */
package com.evvotor.qingdan.net;

import android.util.Log;

import com.evvotor.qingdan.net.common.dto.Weaterinfos;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CommonCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Linq.of(annotations).forEach(x->{
        });
        Class<?> rawType = getRawType(returnType);
        Log.d("lhp", "rawType:"+rawType.getName());
        // This compares the full type, so only a plain ApiResponse matches. The branches below
        // compare the raw class, so they also match parameterized forms such as
        // DataResponse<String>.
        if (returnType==ApiResponse.class){
            return new ApiResponseCallAdapter();
        }else if(rawType==DataResponse.class){
            return new DataResponseCallAdapter(returnType);
        }else if(rawType == Weaterinfos.class){
            return new WeartherResponseCallAdapter(returnType);
        }
        return null;
    }
}
