/*
 * An OkHttp interceptor that passes each request on unchanged and checks the reply status. On 401
 * it calls the registered handler, then returns the reply as it is.
 */
package com.selbenia.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 服务端以 HTTP 401 回答（token 缺失或失效）时通知监听者退出登录
 */
public class UserTokenInterceptor implements Interceptor {

    /**
     * Optional; while it is null, 401 replies pass through with no callback.
     */
    private InterceptedRequestHandler listener;

    public void setListener(InterceptedRequestHandler listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401 && listener != null) {
            listener.doLogout();
        }
        return response;
    }
}
