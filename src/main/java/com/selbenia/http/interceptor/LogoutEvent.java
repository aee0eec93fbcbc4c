package com.selbenia.http.interceptor;

/**
 * 退出登录事件
 */
public class LogoutEvent {
}
