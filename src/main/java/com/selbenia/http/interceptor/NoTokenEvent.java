package com.selbenia.http.interceptor;

/**
 * 登录失效（token 无效）事件
 */
public class NoTokenEvent {
}
