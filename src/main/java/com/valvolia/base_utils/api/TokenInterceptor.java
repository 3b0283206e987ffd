/*
 * Adds the stored user token as the x-user-token header to every request sent by RetrofitHolder's
 * client, then calls CommonUtils.configureKeepAlive before passing the request on.
 */
package com.valvolia.base_utils.api;

import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.PreferenceDelegate;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加 token 请求头的拦截器
 */

final class TokenInterceptor implements Interceptor {

        public static final TokenInterceptor INSTANCE = new TokenInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // The token is reread on every request, so a newly saved token applies to the next call
        // without rebuilding the client.
        PreferenceDelegate tokenPreference = new PreferenceDelegate<String>("token", "");
        String token = (String) tokenPreference.getValue(null, RetrofitHolder.$$delegatedProperties[2]);
        Request request = chain.request();
        Request newRequest = request.newBuilder()
                .header("x-user-token", token)
                .method(request.method(), request.body())
                .build();
        CommonUtils.configureKeepAlive();
        return chain.proceed(newRequest);
    }

}
