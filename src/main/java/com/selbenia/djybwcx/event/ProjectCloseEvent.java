package com.selbenia.djybwcx.event;

/**
 * 关闭项目的事件
 */
public class ProjectCloseEvent {
}
