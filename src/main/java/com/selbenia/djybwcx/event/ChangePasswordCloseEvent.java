package com.selbenia.djybwcx.event;

/**
 * 关闭修改页面事件
 */
public class ChangePasswordCloseEvent {
}
