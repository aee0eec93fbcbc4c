package com.selbenia.djybwcx.event;

/**
 * 刷新页面
 */
public class RefreshEvent {
}
