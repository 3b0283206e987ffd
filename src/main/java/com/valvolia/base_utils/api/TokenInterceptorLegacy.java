/*
 * Adds the stored token as x-user-token to each request made by RetrofitHolderLegacy's client. It
 * reads the same token preference as TokenInterceptor, but through the legacy property table.
 */
package com.valvolia.base_utils.api;

import com.valvolia.base_utils.app.PreferenceDelegate;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加 token 请求头的拦截器
 */
final class TokenInterceptorLegacy implements Interceptor {

    public final static TokenInterceptorLegacy INSTANCE = new TokenInterceptorLegacy();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        PreferenceDelegate tokenPreference = new PreferenceDelegate<String>("token", "");
        String token = (String) tokenPreference.getValue(null, RetrofitHolderLegacy.$$delegatedProperties[1]);
        Request request = chain.request();
        // header replaces any x-user-token the call already set, and an empty saved token is still
        // sent as an empty header value.
        Request newRequest = request.newBuilder()
                .header("x-user-token", token)
                .method(request.method(), request.body())
                .build();
        return chain.proceed(newRequest);

    }

}
