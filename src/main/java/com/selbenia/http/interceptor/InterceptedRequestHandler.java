/*
 * A single-method callback that UserTokenInterceptor calls when a reply signals an invalid login.
 */
package com.selbenia.http.interceptor;

/**
 * 拦截到登录失效时的回调
 */
public interface InterceptedRequestHandler {
    void doLogout();
}
